// Stand-in for a Minecraft server: loads the plugin of plugin.yml and turns console lines into players' actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface to the running game; this class instead loads the plugin named
 * in plugin.yml and replays console lines as player actions until null or stop.
 */
public class Server {

    private static final String HINT = "Lines: join NAME, op NAME, NAME look|click X Y Z, NAME slot|shift|drag N, NAME close|quit|kick, [NAME] /COMMAND ARGS, stop";

    public static void main(String[] args) throws Exception {
        run(new File("."), new BufferedReader(new InputStreamReader(System.in, "UTF-8")), new PrintStream(System.out, true, "UTF-8"));
    }

    // the server's folder holds plugins/NAME/config.yml
    public static void run(File folder, BufferedReader in, PrintStream out) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.configFile = new File(folder, "plugins/" + yml.get("name") + "/config.yml");
        for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            plugin.commands.put((String) name, new PluginCommand((String) name));
        }
        Bukkit.manager = new PluginManager();
        plugin.onEnable();

        Map<String, Player> players = new HashMap<>();
        CommandSender console = message -> out.println("[console] " + message);
        for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if(!handle(plugin, players, console, line.trim().split("\\s+"), out)) out.println(HINT);
            } catch(NumberFormatException | ArrayIndexOutOfBoundsException e) {
                out.println(HINT);
            }
        }
        plugin.onDisable();
    }

    private static boolean handle(JavaPlugin plugin, Map<String, Player> players, CommandSender console, String[] w, PrintStream out) {
        if(w.length == 2 && w[0].equals("join")) {
            players.putIfAbsent(w[1], new Player(w[1], out));
            return true;
        }
        if(w.length == 2 && w[0].equals("op") && players.containsKey(w[1])) {
            players.get(w[1]).op = true;
            return true;
        }
        if(w[0].startsWith("/")) return command(plugin, console, w, 0);
        Player player = players.get(w[0]);
        if(player == null || w.length < 2) return false;
        if(w[1].startsWith("/")) return command(plugin, player, w, 1);

        if(w.length == 5 && (w[1].equals("look") || w[1].equals("click"))) {
            Block block = new Block(new Location(Bukkit.world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
            if(w[1].equals("look")) {
                player.target = block;
            } else {
                Bukkit.manager.callEvent(new PlayerInteractEvent(player, block));
            }
            return true;
        }
        if(w.length == 3 && w[1].matches("slot|shift|drag") && player.inventory != null) {
            Inventory inventory = player.inventory;
            int slot = Integer.parseInt(w[2]);
            InventoryEvent event = w[1].equals("drag") ? new InventoryDragEvent(inventory, player) : new InventoryClickEvent(inventory, w[1].equals("slot") ? inventory : new Inventory(InventoryType.PLAYER), player, slot);
            Bukkit.manager.callEvent(event);
            // Unlike a real server, a plain slot click changes nothing here, so any item in the
            // grid was put there by the plugin; shift and drag add a stone unless the event was
            // cancelled.
            if(!event.cancelled && !w[1].equals("slot")) inventory.setItem(w[1].equals("drag") ? slot : inventory.firstEmpty(), new ItemStack(Material.STONE, 1));
            out.println(inventory);
            return true;
        }
        if(w.length == 2 && w[1].equals("close")) {
            player.closeInventory();
            return true;
        }
        if(w.length == 2 && w[1].equals("kick")) Bukkit.manager.callEvent(new PlayerKickEvent(player));
        if(w.length == 2 && (w[1].equals("quit") || w[1].equals("kick"))) {
            player.closeInventory();
            Bukkit.manager.callEvent(new PlayerQuitEvent(player));
            players.remove(w[0]);
            return true;
        }
        return false;
    }

    private static boolean command(JavaPlugin plugin, CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if(command == null) return false;
        command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
        return true;
    }
}
