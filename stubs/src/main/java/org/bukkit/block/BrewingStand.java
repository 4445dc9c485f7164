// Stand-in for the Spigot 1.16 server API: a brewing stand standing at a location.
package org.bukkit.block;

import org.bukkit.Location;

public class BrewingStand {
    private final Location location;

    public BrewingStand(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
