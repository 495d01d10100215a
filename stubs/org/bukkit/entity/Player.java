// Stand-in for a player on the stand-in server: prints what he is sent and fires the closing of his inventory.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    public boolean op;
    public Block target = new Block(new Location(Bukkit.getWorld("world"), 0, 0, 0));
    public Inventory inventory;
    private String name;
    private PrintStream out;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Any permission is granted exactly when op is set; Bukkit checks each permission node.
        return op;
    }

    /**
     * Bukkit traces the line of sight; this returns the block from the last look line.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
        return target;
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        this.inventory = inventory;
        sendMessage("opens the " + inventory.getType());
    }

    public void closeInventory() {
        if(inventory == null) return;
        Inventory closed = inventory;
        inventory = null;
        sendMessage("closes the " + closed.getType());
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed, this));
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
