// Stand-in for the Spigot 1.16 server API: a brewing stand's inventory; slots 0 to 2 hold the bottles, 3 the ingredient.
package org.bukkit.inventory;

import org.bukkit.Location;
import org.bukkit.block.BrewingStand;
import org.bukkit.event.inventory.InventoryType;

public class BrewerInventory extends Inventory {
    private final BrewingStand holder;

    public BrewerInventory(BrewingStand holder) {
        super(InventoryType.BREWING, 5);
        this.holder = holder;
    }

    public BrewingStand getHolder() {
        return holder;
    }

    public ItemStack getIngredient() {
        return getItem(3);
    }

    @Override
    public Location getLocation() {
        return holder.getLocation();
    }
}
