// Stand-in for the Spigot 1.16 server API: kinds of inventory.
package org.bukkit.event.inventory;

public enum InventoryType {
    BREWING, PLAYER
}
