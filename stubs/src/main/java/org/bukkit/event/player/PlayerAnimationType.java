// Stand-in for the Spigot 1.16 server API: the animations a player makes.
package org.bukkit.event.player;

public enum PlayerAnimationType {
    ARM_SWING
}
