// Stand-in for Bukkit's inventory types: the plugin's one and a player's own.
package org.bukkit.event.inventory;

public enum InventoryType {
    WORKBENCH, PLAYER
}
