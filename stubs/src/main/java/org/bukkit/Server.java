// Stand-in for the Spigot 1.16 server API, and the small host that runs a plugin on it: a server over a folder
// with one world, its online players, its console and the plugins under its plugins/ folder.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager;
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Server(File folder) {
        File pluginsFolder = new File(folder, "plugins");
        pluginsFolder.mkdirs();
        pluginManager = new PluginManager(pluginsFolder);
        Bukkit.setServer(this);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * This finds exact names only, while Bukkit also matches a case-insensitive prefix of an
     * online name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    // A player joins at the world's spawn, and the plugins are told
    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    // A typed line such as "fq quests ongoing" reaches the executor of the command named, or aliased, by its first word
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            // The label is looked up as typed, while Bukkit lowercases it first.
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null)
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return false;
    }
}
