/*
 * Runs one two-player tic-tac-toe match in a single workbench inventory that both players share.
 * The constructor picks a random starting player, sends both pairing messages and opens that
 * inventory for both. GameManager forwards grid clicks to applySlot, which records the mark,
 * checks for a line or a full board, and otherwise places the player's item and passes the turn.
 * stop closes both views, removes the game from GameManager's list and sends the message for how
 * the match ended.
 */
package TicTacToe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Game {

    private Player player1;
    private Player player2;
    private Player activePlayer;
    private Inventory inventory;
    private boolean stopped;
    /**
     * Maps grid slots 1 to 9 to the player who marked them; its size is the move count, so 9
     * entries means a full board.
     */
    private Map<Integer, Player> appliedSlots = new HashMap<>();

    public Game(List<Player> players) {
        // A random 0 or 1 decides the order; player1 always moves first.
        switch(new Random().nextInt(2)) {
            case 0:
                player1 = players.get(0);
                player2 = players.get(1);
                break;
            case 1:
                player1 = players.get(1);
                player2 = players.get(0);
                break;
        }
        activePlayer = player1;
        for(Player player : getPlayers()) {
            player.sendMessage(Messages.PlayBeginner.getMessage().replace("%player%", activePlayer.getDisplayName()));
        }
        player1.sendMessage(Messages.PlayPartner.getMessage().replace("%player%", player2.getDisplayName()));
        player2.sendMessage(Messages.PlayPartner.getMessage().replace("%player%", player1.getDisplayName()));
        start();
    }

    public void start() {
        // One inventory shared by both players, so an item set in it shows on both screens.
        inventory = Bukkit.createInventory(null, InventoryType.WORKBENCH);
        player1.openInventory(inventory);
        player2.openInventory(inventory);
    }

    /**
     * closeId 1 announces activePlayer as winner, 0 a tie and 2 an early end; other values send no
     * message.
     */
    public void stop(int closeId) {
        // Closing the inventories below fires close events that call stop(2) on this game again;
        // the flag makes those calls return, so the result message is sent once.
        if(stopped) return;
        stopped = true;
        player1.closeInventory();
        player2.closeInventory();

        GameManager.removeGame(this);

        if(closeId == 2) {
            for(Player player : getPlayers()) {
                player.sendMessage(Messages.WinningError.getMessage());
            }
        }

        if(closeId == 1) {
            for(Player player : getPlayers()) {
                player.sendMessage(Messages.WinningDefault.getMessage().replace("%player%", activePlayer.getDisplayName()));
            }
        }

        if(closeId == 0) {
            for(Player player : getPlayers()) {
                player.sendMessage(Messages.WinningTie.getMessage());
            }
        }

    }

    public void applySlot(int slot, Player player) {
        // Taken slots are ignored silently before the turn check, so no out-of-turn message is
        // sent for them.
        if(appliedSlots.containsKey(slot)) return;
        if(!player.equals(activePlayer)) {
            player.sendMessage(Messages.PlayOther.getMessage());
            return;
        }

        appliedSlots.put(slot, activePlayer);
        // Only the mover can complete a line with this move, so only they are checked; the win
        // test runs before the full-board test, so a ninth move that makes a line counts as a win.
        boolean won = checkWin(activePlayer);
        if(won) {
            stop(1);
            return;
        }
        if(appliedSlots.size() >= 9) {
            stop(0);
            return;
        }

        if(activePlayer.equals(player1)) {
            inventory.setItem(slot, Utils.getItem(player1.getDisplayName(), Material.SUGAR, 1));
            activePlayer = player2;
        } else {
            inventory.setItem(slot, Utils.getItem(player2.getDisplayName(), Material.GLOWSTONE_DUST, 1));
            activePlayer = player1;
        }

    }

    /**
     * Tests the three rows, three columns and two diagonals of the grid, numbered row by row from
     * 1 to 9; for example slots 3, 5 and 7 form the anti-diagonal. The containsKey checks come
     * first because get on an empty slot returns null.
     */
    private boolean checkWin(Player player) {
        // horizontal
        if(appliedSlots.containsKey(1) && appliedSlots.containsKey(2) && appliedSlots.containsKey(3)) {
            if(appliedSlots.get(1).equals(player) && appliedSlots.get(2).equals(player) && appliedSlots.get(3).equals(player)) {
                return true;
            }
        }
        if(appliedSlots.containsKey(4) && appliedSlots.containsKey(5) && appliedSlots.containsKey(6)) {
            if(appliedSlots.get(4).equals(player) && appliedSlots.get(5).equals(player) && appliedSlots.get(6).equals(player)) {
                return true;
            }
        }
        if(appliedSlots.containsKey(7) && appliedSlots.containsKey(8) && appliedSlots.containsKey(9)) {
            if(appliedSlots.get(7).equals(player) && appliedSlots.get(8).equals(player) && appliedSlots.get(9).equals(player)) {
                return true;
            }
        }

        // vertical
        if(appliedSlots.containsKey(1) && appliedSlots.containsKey(4) && appliedSlots.containsKey(7)) {
            if(appliedSlots.get(1).equals(player) && appliedSlots.get(4).equals(player) && appliedSlots.get(7).equals(player)) {
                return true;
            }
        }
        if(appliedSlots.containsKey(2) && appliedSlots.containsKey(5) && appliedSlots.containsKey(8)) {
            if(appliedSlots.get(2).equals(player) && appliedSlots.get(5).equals(player) && appliedSlots.get(8).equals(player)) {
                return true;
            }
        }
        if(appliedSlots.containsKey(3) && appliedSlots.containsKey(6) && appliedSlots.containsKey(9)) {
            if(appliedSlots.get(3).equals(player) && appliedSlots.get(6).equals(player) && appliedSlots.get(9).equals(player)) {
                return true;
            }
        }

        // diagonal
        if(appliedSlots.containsKey(1) && appliedSlots.containsKey(5) && appliedSlots.containsKey(9)) {
            if(appliedSlots.get(1).equals(player) && appliedSlots.get(5).equals(player) && appliedSlots.get(9).equals(player)) {
                return true;
            }
        }
        if(appliedSlots.containsKey(3) && appliedSlots.containsKey(5) && appliedSlots.containsKey(7)) {
            if(appliedSlots.get(3).equals(player) && appliedSlots.get(5).equals(player) && appliedSlots.get(7).equals(player)) {
                return true;
            }
        }
        return false;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public List<Player> getPlayers() {
        // Fixed order player1, player2, so index 0 is always the starting player.
        return Arrays.asList(player1, player2);
    }

}
