// Stand-in for a Bukkit inventory: a workbench's result slot 0 and its grid, slots 1 to 9.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private InventoryType type;
    private ItemStack[] items = new ItemStack[10];

    public Inventory(InventoryType type) {
        this.type = type;
    }

    public InventoryType getType() {
        return type;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public int firstEmpty() {
        // Bukkit's firstEmpty starts at slot 0; this one skips the result slot.
        for(int i = 1; i < items.length; i++) {
            if(items[i] == null) return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type.toString());
        for(int i = 0; i < items.length; i++) {
            text.append(" ").append(i).append("=").append(items[i] == null ? "-" : items[i]);
        }
        return text.toString();
    }
}
