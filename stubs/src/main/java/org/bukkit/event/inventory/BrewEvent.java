// Stand-in for the Spigot 1.16 server API: a brewing stand brews.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.BrewerInventory;

public class BrewEvent extends Event {
    private final BrewerInventory contents;

    public BrewEvent(BrewerInventory contents) {
        this.contents = contents;
    }

    public BrewerInventory getContents() {
        return contents;
    }
}
