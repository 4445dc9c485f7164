// Stand-in for the Spigot 1.16 server API: a living entity, and the player who killed it, if one did.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    private final Player killer;

    public LivingEntity(EntityType type, Player killer) {
        super(type);
        this.killer = killer;
    }

    public Player getKiller() {
        return killer;
    }
}
