// Stand-in for Bukkit's inventory event: a player does something with an inventory, which the server undoes if it is cancelled.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryEvent {

    public boolean cancelled;
    private Inventory inventory;
    private Player player;

    public InventoryEvent(Inventory inventory, Player player) {
        this.inventory = inventory;
        this.player = player;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Player getPlayer() {
        return player;
    }

    public Player getWhoClicked() {
        return player;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
