// Stand-in host, not the real server: enables the plug-ins in plugins/, then carries out one console line at a time.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;

public class Console {
    private static final Server server = Bukkit.getServer();
    /** The console as a command sender. */
    public static final CommandSender CONSOLE = message -> server.print("console < " + message);

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            JavaPlugin.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line(line);
        }
    }

    /** Carries out one console line (the README lists them). */
    public static void line(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            if (w[0].isEmpty()) {
                return;
            }
            if (w[0].startsWith("/")) {
                command(CONSOLE, line.trim().substring(1));
                return;
            }
            switch (w[0]) {
                case "join":
                    join(w[1], Arrays.copyOfRange(w, 2, w.length));
                    return;
                case "setblock":
                    block(w).setType(Material.valueOf(w[5]));
                    return;
                case "block":
                    printBlock(block(w));
                    return;
                case "wait":
                    server.getScheduler().tick(Long.parseLong(w[1]));
                    return;
                case "look":
                    look(server.players.get(w[1]));
                    return;
                default:
            }
            Player player = server.online.get(w[0]);
            if (player == null) {
                server.print("nobody named " + w[0] + " is online");
            } else {
                act(player, w, line.trim().split("\\s+", 3));
            }
        } catch (RuntimeException e) {
            server.print("bad line: " + line + " (" + e + ")");
        }
    }

    private static void act(Player player, String[] w, String[] rest) {
        if (w[1].startsWith("/")) {
            String command = line(w, 1);
            // Unlike the real server, which runs the event's message after handlers may have
            // changed it, this always runs the command as typed, so handlers here can only cancel
            // it.
            if (!call(new PlayerCommandPreprocessEvent(player, command)).isCancelled()) {
                command(player, command.substring(1));
            }
            return;
        }
        switch (w[1]) {
            case "tp":
                player.teleport(new Location(server.world(w[2]), Double.parseDouble(w[3]),
                        Double.parseDouble(w[4]), Double.parseDouble(w[5])));
                break;
            case "say":
                // Handlers can only cancel the chat here: the typed text goes unchanged to each
                // player from Bukkit.getOnlinePlayers, whereas the real server formats the event's
                // message and sends it to the event's recipients.
                if (!call(new AsyncPlayerChatEvent(player, rest[2])).isCancelled()) {
                    for (Player to : Bukkit.getOnlinePlayers()) {
                        to.sendMessage("<" + player.getName() + "> " + rest[2]);
                    }
                }
                break;
            case "use":
                player.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                call(new PlayerInteractEvent(player, player.getInventory().getItemInHand()));
                break;
            case "click": {
                Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
                int slot = Integer.parseInt(w[2]);
                // Not cancelled, the click takes the item out of its slot.
                if (!call(new InventoryClickEvent(player, inventory.getItem(slot))).isCancelled()) {
                    inventory.setItem(slot, null);
                }
                break;
            }
            case "drop": {
                int slot = Integer.parseInt(w[2]);
                ItemStack item = player.getInventory().getItem(slot);
                if (item != null && !call(new PlayerDropItemEvent(player, new Item(item))).isCancelled()) {
                    player.getInventory().setItem(slot, null);
                }
                break;
            }
            case "hit":
                damage(server.online.get(w[2]), new EntityDamageByEntityEvent(player, server.online.get(w[2]), Double.parseDouble(w[3])));
                break;
            case "damage":
                damage(player, new EntityDamageEvent(player, Double.parseDouble(w[2])));
                break;
            case "quit":
                call(new PlayerQuitEvent(player));
                server.online.remove(player.getName());
                break;
            default:
                server.print("unknown action: " + w[1]);
        }
    }

    private static String line(String[] words, int from) {
        return String.join(" ", Arrays.copyOfRange(words, from, words.length));
    }

    private static <T extends Event> T call(T event) {
        return Bukkit.getPluginManager().callEvent(event);
    }

    /** A player comes online in world "world" at 0 64 0; a known one keeps what they had. */
    private static void join(String name, String[] permissions) {
        Player player = server.players.computeIfAbsent(name, Player::new);
        player.permissions.clear();
        player.permissions.addAll(Arrays.asList(permissions));
        player.teleport(new Location(server.world("world"), 0, 64, 0));
        server.online.put(name, player);
        call(new PlayerJoinEvent(player));
    }

    /** The command line without its "/": the first plug-in that declares it runs it. */
    private static void command(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        // Unlike the real server's command map, there is no lookup of aliases or plug-in-prefixed
        // names; plug-ins are tried in the order they were added, and the first that declares the
        // name wins.
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            Command command = ((JavaPlugin) plugin).getCommand(words[0]);
            if (command != null) {
                try {
                    command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    sender.sendMessage("An internal error occurred while running /" + line);
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: /" + words[0]);
    }

    /** Not cancelled, health falls; at 0 the player dies and respawns where they are. */
    private static void damage(Player player, EntityDamageEvent event) {
        if (call(event).isCancelled()) {
            return;
        }
        player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
        if (player.getHealth() == 0) {
            call(new PlayerDeathEvent(player));
            // Unlike the real server, there is no death screen and no respawn event; health is
            // restored within the same call, before damage returns.
            player.setHealth(Player.MAX_HEALTH);
        }
    }

    private static Block block(String[] w) {
        return server.world(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
    }

    private static void printBlock(Block block) {
        server.print(block.getType().name());
        if (block.getState() instanceof Chest) {
            printItems("  ", ((Chest) block.getState()).getBlockInventory());
        }
    }

    private static void printItems(String prefix, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                server.print(prefix + "slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    private static void look(Player player) {
        String name = player.getName();
        Location at = player.getLocation();
        server.print(name + (server.online.containsKey(name) ? "" : " (offline)") + " in "
                + (at.getWorld() == null ? "no world" : at.getWorld().getName()) + " at " + at.getBlockX() + " "
                + at.getBlockY() + " " + at.getBlockZ() + ", " + player.getGameMode() + ", health "
                + player.getHealth() + ", level " + player.getLevel() + ", flight " + player.getAllowFlight()
                + ", flying " + player.isFlying());
        printItems(name + " ", player.getInventory());
        if (player.getOpenInventory() != null) {
            server.print(name + " has open: " + player.getOpenInventory().getTitle());
            printItems(name + " open ", player.getOpenInventory());
        }
        if (player.getScoreboard() != null && player.getScoreboard().getObjective().getDisplaySlot() == DisplaySlot.SIDEBAR) {
            server.print(name + " scoreboard: " + player.getScoreboard().getObjective().getDisplayName());
            for (String entry : player.getScoreboard().getObjective().getLines()) {
                server.print(name + " scoreboard line: " + entry);
            }
        }
    }
}
