// Stand-in for the Spigot 1.16 server API: a player's inventory; slot 0 is the main hand.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        // 36 slots here, where Spigot's player inventory also has armour and off-hand slots.
        super(InventoryType.PLAYER, 36);
    }

    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    // Each slot holding that material, with the stack in it
    public HashMap<Integer, ItemStack> all(Material material) {
        HashMap<Integer, ItemStack> slots = new HashMap<>();
        ItemStack[] contents = getContents();
        for (int slot = 0; slot < contents.length; slot++)
            if (contents[slot] != null && contents[slot].getType() == material) slots.put(slot, contents[slot]);
        return slots;
    }

    // Counts only the stacks similar to the item
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : all(item.getType()).values())
            if (stack.isSimilar(item)) found += stack.getAmount();
        return found >= amount;
    }
}
