// Stand-in for the Spigot 1.16 server API: what the server delivers to listeners.
package org.bukkit.event;

public abstract class Event {
}
