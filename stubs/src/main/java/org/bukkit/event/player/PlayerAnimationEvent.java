// Stand-in for the Spigot 1.16 server API: a player swings his arm.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerAnimationEvent extends PlayerEvent {

    public PlayerAnimationEvent(Player player) {
        super(player);
    }

    public PlayerAnimationType getAnimationType() {
        return PlayerAnimationType.ARM_SWING;
    }
}
