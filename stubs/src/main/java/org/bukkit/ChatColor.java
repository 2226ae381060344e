// Stand-in of the server API's colours: each prints the same code as net.md_5's ChatColor of its name.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_RED, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, RED, YELLOW, WHITE;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
