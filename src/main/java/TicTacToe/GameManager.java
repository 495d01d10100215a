/*
 * Listens for Bukkit events to queue players at registered tables and route their clicks into
 * running games. Interacting with a table block adds the player to that table's queue; the second
 * player starts a Game, and both are dropped from every other table queue. While a game runs,
 * clicks and drags in its workbench inventory are cancelled and grid clicks become moves. Closing
 * that inventory ends the game, and quitting or being kicked removes a player from all queues. The
 * static game list is shared with Game, which removes itself on stop.
 */
package TicTacToe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class GameManager implements Listener {

    /**
     * Waiting players per table location; an entry is removed from the map once it reaches two
     * players and becomes a game.
     */
    private Map<Location, List<Player>> queue = new HashMap<>();
    private static List<Game> games = new ArrayList<>();

    @EventHandler
    public void clickWorkbench(PlayerInteractEvent e) {
        if(e.getClickedBlock() == null) return;
        Location location = e.getClickedBlock().getLocation();

        if(Utils.isTable(location)) {
            // Cancelled so the block's own interaction does not run; the game opens its own
            // inventory instead.
            e.setCancelled(true);
            Player player = e.getPlayer();

            if(queue.containsKey(location)) {
                if(queue.get(location).contains(player)) {
                    player.sendMessage(Messages.AlreadyQueued.getMessage());
                } else {
                    player.sendMessage(Messages.QueueEntered.getMessage());
                    queue.get(location).add(player);
                }
            } else {
                queue.put(location, new ArrayList<>());
                queue.get(location).add(player);
                player.sendMessage(Messages.QueueEntered.getMessage());
            }

            // Checked after each add; the same list object is handed to Game, which reads the two
            // players from it, before the entry is dropped.
            if(queue.get(location).size() == 2) {
                Game game = new Game(queue.get(location));
                games.add(game);

                List<Player> queuedPlayers = queue.get(location);
                queue.remove(location);

                // Removes the two new opponents from any other table queue so one player cannot be
                // pulled into two games.
                for(Location otherLocation : queue.keySet()) {
                    for(Player queuedPlayer : queuedPlayers) {
                        if(queue.get(otherLocation).contains(queuedPlayer)) {
                            queue.get(otherLocation).remove(queuedPlayer);
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void clickTable(InventoryClickEvent e) {
        if(e.getClickedInventory() == null) return;
        if(e.getInventory() == null) return;
        if(e.getInventory().getType() == InventoryType.WORKBENCH) {

            // getSlot is the index inside the clicked inventory; slots 1 to 9 are the workbench
            // grid, while slot 0 (the result slot) and clicks in the player's own inventory are
            // cancelled but make no move.
            int slot = e.getSlot();

            Player player = (Player) e.getWhoClicked();
            for(int i = 0; i < games.size(); i++) {
                Game game = games.get(i);
                if(game.getPlayers().contains(player)) {
                    if(game.getInventory().equals(e.getInventory())) {
                        e.setCancelled(true);
                        if(slot < 1 || slot > 9 || !game.getInventory().equals(e.getClickedInventory())) return;
                        game.applySlot(slot, player);
                    }
                }
            }
        }
    }

    @EventHandler
    public void dragTable(InventoryDragEvent e) {
        for(int i = 0; i < games.size(); i++) {
            if(games.get(i).getInventory().equals(e.getInventory())) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void closeTable(InventoryCloseEvent e) {
        if(e.getInventory().getType() == InventoryType.WORKBENCH) {
            Inventory inventory = e.getInventory();
            Player player = (Player) e.getPlayer();

            for(int i = 0; i < games.size(); i++) {
                Game game = games.get(i);
                if(game.getPlayers().contains(player)) {
                    if(game.getInventory().equals(inventory)) {
                        game.stop(2);
                    }
                }
            }
        }
    }

    @EventHandler
    public void quitQueue(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        // Covers every table queue, since a player may wait at several tables at once.
        for(Location location : queue.keySet()) {
            if(queue.get(location).contains(player)) {
                queue.get(location).remove(player);
            }
        }
    }

    @EventHandler
    public void kickQueue(PlayerKickEvent e) {
        Player player = e.getPlayer();
        for(Location location : queue.keySet()) {
            if(queue.get(location).contains(player)) {
                queue.get(location).remove(player);
            }
        }
    }

    public static void removeGame(Game game) {
        games.remove(game);
    }
}
