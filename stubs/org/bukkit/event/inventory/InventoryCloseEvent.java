// Stand-in for Bukkit's close event: a player closes an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {

    public InventoryCloseEvent(Inventory inventory, Player player) {
        super(inventory, player);
    }
}
