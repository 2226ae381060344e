/*
 * Plays whole games through console lines, where wait counts ticks and the countdown goes down one
 * step per 20. Players enter through join, which marks each with a stone stack sized by the name's
 * length, so slot 30 later shows whose inventory came back. Checks cover the countdown, damage
 * before start, teams, deaths, the win and the stop after it, chat, commands and players leaving
 * or going offline.
 */
package redstone.skywars;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import redstone.skywars.arena.enumerations.State;
import redstone.skywars.game.manager;

/** A game: its countdown, damage, death and win, chat and commands, and players who go offline. */
public class gameTest extends console {

  static State state(String arena) {
    return new manager().getArena(arena).getState();
  }

  static String health(String... names) {
    String s = "";
    for (String name : names)
      s += player(name).getHealth() + " ";
    return s.trim();
  }

  /** Players of those names, each with an item in slot 30, join the arena in that order. */
  static void join(String arena, String... names) {
    for (String name : names) {
      run("join " + name + " skywars.play");
      // Count is the name's length, e.g. k1 gets 2 and kk2 gets 3, so two restored inventories
      // can't be confused.
      player(name).getInventory().setItem(30, new ItemStack(Material.STONE, name.length()));
      run(name + " /sw join " + arena);
    }
  }

  @Test
  public void twoFullTeamsCountDownAndStart() {
    int x = arena("c", 1);
    join("c", "c1", "c2");
    // Damage in the countdown is cancelled, so c2 stays at 20. The first 20 ticks show 15, the
    // general.countdown default; 280 more, 14 steps, reach 1, and 20 more open the cages.
    has(run("wait 20", "c2 damage 5"), "c1 < Cages will open in 15", "c2 < Cages will open in 15");
    assertEquals("20.0", health("c2"));
    has(run("wait 280"), "c1 < Cages will open in 1");
    assertEquals(State.Starting, state("c"));
    // Set low so the check after start shows health restored to 20.
    player("c1").setHealth(5);
    has(run("wait 20"), "c1 title: Game started! | ", "c2 < Cages opened!");
    assertEquals(State.Started, state("c"));
    assertEquals("AIR AIR", block(x, 64, 0) + " " + block(x + 10, 64, 0));
    assertEquals("SURVIVAL 20.0", player("c1").getGameMode() + " " + player("c1").getHealth());
  }

  @Test
  public void theCountStopsWhenPlayersLeave() {
    arena("few", 1);
    join("few", "f1", "f2");
    // f2 leaves two seconds into the count, and 400 further ticks never open the cages.
    has(run("wait 40", "f2 /sw leave", "wait 20"), "f1 < Need more players to start!");
    hasNo(run("wait 400"), "f1 < Cages opened!");
    assertEquals(State.Waiting, state("few"));
  }

  @Test
  public void noDamageBeforeTheArenaStarts() {
    arena("d", 2);
    // e1 and e2 both fit the first cage of size 2; e0 is in no game, so only its own damage counts
    // before start. After /sw start, e1's own damage and e0's hit each take 5: 20, 15, 10.
    join("d", "e1", "e2");
    run("join e0", "e0 damage 5", "e1 damage 5", "e0 hit e1 5");
    assertEquals("15.0 20.0", health("e0", "e1"));
    run("admin /sw start d", "e1 damage 5", "e0 hit e1 5");
    assertEquals("10.0", health("e1"));
  }

  @Test
  public void teammatesCantHurtEachOtherAndAKillNamesTheKiller() {
    arena("v", 2);
    join("v", "v1", "v2", "v3");
    // v1 and v2 share the first cage and v3 takes the second; v1's hit on v2 is cancelled, while
    // v3's hit on v1 lands and is stored as v1's damager.
    run("admin /sw start v", "v1 hit v2 5", "v3 hit v1 5");
    assertEquals("15.0 20.0", health("v1", "v2"));
    assertEquals("v3", yaml.data.getString("v1.damager"));
    has(run("v3 hit v1 15"), "v2 < v1 killed by v3", "v1 < You dead! Enter /hub to leave");
  }

