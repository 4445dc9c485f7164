// Stand-in for the Spigot 1.16 server API: the entity types FapulousQuests, its example and its tests name.
package org.bukkit.entity;

public enum EntityType {
    BEE, CAT, CHICKEN, COW, DONKEY, FOX, HORSE, LLAMA, MULE, MUSHROOM_COW, OCELOT, PANDA, PARROT, PIG, PLAYER, RABBIT,
    SHEEP, SKELETON, TURTLE, WOLF, ZOMBIE
}
