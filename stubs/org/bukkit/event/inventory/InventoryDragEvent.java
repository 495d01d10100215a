// Stand-in for Bukkit's drag event: a player drags his cursor's item over slots.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryEvent {

    public InventoryDragEvent(Inventory inventory, Player player) {
        super(inventory, player);
    }
}
