// Stand-in for Bukkit's inventory types: the one that the plugin uses.
package org.bukkit.event.inventory;

public enum InventoryType {
    WORKBENCH
}
