package redstone.skywars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;

import standin.Console;

/**
 * Test helper: a fresh server folder (each test class runs in its own JVM in target/server), the
 * plug-in enabled through its plugin.yml as the stand-in loads it, the lobby spawn at world 100 80
 * 100, and console lines run as the README gives them.
 */
public abstract class console {
  static final String ADMIN = "join admin skywars.admin skywars.play skywars.cmds";
  static int nextX;

  @BeforeClass
  public static void enable() throws Exception {
    File plugins = new File("plugins");
    if (plugins.exists()) {
      Files.walk(plugins.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }
    JavaPlugin.load(console.class.getClassLoader());
    run(ADMIN, "admin tp world 100 80 100", "admin /sw setspawn");
  }

  /** Runs the lines and gives what the console printed, failures' stack traces included. */
  static String run(String... lines) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      Bukkit.getServer().out = new PrintStream(out, true, "UTF-8");
      System.setErr(Bukkit.getServer().out);
      for (String line : lines)
        Console.line(line);
      return out.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Builds the floor and sides of two cages, their insides at x 65 0 and x+10 65 0, and a chest at
   * x+5 64 0; the admin selects the box around them and runs /sw new. Each arena gets its own x.
   */
  static int arena(String name, int size) {
    int x = nextX += 100;
    List<String> lines = new ArrayList<>();
    for (int cx : new int[] { x, x + 10 }) {
      lines.add("setblock world " + cx + " 64 0 GLASS");
      lines.add("setblock world " + (cx - 1) + " 65 0 GLASS");
      lines.add("setblock world " + (cx + 1) + " 65 0 GLASS");
      lines.add("setblock world " + cx + " 65 -1 GLASS");
      lines.add("setblock world " + cx + " 65 1 GLASS");
    }
    lines.add("setblock world " + (x + 5) + " 64 0 CHEST");
    lines.add("admin tp world " + (x - 2) + " 60 -3");
    lines.add("admin /sw pos1");
    lines.add("admin tp world " + (x + 12) + " 70 3");
    lines.add("admin /sw pos2");
    lines.add("admin /sw new " + name + " " + size);
    run(lines.toArray(new String[0]));
    return x;
  }

  static Player player(String name) {
    return Bukkit.getServer().players.get(name);
  }

  /** The world and block position, as "world x y z". */
  static String where(Location l) {
    return l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
  }

  static String at(String name) {
    return where(player(name).getLocation());
  }

  static String block(int x, int y, int z) {
    return Bukkit.getWorld("world").getBlockAt(x, y, z).getType().name();
  }

  static void has(String out, String... texts) {
    for (String text : texts)
      assertTrue(out, out.contains(text));
  }

  static void hasNo(String out, String... texts) {
    for (String text : texts)
      assertFalse(out, out.contains(text));
  }
}
