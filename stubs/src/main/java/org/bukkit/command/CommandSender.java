// Stand-in for the Spigot 1.16 server API: who types commands and is sent messages, a player or the console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
