// Stand-in for the Spigot 1.16 server API: the particles of the quest effects.
package org.bukkit;

public enum Particle {
    DRIP_LAVA, REDSTONE, SMOKE_LARGE, LAVA, NAUTILUS;

    /**
     * Unlike Bukkit's, this class has no getColor or getSize.
     */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }
    }
}
