/*
 * Reads and writes the lobby spawn stored under the "spawn" keys of yaml.maps. Both setters keep
 * only the world name and whole-block coordinates and do not save the file. getLocation rebuilds a
 * location from those values, so it has no yaw or pitch.
 */
package redstone.skywars.game;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

import redstone.skywars.api.game.Spawn;
import redstone.skywars.yaml;

public class spawnpoint implements Spawn{

	@Override
	public Location getLocation() {
		return new Location(Bukkit.getWorld(yaml.maps.getString("spawn.world")),
				yaml.maps.getInt("spawn.x"),yaml.maps.getInt("spawn.y"),
				yaml.maps.getInt("spawn.z"));
	}

	@Override
	public void setLocation(World world, int x, int y, int z) {
		yaml.maps.set("spawn.world", world.getName());
		yaml.maps.set("spawn.x", x);
		yaml.maps.set("spawn.y", y);
		yaml.maps.set("spawn.z", z);
	}

	@Override
	public void setLocation(Location loc) {
		World world=loc.getWorld();
		int x=loc.getBlockX(),y=loc.getBlockY(),z=loc.getBlockZ();
		yaml.maps.set("spawn.world", world.getName());
		// Stores block coordinates, so a location of x 10.7 is kept as 10.
		yaml.maps.set("spawn.x", x);
		yaml.maps.set("spawn.y", y);
		yaml.maps.set("spawn.z", z);
	}

}
