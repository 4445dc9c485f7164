/*
 * Keeps a list of BrewingHelper records, with at most one per stand location when records are
 * added through addBrewingHelper, because it first removes any record at that location. A record's
 * slot flags start from the stand's current contents and are cleared one at a time through
 * removeUsedSlot. Once all three flags are false, the record is dropped from the list.
 */
package talrivan.fapulousquests.Events;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class BrewingHelperManager {

    private List<BrewingHelper> helpers;

    public BrewingHelperManager() {
        helpers = new ArrayList<>();
    }

    // A slot is marked as used (true) if it holds an item, otherwise as false
    public void addBrewingHelper(Material ingredient, Location inventoryLocation, ItemStack[] contents) {
        // When no record exists for this location, findBrewingStand returns null and
        // List.remove(null) simply returns false, so the first add for a stand works.
        removeBrewingHelper(findBrewingStand(inventoryLocation));
        BrewingHelper helper = new BrewingHelper(ingredient, inventoryLocation);
        // Only indices 0 to 2 of contents are read, so the array must have at least three entries.
        for(int i = 0; i < 3; i++) {
            helper.setUsedSlot(i, (contents[i] != null));
        }
        this.helpers.add(helper);
    }

    public BrewingHelper findBrewingStand(Location loc) {
        for(BrewingHelper elem : this.helpers) {
            if(elem.getBrewerLocation().equals(loc)) {
                return elem;
            }
        }
        return null;
    }

    public void removeUsedSlot(Location inventoryLocation, int slotIndex) {
        for(BrewingHelper elem : this.helpers) {
            if(elem.getBrewerLocation().equals(inventoryLocation)) {
                elem.setUsedSlot(slotIndex, false);
                if(elem.areSlotsFalse()) {
                    removeBrewingHelper(elem);
                    // Returning right after removing means the for-each never continues over a
                    // list it has just modified, which would otherwise risk a
                    // ConcurrentModificationException.
                    return;
                }
            }
        }
    }

    public void removeBrewingHelper(BrewingHelper brewingHelper) {
        // Removal goes through BrewingHelper.equals, so it removes the first record with the same
        // ingredient and location, whatever its slot flags are.
        this.helpers.remove(brewingHelper);
    }

    public List<BrewingHelper> getHelpers() {
        return helpers;
    }

}
