// Stand-in for the Spigot 1.16 server API: a human, who clicks inventories.
package org.bukkit.entity;

public class HumanEntity extends LivingEntity {

    public HumanEntity(EntityType type) {
        // getKiller always gives null here, unlike Spigot, where it names the player who killed
        // this one.
        super(type, null);
    }
}
