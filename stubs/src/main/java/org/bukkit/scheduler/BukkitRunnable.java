// Stand-in for the Spigot 1.16 server API: a task the server runs tick after tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    // The ticks follow one another at once here: the task runs until it cancels itself
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        while (!cancelled)
            run();
    }
}
