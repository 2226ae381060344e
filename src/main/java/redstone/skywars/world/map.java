package redstone.skywars.world;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.Corners;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.arena.arena;
import redstone.skywars.arena.team;
import redstone.skywars.inventory.chest;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.player.enumerations.Direction;
import redstone.skywars.yaml;

/**
 * The arena's blocks: its box between the two corners, the glass cages of its teams and its chests.
 */
public class map {
  /**
   * A cage's blocks around the spot a player stands in: the one below, the four sides at that
   * level and one above, and the one two above. The first five tell a cage when a map is created.
   */
  static final int[][] CAGE = { { 0, -1, 0 }, { -1, 0, 0 }, { 1, 0, 0 }, { 0, 0, -1 }, { 0, 0, 1 },
      { -1, 1, 0 }, { 1, 1, 0 }, { 0, 1, -1 }, { 0, 1, 1 }, { 0, 2, 0 } };

  /**
   * createMode takes the box from the author's selection and makes a team for each cage found in
   * it, numbered from 0 in the order found. Then mode 0 builds every cage in glass and refills the
   * chests in the box; mode 1 takes the cages away, so the players drop onto their islands.
   */
  public static void reset(String name, boolean createMode, String author, int mode) {
    Arena a = new arena(name);
    Corners corners = a.getCorners();
    if (createMode) {
      Player player = Bukkit.getPlayer(author);
      PlayerData pd = new getPlayerData(player);
      corners.setWorld(player.getLocation().getWorld());
      for (int id = 1; id <= 2; id++) {
        corners.setCornerLocation(id, pd.getSelection(id, Direction.x), pd.getSelection(id, Direction.y),
            pd.getSelection(id, Direction.z));
      }
    }
    World world = corners.getWorld();
    Location c1 = corners.getCornerLocation(1);
    Location c2 = corners.getCornerLocation(2);
    int k = 0;
    for (int x = Math.min(c1.getBlockX(), c2.getBlockX()); x <= Math.max(c1.getBlockX(), c2.getBlockX()); x++) {
      for (int y = Math.min(c1.getBlockY(), c2.getBlockY()); y <= Math.max(c1.getBlockY(), c2.getBlockY()); y++) {
        for (int z = Math.min(c1.getBlockZ(), c2.getBlockZ()); z <= Math.max(c1.getBlockZ(), c2.getBlockZ()); z++) {
          Block block = world.getBlockAt(x, y, z);
          if (createMode && isCage(world, x, y, z)) {
            new team(name, k).create();
            yaml.maps.set(name + ".teams.team" + k + ".spawn.world", world.getName());
            yaml.maps.set(name + ".teams.team" + k + ".spawn.x", x);
            yaml.maps.set(name + ".teams.team" + k + ".spawn.y", y);
            yaml.maps.set(name + ".teams.team" + k + ".spawn.z", z);
            k++;
          }
          if (mode == 0 && block.getType() == Material.CHEST) {
            chest.put((Chest) block.getState());
          }
        }
      }
    }
    Material cage = mode == 0 ? Material.GLASS : Material.AIR;
    for (int t = 0; t < a.getTeamsAmount(); t++) {
      Location l = a.getTeam(t).getCage().getLocation();
      for (int[] d : CAGE) {
        world.getBlockAt(l.getBlockX() + d[0], l.getBlockY() + d[1], l.getBlockZ() + d[2]).setType(cage);
      }
    }
  }

  /**
   * An AIR block with GLASS below it and on its four sides.
   */
  static boolean isCage(World world, int x, int y, int z) {
    if (world.getBlockAt(x, y, z).getType() != Material.AIR)
      return false;
    for (int i = 0; i < 5; i++) {
      if (world.getBlockAt(x + CAGE[i][0], y + CAGE[i][1], z + CAGE[i][2]).getType() != Material.GLASS)
        return false;
    }
    return true;
  }
}
