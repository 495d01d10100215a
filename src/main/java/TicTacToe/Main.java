/*
 * Plugin entry point: on enable it stores itself for the static accessor, loads saved tables and
 * message defaults, then registers the event listener and the tictactoe command.
 */
package TicTacToe;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    @Override
    public void onEnable() {
        instance = this;

        // - Loading method -
        Utils.loadTables();
        Utils.loadConfigurations();

        Bukkit.getPluginManager().registerEvents(new GameManager(), this);
        getCommand("tictactoe").setExecutor(new Commands());
    }

    @Override
    public void onDisable() {

    }

    public static Main getInstance() {
        return instance;
    }
}
