/*
 * Drives arena commands through the admin's console lines and checks what each leaves behind: the
 * teams and corners, the cage and chest blocks, the state, the playlist, and the case and value
 * the game manager reports to listeners. Each test builds its arena with console.arena, which
 * moves 100 blocks along x per call, so the arenas of one class never share blocks.
 */
package redstone.skywars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.GameManager;
import redstone.skywars.arena.enumerations.State;
import redstone.skywars.game.manager;

/** Making, starting, stopping and removing arenas, and what other plug-ins read of them. */
public class arenaTest extends console {
  final GameManager gm = new manager();

  /**
   * The chest console.arena places at x+5 64 0, read back from the block's state.
   */
  static Inventory chest(int x) {
    return ((Chest) Bukkit.getWorld("world").getBlockAt(x + 5, 64, 0).getState()).getBlockInventory();
  }

  /**
   * True only when every slot is null.
   */
  static boolean empty(Inventory inv) {
    for (int i = 0; i < inv.getSize(); i++)
      if (inv.getItem(i) != null)
        return false;
    return true;
  }

  @Test
  public void newMakesATeamForEachCageAndFillsTheChests() {
    // Size 1 with two cages gives two teams; the box scan runs x outermost, so the cage at x is
    // found first and becomes team 0, the one at x+10 team 1.
    int x = arena("a", 1);
    Arena a = gm.getArena("a");
    assertEquals(2, a.getTeamsAmount());
    assertEquals("world " + x + " 65 0", where(a.getTeam(0).getCage().getLocation()));
    assertEquals("world " + (x + 10) + " 65 0", where(a.getTeam(1).getCage().getLocation()));
    assertEquals("world " + (x - 2) + " 60 -3", where(a.getCorners().getCornerLocation(1)));
    assertEquals("world " + (x + 12) + " 70 3", where(a.getCorners().getCornerLocation(2)));
    // One and two blocks above the cage's inside level, which /sw new fills in glass along with
    // the floor and sides.
    assertEquals("GLASS GLASS", block(x, 66, 1) + " " + block(x + 10, 67, 0));
    assertFalse(empty(chest(x)));
    assertTrue(yaml.pl.getStringList("playlist").contains("a"));
    assertEquals("MAP_CREATE a", gm.getListnCase() + " " + gm.getListnValue());
    has(run("admin /sw new a 1"), "admin < [✗]: Map already exists!");
  }

  @Test
  public void aBoxWithoutCagesHasNoTeam() {
    // A box holding no glass still makes an arena, just with zero teams.
    has(run("admin tp world -50 60 -50", "admin /sw pos1", "admin tp world -45 62 -45", "admin /sw pos2",
        "admin /sw new empty 1"), "admin < [✓]: New map successful created!");
    assertTrue(gm.hasArena("empty"));
    assertEquals(0, gm.getArena("empty").getTeamsAmount());
  }

  @Test
  public void startOpensTheCagesAndStopRebuildsThemAndRefillsTheChests() {
    int x = arena("b", 1);
    has(run("admin /sw start b"), "admin < [✓]: Game started!");
    assertEquals(State.Started, gm.getArena("b").getState());
    assertEquals("MAP_START", gm.getListnCase());
    // The floor, an upper side and the top of the cages all turn to air on start.
    assertEquals("AIR AIR AIR", block(x, 64, 0) + " " + block(x + 10, 66, 1) + " " + block(x, 67, 0));
    has(run("admin /sw start b"), "admin < [✗]: Game has beed already started!");
    // Emptied by hand so the refill after stop can be seen.
    chest(x).clear();
    has(run("admin /sw stop b"), "admin < [✓]: Arena has beed stopped!");
    assertEquals(State.Waiting, gm.getArena("b").getState());
    assertEquals("MAP_STOP", gm.getListnCase());
    assertEquals("GLASS GLASS GLASS", block(x, 64, 0) + " " + block(x + 10, 66, 1) + " " + block(x, 67, 0));
    assertFalse(empty(chest(x)));
    has(run("admin /sw stop b"), "admin < [✗]: Arena has beed already stopped!");
    has(run("admin /sw start nope"), "admin < [✗]: This map is not exists!");
  }

  @Test
  public void startAndStopTheAdminsOwnArena() {
    // With no name, start and stop act on the arena the admin has joined; after stop the admin is
    // back on the lobby spawn set in console.enable.
    arena("own", 2);
    run("admin /sw join own");
    assertEquals("MAP_PLAYER_ADD admin", gm.getListnCase() + " " + gm.getListnValue());
    has(run("admin /sw start"), "admin < [✓]: Game started!");
    has(run("admin /sw stop"), "admin < [✓]: Arena has beed stopped!");
    assertEquals(State.Waiting, gm.getArena("own").getState());
    assertEquals("world 100 80 100", at("admin"));
    assertEquals("world 100 80 100", where(gm.getSpawn().getLocation()));
  }

  @Test
  public void removeForgetsTheArena() {
    arena("gone", 1);
    has(run("admin /sw remove gone"), "admin < [✓]: Successful removed!");
    assertFalse(gm.hasArena("gone"));
    has(run("admin /sw remove gone"), "admin < [✗]: This map is not exists!");
  }
}
