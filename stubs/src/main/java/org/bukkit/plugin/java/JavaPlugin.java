// Stand-in for the Spigot 1.16 server API: the base of a plugin; PluginManager.loadPlugin creates it.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private File dataFolder;
    private List<PluginCommand> commands;

    // The loaded instance of a plugin's main class
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins())
            if (clazz.isInstance(plugin)) return clazz.cast(plugin);
        return null;
    }

    public final void init(File dataFolder, List<PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    // By name or alias
    public PluginCommand getCommand(String name) {
        for (PluginCommand command : commands)
            if (command.getName().equals(name) || command.getAliases().contains(name)) return command;
        return null;
    }
}
