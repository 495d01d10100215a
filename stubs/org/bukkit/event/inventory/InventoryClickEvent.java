// Stand-in for Bukkit's click event: a player clicks a slot of the inventory he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryEvent {

    private int slot;

    public InventoryClickEvent(Inventory inventory, Player player, int slot) {
        super(inventory, player);
        this.slot = slot;
    }

    public Inventory getClickedInventory() {
        return getInventory();
    }

    public int getSlot() {
        return slot;
    }

    public Player getWhoClicked() {
        return getPlayer();
    }

    public void setCancelled(boolean cancel) {
        // the stand-in server moves no items, so there is nothing to cancel
    }
}
