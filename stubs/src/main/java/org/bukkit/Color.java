// Stand-in for the Spigot 1.16 server API: a colour of dust particles.
package org.bukkit;

public final class Color {
    public static final Color LIME = fromRGB(0, 255, 0);
    public static final Color GREEN = fromRGB(0, 128, 0);
    public static final Color ORANGE = fromRGB(255, 165, 0);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red << 16 | green << 8 | blue);
    }
}
