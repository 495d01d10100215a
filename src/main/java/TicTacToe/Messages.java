/*
 * Names each chat message by its config key. getMessage reads that key, turns & colour codes into
 * chat colours and replaces %prefix% with the coloured Prefix value, so the config must be loaded
 * first.
 */
package TicTacToe;

import org.bukkit.ChatColor;

public enum Messages {

    Prefix("Prefix"),
    QueueEntered("QueueEntered"),
    AlreadyQueued("AlreadyQueued"),
    PlayPartner("PlayPartner"),
    PlayBeginner("PlayBeginner"),
    PlayOther("PlayOther"),
    WinningDefault("WinningDefault"),
    WinningTie("WinningTie"),
    WinningError("WinningError"),
    NoPermission("NoPermission");

    private String path;

    Messages(String path) {
        this.path = path;
    }

    public String getMessage() {
        return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString(this.path)).replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix")));
    }
}
