// Stand-in for Bukkit's static access to the server: its one world, its plugin manager and new inventories.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

    static World world = new World("world");
    static PluginManager manager;

    /**
     * Holder ignored; Bukkit keeps it.
     */
    public static Inventory createInventory(Object holder, InventoryType type) {
        return new Inventory(type);
    }

    public static PluginManager getPluginManager() {
        return manager;
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }
}
