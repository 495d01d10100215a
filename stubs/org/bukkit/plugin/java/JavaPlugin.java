// Stand-in for Bukkit's plugin base class: its config.yml and the commands of its plugin.yml, set by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    public File configFile;
    public Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        if(config == null) reloadConfig();
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    /**
     * No defaults from the jar's config.yml, unlike Bukkit.
     */
    public void reloadConfig() {
        config = new FileConfiguration(configFile);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
