// Stand-in of the server API: the static entry to the one stand-in server. Not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static final Server server = new Server();

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    /** A copy, so that handlers may change who is online while the caller goes through it. */
    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(server.online.values());
    }

    /** The online player of exactly that name, else null. */
    public static Player getPlayer(String name) {
        return server.online.get(name);
    }

    /** The world of that name, else null: worlds are made only by the console. */
    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
