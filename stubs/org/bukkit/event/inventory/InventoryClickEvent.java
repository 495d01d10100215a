// Stand-in for Bukkit's click event: a player clicks a slot of his open (top) inventory or of his own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryEvent {

    private Inventory clicked;
    private int slot;

    public InventoryClickEvent(Inventory inventory, Inventory clicked, Player player, int slot) {
        super(inventory, player);
        this.clicked = clicked;
        this.slot = slot;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public int getSlot() {
        return slot;
    }
}
