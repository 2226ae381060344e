package redstone.skywars.arena;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import redstone.skywars.api.game.Cage;
import redstone.skywars.yaml;

public class cage implements Cage {
  String n;
  
  int id;
  
  public cage(String name, int teamId) {
    this.n = name;
    this.id = teamId;
  }
  
  public Location getLocation() {
    return new Location(Bukkit.getWorld(
        yaml.maps.getString(this.n + ".corners.world")), 
        yaml.maps.getInt(this.n + ".teams.team" + this.id + ".spawn.x"), 
        yaml.maps.getInt(this.n + ".teams.team" + this.id + ".spawn.y"), 
        yaml.maps.getInt(this.n + ".teams.team" + this.id + ".spawn.z"));
  }
}
