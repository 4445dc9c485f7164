// Stand-in for the Spigot 1.16 server API: a world that keeps the items dropped in it and counts the particles spawned.
package org.bukkit;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World {
    private final List<ItemStack> droppedItems = new ArrayList<>();
    private final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);

    public void dropItem(Location location, ItemStack item) {
        droppedItems.add(item);
    }

    public void spawnParticle(Particle particle, Location location, int count, Object... options) {
        particles.merge(particle, count, Integer::sum);
    }

    public void spawnParticle(Particle particle, double x, double y, double z, int count, Object... options) {
        particles.merge(particle, count, Integer::sum);
    }

    public List<ItemStack> getDroppedItems() {
        return droppedItems;
    }

    public Map<Particle, Integer> getParticles() {
        return particles;
    }
}
