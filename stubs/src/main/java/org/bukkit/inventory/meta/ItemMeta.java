// Stand-in for the Spigot 1.16 server API: a copy of an item's enchantments.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchants;

    public ItemMeta(Map<Enchantment, Integer> enchants) {
        this.enchants = new HashMap<>(enchants);
    }

    /**
     * This map can be changed here, unlike Spigot, which gives a read-only copy.
     */
    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }
}
