/*
 * Handles the tictactoe command for players with the admin permission. With no arguments it lists
 * the two subcommands. With addTable or removeTable it takes the block the player is looking at,
 * registers or unregisters it as a table through Utils, and reports the result in chat. Console
 * senders are refused before anything else.
 */
package TicTacToe;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Refused because the subcommands need a player's line of sight to pick the table block.
        if(!(sender instanceof Player)) {
            sender.sendMessage("§cConsole Commands are not allowed");
            return false;
        }
        Player player = (Player) sender;

        if(cmd.getName().equalsIgnoreCase("tictactoe")) {
            if(!player.hasPermission("tictactoe.admin")) {
                player.sendMessage(Messages.NoPermission.getMessage());
                return false;
            }

            if(args.length == 0) {
                player.sendMessage(Messages.Prefix.getMessage() + "§7/tictactoe addTable");
                player.sendMessage(Messages.Prefix.getMessage() + "§7/tictactoe removeTable");
            }
            if(args.length == 1) {

                if(args[0].equalsIgnoreCase("addTable")) {
                    // Picks the block the player is looking at within 20 blocks; its location is
                    // block-aligned, so it compares equal to locations rebuilt from the saved
                    // integer coordinates.
                    Location location = player.getTargetBlock((HashSet<Byte>) null, 20).getLocation();
                    boolean added = Utils.addTable(location);
                    if(added) {
                        player.sendMessage(Messages.Prefix.getMessage() + "§aThe Table has been added.");
                    } else {
                        player.sendMessage(Messages.Prefix.getMessage() + "§cThe Table is already registered!");
                    }
                }

                if(args[0].equalsIgnoreCase("removeTable")) {
                    Location location = player.getTargetBlock((HashSet<Byte>) null, 20).getLocation();
                    boolean removed = Utils.removeTable(location);
                    if(removed) {
                        player.sendMessage(Messages.Prefix.getMessage() + "§aThe Table has been removed.");
                    } else {
                        player.sendMessage(Messages.Prefix.getMessage() + "§cThe Table is not registered!");
                    }
                }

            }
        }
        return false;
    }
}
