// Stand-in for the Spigot 1.16 server API: the enchantment FapulousQuests looks for.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment SILK_TOUCH = new Enchantment();

    private Enchantment() {
    }
}
