/*
 * Reads and writes an arena's numbered corner locations and their world, from coordinates or a
 * player's position.
 */
package redstone.skywars.api.game;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public interface Corners {
  Location getCornerLocation(int id);
  
  World getWorld();
  
  void setCornerLocation(int id, Player player);
  
  void setCornerLocation(int id, int x, int y, int z);
  
  void setWorld(World world);
}
