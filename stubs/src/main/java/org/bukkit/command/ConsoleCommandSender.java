// Stand-in for the Spigot 1.16 server API: the server console, which prints what it is sent without colour codes.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        System.out.println("[console] " + ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }
}
