// Stand-in for the Spigot 1.16 server API: the sounds a player hears.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP
}
