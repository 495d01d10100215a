/*
 * Keeps the registered table locations in memory and mirrors them in the config list Tables as
 * world:x:y:z strings, and writes the default chat messages into the config. loadTables rebuilds
 * the in-memory list at startup. addTable and removeTable change both copies and save the config,
 * and isTable answers lookups from GameManager. getItem builds the named marker items placed on
 * the game grid.
 */
package TicTacToe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

    /**
     * Block locations compared with Location.equals, which covers the world and exact coordinates.
     */
    private static List<Location> tables = new ArrayList<>();

    public static void loadTables() {
        // default copy
        Main.getInstance().getConfig().options().copyDefaults(true);

        for(String table : Main.getInstance().getConfig().getStringList("Tables")) {

            // For example "world:10:64:-5" splits into the world name and x 10, y 64, z -5.
            String[] parts = table.split(":");
            World world = Bukkit.getWorld(parts[0]);
            String x = parts[1];
            String y = parts[2];
            String z = parts[3];
            // Entries whose world is not loaded are skipped here but stay in the config.
            if(world != null) {
                Location location = new Location(world, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z));
                tables.add(location);
            }
        }
    }

    public static void loadConfigurations() {
        // copyDefaults makes saveConfig write out the defaults added below, so missing keys appear
        // in the file while existing values are kept.
        Main.getInstance().getConfig().options().copyDefaults(true);
        Main.getInstance().getConfig().addDefault("Prefix", "&8[&eTicTacToe&8] ");
        Main.getInstance().getConfig().addDefault("QueueEntered", "%prefix% &7You were added to the queue!");
        Main.getInstance().getConfig().addDefault("AlreadyQueued", "%prefix% &7You are already in the queue.");
        Main.getInstance().getConfig().addDefault("PlayPartner", "%prefix% &7You play against &f%player%");
        Main.getInstance().getConfig().addDefault("PlayBeginner", "%prefix% &f%player% &7is the beginner!");
        Main.getInstance().getConfig().addDefault("PlayOther", "%prefix% &cYou are just out of turn!");
        Main.getInstance().getConfig().addDefault("WinningDefault", "%prefix% &f%player% &7won the Game.");
        Main.getInstance().getConfig().addDefault("WinningTie", "%prefix% &fTie &7- &fNoeone won the Game&7.");
        Main.getInstance().getConfig().addDefault("WinningError", "%prefix% &cNoeone won the Game.");
        Main.getInstance().getConfig().addDefault("NoPermission", "%prefix% &cYou are not allowed to perform this command.");
        Main.getInstance().saveConfig();
        Main.getInstance().reloadConfig();
    }

    public static boolean addTable(Location location) {
        // Duplicates return false and leave the config unchanged.
        if(tables.contains(location)) return false;
        tables.add(location);

        List<String> list = Main.getInstance().getConfig().getStringList("Tables");
        // Built in the same format loadTables parses, using block coordinates.
        list.add(location.getWorld().getName() + ":" + location.getBlockX() + ":" + location.getBlockY() + ":" + location.getBlockZ());
        Main.getInstance().getConfig().set("Tables", list);
        Main.getInstance().saveConfig();
        Main.getInstance().reloadConfig();
        return true;
    }

    public static boolean removeTable(Location location) {
        if(tables.contains(location)) {
            tables.remove(location);

            List<String> list = Main.getInstance().getConfig().getStringList("Tables");
            // Removes the string addTable wrote for this block; List.remove drops the first equal
            // entry.
            list.remove(location.getWorld().getName() + ":" + location.getBlockX() + ":" + location.getBlockY() + ":" + location.getBlockZ());
            Main.getInstance().getConfig().set("Tables", list);
            Main.getInstance().saveConfig();
            Main.getInstance().reloadConfig();
            return true;
        }
        return false;
    }

    public static boolean isTable(Location location) {
        return tables.contains(location);
    }

    public static ItemStack getItem(String displayName, Material type, int amount) {
        ItemStack item = new ItemStack(type, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }
}
