/*
 * Records one brewing stand's location, an ingredient and which of the stand's three bottle slots
 * hold items. Equality and hashing use only the ingredient and the location, so the slot flags
 * never affect equals-based lookups or list removal. Slot flags are set one at a time, and
 * areSlotsFalse reports when all three have been cleared.
 */
package talrivan.fapulousquests.Events;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;

public class BrewingHelper {

    private Material ingredient;
    private Location brewerLocation;
    private boolean[] usedSlots; // 0 - first slot, 2 - last slot

    public BrewingHelper(Material ingredient, Location brewerLocation) {
        this.ingredient = ingredient;
        this.brewerLocation = brewerLocation;
        this.usedSlots = new boolean[3];
    }

    public Material getIngredient() {
        return ingredient;
    }

    public void setIngredient(Material ingredient) {
        this.ingredient = ingredient;
    }

    public Location getBrewerLocation() {
        return brewerLocation;
    }

    public void setBrewerLocation(Location brewerLocation) {
        this.brewerLocation = brewerLocation;
    }

    public void setUsedSlot(int index, boolean value) {
        // The index must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException from the
        // three-element array.
        this.usedSlots[index] = value;
    }

    public boolean areSlotsFalse() {
        for(boolean elem : usedSlots) {
            if(elem) {
                return false;
            }
        }
        return true;
    }

    public boolean[] getUsedSlots() {
        // Returns the field itself, so writes to the returned array change this helper's slot
        // state.
        return usedSlots;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BrewingHelper helper = (BrewingHelper) o;
        // A null ingredient or location on this side throws NullPointerException here.
        return ingredient.equals(helper.ingredient) &&
                brewerLocation.equals(helper.brewerLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ingredient, brewerLocation);
    }
}
