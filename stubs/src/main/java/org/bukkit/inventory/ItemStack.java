// Stand-in for the Spigot 1.16 server API: a stack of items of one material, with its enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private int amount;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Stores any level unchecked, unlike Bukkit, which throws on an out-of-range level or an
     * inapplicable enchantment.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    // The same material and enchantments, whatever the amount
    public boolean isSimilar(ItemStack other) {
        // A null argument throws here, where Bukkit returns false.
        return type == other.type && enchantments.equals(other.enchantments);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    // Air has no meta
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new ItemMeta(enchantments);
    }

    public MaterialData getData() {
        return new MaterialData(type);
    }
}
