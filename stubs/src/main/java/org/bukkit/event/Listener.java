// Stand-in for the Spigot 1.16 server API: a class whose @EventHandler methods hear events.
package org.bukkit.event;

public interface Listener {
}
