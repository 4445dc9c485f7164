// Stand-in for the Spigot 1.16 server API: a command that a plugin.yml declares, run by the executor the plugin sets.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases) {
        super(name, aliases);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // A false result sends no usage message here, unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }
}
