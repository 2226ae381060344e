/*
 * Resolves a team's cage position from the maps configuration, using the arena's corner world and
 * the team's stored spawn coordinates.
 */
package redstone.skywars.arena;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import redstone.skywars.api.game.Cage;
import redstone.skywars.yaml;

public class cage implements Cage {
  String arenaName;
  
  int id;
  
  public cage(String name, int teamId) {
    this.arenaName = name;
    this.id = teamId;
  }
  
  /**
   * Keys follow the pattern name.teams.team<id>.spawn.x, so team 2 reads teams.team2.spawn.x; the
   * coordinates are whole numbers.
   */
  public Location getLocation() {
    return new Location(Bukkit.getWorld(
        yaml.maps.getString(this.arenaName + ".corners.world")), 
        yaml.maps.getInt(this.arenaName + ".teams.team" + this.id + ".spawn.x"), 
        yaml.maps.getInt(this.arenaName + ".teams.team" + this.id + ".spawn.y"), 
        yaml.maps.getInt(this.arenaName + ".teams.team" + this.id + ".spawn.z"));
  }
}