  @Test
  public void theLastTeamWinsAndTheArenaStopsSixSecondsLater() {
    int x = arena("k", 2);
    join("k", "k1", "kk2");
    String out = run("admin /sw start k", "kk2 damage 25");
    has(out, "kk2 < You dead! Enter /hub to leave", "k1 < kk2 dead", "k1 title: You won! | ");
    assertEquals(GameMode.SPECTATOR, player("kk2").getGameMode());
    // 20 + 99 ticks after the win the arena is still Ending; one more tick, 120 in all or six
    // seconds, stops it.
    run("wait 20", "k1 /sw leave", "wait 99");
    assertEquals(State.Ending, state("k"));
    run("wait 1");
    assertEquals(State.Waiting, state("k"));
    // The stop sends both to the lobby spawn, gives back their own stacks, takes kk2 out of
    // spectator mode and rebuilds the cages.
    assertEquals("world 100 80 100 world 100 80 100", at("k1") + " " + at("kk2"));
    assertEquals("STONE x2 STONE x3 SURVIVAL", player("k1").getInventory().getItem(30) + " "
        + player("kk2").getInventory().getItem(30) + " " + player("kk2").getGameMode());
    assertEquals(false, yaml.data.getBoolean("kk2.spectator"));
    assertEquals("GLASS GLASS", block(x, 64, 0) + " " + block(x + 10, 67, 0));
    run("k1 /sw join k", "wait 40");
    assertEquals("k", yaml.data.getString("k1.arena"));
  }

  @Test
  public void quittingInAGameLeavesTheArena() {
    arena("q", 2);
    join("q", "q1", "qq2");
    // q1 quitting counts as leaving: qq2 is told and wins, and q1's entry and inventory are
    // restored.
    has(run("admin /sw start q", "q1 quit"), "qq2 < q1 leaved", "qq2 title: You won! | ");
    assertEquals("none STONE x2", yaml.data.getString("q1.arena") + " " + player("q1").getInventory().getItem(30));
  }

  @Test
  public void chatStaysInTheArenaAndSpectatorsTalkAmongThemselves() {
    arena("h", 2);
    join("h", "h1", "h2", "h3");
    String out = run("join lobby", "h1 say hello");
    has(out, "h2 < [1] h1: hello", "h3 < [1] h1: hello");
    hasNo(out, "lobby <");
    // Once h1 and h2 are dead, h1's chat reaches the other dead player but not h3, who is alive,
    // nor the lobby.
    out = run("admin /sw start h", "h1 damage 25", "h2 damage 25", "h1 say boo");
    has(out, "h2 < h1: boo");
    hasNo(out, "lobby <", "h3 < h1: boo");
  }

  @Test
  public void onlyTheWaysOutPassInAGameAndSpectatorsGoToTheSpawn() {
    arena("g", 2);
    join("g", "g1");
    run("join g2 skywars.play skywars.cmds", "g2 /sw join g");
    // g1 lacks skywars.cmds: /sw help is blocked with the /hub hint and /leave is not a command;
    // g2 holds it and may use /sw while waiting.
    String out = run("g1 /sw help", "g1 /leave", "g2 /sw");
    has(out, "g1 < Enter /hub to leave", "g1 < Unknown command: /leave", "g2 < /sw join");
    hasNo(out, "permissions");
    // Dead, g2 loses /sw, but /hub still takes it to the spawn in survival with the spectator flag
    // cleared.
    out = run("admin /sw start g", "g2 damage 25", "g2 /sw", "g2 /hub");
    has(out, "g2 < Enter /hub to leave");
    hasNo(out, "g2 < /sw join", "g2 < Unknown command");
    assertEquals("world 100 80 100 SURVIVAL false", at("g2") + " " + player("g2").getGameMode() + " "
        + yaml.data.getBoolean("g2.spectator"));
  }

  @Test
  public void returningSpectatorsAndPlayersRemovedOfflineAreSentToTheSpawn() {
    arena("r", 2);
    join("r", "r1", "rr2");
    run("admin /sw start r", "r1 damage 25", "r1 quit", "join r1");
    assertEquals("world 100 80 100 SURVIVAL STONE x2", at("r1") + " " + player("r1").getGameMode() + " "
        + player("r1").getInventory().getItem(30));
    // rr2 is removed while not online: the offline case is reported and terminate is set, then on
    // joining again rr2 is sent to the spawn with its stack and terminate is cleared.
    Bukkit.getServer().online.remove("rr2");
    new manager().getArena("r").remove(player("rr2"), false);
    assertEquals("MAP_PLAYER_REMOVE_OFFLINE rr2 true", new manager().getListnCase() + " "
        + new manager().getListnValue() + " " + yaml.data.getBoolean("rr2.terminate"));
    run("join rr2");
    assertEquals("world 100 80 100 STONE x3 false", at("rr2") + " " + player("rr2").getInventory().getItem(30) + " "
        + yaml.data.getBoolean("rr2.terminate"));
  }
}
