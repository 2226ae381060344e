/*
 * Gets and sets one spawn location, either from a world and coordinates or from a whole Location.
 */
package redstone.skywars.api.game;

import org.bukkit.Location;
import org.bukkit.World;

public interface Spawn {
  Location getLocation();
  
  void setLocation(World world, int x, int y, int z);
  
  void setLocation(Location location);
}
