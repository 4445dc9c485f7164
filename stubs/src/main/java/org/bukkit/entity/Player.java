// Stand-in for the Spigot 1.16 server API: an online player, who keeps the messages, experience and sounds he gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private int totalExperience;

    public Player(String name, Location location) {
        super(EntityType.PLAYER);
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    // A new copy each call, as the server gives it
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Only adds to the total here; Bukkit's giveExp also raises level and progress.
     */
    public void giveExp(int amount) {
        totalExperience += amount;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void sendMessage(String message) {
        // Colour codes are removed before the message is kept; a real player receives them.
        messages.add(ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public List<Sound> getSounds() {
        return sounds;
    }
}
