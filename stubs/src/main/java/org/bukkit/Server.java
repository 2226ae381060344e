// Stand-in of the game server: its players, worlds, plug-ins, scheduler and console output. Not the real server.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    final PluginManager pluginManager = new PluginManager();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    final Map<String, World> worlds = new HashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    /** Every player that has joined, by name; the online ones are in online too. */
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Player> online = new LinkedHashMap<>();
    /** Where the console's output goes. */
    public PrintStream out = System.out;

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** The world of that name, made empty on first use. */
    public World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** Prints a console line with the colour codes taken out. */
    public void print(String line) {
        out.println(net.md_5.bungee.api.ChatColor.stripColor(line));
    }
}
