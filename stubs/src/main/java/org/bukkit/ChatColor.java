// Stand-in for the Spigot 1.16 server API: chat colours, each written as the section sign and its code letter.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), AQUA('b'), WHITE('f'), GREEN('a'), RED('c'), YELLOW('e'), GOLD('6'), BLUE('9'), BOLD('l'),
    RESET('r'), DARK_AQUA('3'), DARK_GRAY('8'), GRAY('7'), LIGHT_PURPLE('d'), DARK_PURPLE('5'), DARK_GREEN('2');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
