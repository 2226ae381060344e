/*
 * Joins, moves between and leaves arenas through console lines. arenas runs once before the class
 * and leaves a playlist of mapnamehere, which has no arena, a started arena and the waiting arena
 * w, whose x is kept; other tests build their own arenas. Items are compared as strings with
 * colours stripped.
 */
package redstone.skywars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.BeforeClass;
import org.junit.Test;

import redstone.skywars.game.manager;

/** Joining an arena, its island menu and items, and leaving it. */
public class playTest extends console {
  static int w;

  /** The playlist: mapnamehere (no arena), "started" (started), then "w" (waiting, 2 teams of 3). */
  @BeforeClass
  public static void arenas() {
    // Started so joins to it are refused; w has two cages of size 3, six places.
    arena("started", 1);
    run("admin /sw start started");
    w = arena("w", 3);
  }

  static String item(String name, int slot) {
    // String.valueOf gives "null" for an empty slot, as the join check expects.
    return net.md_5.bungee.api.ChatColor.stripColor(String.valueOf(player(name).getInventory().getItem(slot)));
  }

  @Test
  public void aNewPlayerGetsADataEntry() {
    run("join fresh");
    // Read from the file on disk, so the entry is saved there and not only held in memory.
    YamlConfiguration data = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/data"));
    assertEquals("none none false false", data.getString("fresh.arena") + " " + data.getString("fresh.team") + " "
        + data.getBoolean("fresh.terminate") + " " + data.getBoolean("fresh.spectator"));
  }

  @Test
  public void joinPutsThePlayerInTheFirstCageWithRoom() {
    run("join j1 skywars.play");
    player("j1").getInventory().setItem(30, new ItemStack(Material.STONE, 3));
    String out = run("j1 /sw join w", "look j1");
    // Six is teams times team size, 2 × 3, as the scoreboard counts it.
    has(out, "j1 title: w | ", "j1 < j1 joined 1/6", "j1 scoreboard: SkyWars", "j1 scoreboard line: Map: w",
        "j1 scoreboard line: Players: 1/6");
    assertEquals("world " + w + " 65 0", at("j1"));
    assertEquals(GameMode.ADVENTURE, player("j1").getGameMode());
    // Slot 30 is empty after joining, and the menu items sit in slots 0 and 8.
    assertEquals("IRON_SWORD x1 \"Select island\" BED x1 \"Quit\" null", item("j1", 0) + " " + item("j1", 8) + " " + item("j1", 30));
    has(run("join j2 skywars.play skywars.cmds", "j2 /sw join w", "j2 /sw join w"), "j1 < j2 joined 2/6",
        "j2 < You are in game!");
    has(run("join j3 skywars.play", "j3 /sw join started", "j3 /sw join nope"), "j3 < Game has beed already started!",
        "j3 < This map is not exists!");
  }

  @Test
  public void playJoinsTheFirstWaitingArenaOfThePlaylist() {
    // mapnamehere has no arena and started is running, so w is picked.
    run("join pp skywars.play", "pp /sw play");
    assertEquals("w", yaml.data.getString("pp.arena"));
  }

  @Test
  public void theIslandMenuMovesThePlayerToAnotherCage() {
    int x = arena("m", 1);
    String out = run("join m1 skywars.play", "m1 /sw join m", "m1 use 0", "look m1");
    // Each island shows its players out of the team size.
    has(out, "m1 has open: Select island", "m1 open slot 0: GRASS x1 \"Island #1 1/1\"",
        "m1 open slot 1: GRASS x1 \"Island #2 0/1\"");
    // Clicking island 2 moves m1 to the cage at x+10, sets team 1 and closes the menu.
    run("m1 click 1");
    assertEquals("world " + (x + 10) + " 65 0", at("m1"));
    assertEquals(1, yaml.data.getInt("m1.team"));
    assertNull(player("m1").getOpenInventory());
    // m2 lands in the free first cage; island 2 is full at size 1, so m2 stays at x.
    has(run("join m2 skywars.play", "m2 /sw join m", "m2 use 0", "m2 click 1"), "m2 < The island is full. Select another");
    assertEquals("world " + x + " 65 0", at("m2"));
  }

  @Test
  public void everyWayOutTakesThePlayerToTheSpawnWithTheirInventory() {
    arena("out", 2);
    run("join stay skywars.play", "stay /sw join out", "join lv skywars.play");
    // Each round sets slot 30 and creative mode again before joining, so every way out is checked
    // for restoring them.
    for (String way : new String[] { "lv use 8", "lv /sw leave", "lv /lobby", "lv /hub" }) {
      player("lv").getInventory().setItem(30, new ItemStack(Material.GLASS, 5));
      player("lv").setGameMode(GameMode.CREATIVE);
      run("lv /sw join out");
      has(run(way), "stay < lv leaved");
      assertEquals(way, "none", yaml.data.getString("lv.arena"));
      assertEquals(way, where(new manager().getSpawn().getLocation()), at("lv"));
      assertEquals(way, "GLASS x5 CREATIVE", item("lv", 30) + " " + player("lv").getGameMode());
    }
    // The last way, /hub, leaves the online removal case.
    assertEquals("MAP_PLAYER_REMOVE_ONLINE lv", new manager().getListnCase() + " " + new manager().getListnValue());
    has(run("lv /sw leave"), "lv < You are in lobby!");
  }

  @Test
  public void setspawnIsWhereLeavingPlayersGo() {
    arena("spawned", 2);
    // Changes where every later leaving player goes; the test above compares with the manager's
    // spawn, not a fixed point, so test order doesn't matter.
    has(run("admin tp world 7 90 7", "admin /sw setspawn"), "admin < [✓]: Spawnpoint set!");
    run("join sp skywars.play", "sp /sw join spawned", "sp /sw leave");
    assertEquals("world 7 90 7", at("sp"));
  }

  @Test
  public void theMenuItemsCantBeDroppedOrMoved() {
    arena("keep", 2);
    run("join dm skywars.play", "dm /sw join keep", "dm drop 0", "dm drop 8", "dm click 0", "dm click 8");
    assertEquals("IRON_SWORD x1 \"Select island\" BED x1 \"Quit\"", item("dm", 0) + " " + item("dm", 8));
    // An item whose meta has no display name must not make use or drop throw.
    ItemStack unnamed = new ItemStack(Material.STONE);
    unnamed.setItemMeta(new ItemMeta());
    player("dm").getInventory().setItem(3, unnamed);
    hasNo(run("dm use 3", "dm drop 3"), "Exception");
  }
}
