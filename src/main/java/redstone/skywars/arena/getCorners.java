/*
 * Stores and reads numbered corner points of an arena in the maps configuration under
 * name.corners, with one world shared by all corners. Nothing here saves to disk; yaml.save must
 * run afterwards for the changes to persist.
 */
package redstone.skywars.arena;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import redstone.skywars.api.game.Corners;
import redstone.skywars.yaml;

public class getCorners implements Corners {
  String arenaName;

  public getCorners(String name) {
    this.arenaName = name;
  }
  
  /**
   * Stores the block coordinates of the player's position and also overwrites the shared world.
   * Example: id 1 writes corners.x1, corners.y1 and corners.z1.
   */
  public void setCornerLocation(int id, Player player) {
    Location loc = player.getLocation();
    yaml.maps.set(this.arenaName + ".corners.world", loc.getWorld().getName());
    yaml.maps.set(this.arenaName + ".corners.x" + id, loc.getBlockX());
    yaml.maps.set(this.arenaName + ".corners.y" + id, loc.getBlockY());
    yaml.maps.set(this.arenaName + ".corners.z" + id, loc.getBlockZ());
  }
  
  /**
   * Leaves the stored world unchanged and sets only the three coordinates for this id.
   */
  public void setCornerLocation(int id, int x, int y, int z) {
    yaml.maps.set(this.arenaName + ".corners.x" + id, x);
    yaml.maps.set(this.arenaName + ".corners.y" + id, y);
    yaml.maps.set(this.arenaName + ".corners.z" + id, z);
  }
  
  /**
   * Reads the shared world and this id's coordinates; an unset coordinate reads as 0.
   */
  public Location getCornerLocation(int id) {
    World world = Bukkit.getWorld(yaml.maps.getString(this.arenaName + ".corners.world"));
    int x = yaml.maps.getInt(this.arenaName + ".corners.x" + id);
    int y = yaml.maps.getInt(this.arenaName + ".corners.y" + id);
    int z = yaml.maps.getInt(this.arenaName + ".corners.z" + id);
    return new Location(world, x, y, z);
  }
  
  public World getWorld() {
    return Bukkit.getWorld(yaml.maps.getString(this.arenaName + ".corners.world"));
  }
  
  public void setWorld(World world) {
    yaml.maps.set(this.arenaName + ".corners.world", world.getName());
  }
}
