/*
 * Represents one team of an arena, identified only by the arena name and a numeric id. The object
 * holds no member list: membership is worked out on each call by scanning online players and
 * matching their "<name>.arena" (case-insensitively) and "<name>.team" entries in yaml.data. The
 * team size and the team count live under the arena's key in yaml.maps. add relies on getOnline to
 * enforce the size limit, and getCage builds the spawn cage from the same arena and id pair.
 */
package redstone.skywars.arena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

import redstone.skywars.api.game.Cage;
import redstone.skywars.api.game.Team;
import redstone.skywars.yaml;

public class team implements Team{
	String arenaName;
	int id;
	public team(String name,int number) {
		this.arenaName=name;
		this.id=number;
	}
	@Override
	public Cage getCage() {
		return new cage(arenaName,id);
	}

	@Override
	public int getSize() {
		return yaml.maps.getInt(arenaName+".teams.size");
	}

	@Override
	public List getPlayers() {
		ArrayList<String> players=new ArrayList<>();
	
		for(Player player:Bukkit.getOnlinePlayers()) {
			// A player counts only if both the arena and the team id match, so a player in the
			// same arena on another team is skipped.
			if(yaml.data.getString(player.getName()+".arena").equalsIgnoreCase(arenaName))
				if(yaml.data.getInt(player.getName()+".team")==id)
					players.add(player.getName());
		}
		return players;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void add(Player player) {
			// With a size of 2 and one member online, 1 < 2 lets the player in; a third player is
			// neither recorded nor teleported.
			if(getOnline()<this.getSize()) {
				yaml.data.set(player.getName()+".arena", arenaName);
				yaml.data.set(player.getName()+".team", id);
				Location cl=this.getCage().getLocation();
				Location pl=player.getLocation();
				// Copies the player's own yaw and pitch so joining keeps their facing, while the
				// position snaps to the cage's block coordinates.
				Location l=new Location(cl.getWorld(),cl.getBlockX(),cl.getBlockY(),cl.getBlockZ(),pl.getYaw(),pl.getPitch());
				player.teleport(l);		
	
			}
		// Runs outside the size check, so the file is written even when the team was full.
		yaml.save();
	}

	@Override
	public void create() {
		yaml.maps.set(arenaName+".teams.team"+id+".spawn.world", "none");
		yaml.maps.set(arenaName+".teams.team"+id+".spawn.x", 0);
		yaml.maps.set(arenaName+".teams.team"+id+".spawn.y", 0);
		yaml.maps.set(arenaName+".teams.team"+id+".spawn.z", 0);
		// The counter is incremented whether or not this id already existed, so calling create
		// twice for one id counts it twice.
		yaml.maps.set(arenaName+".teams.amount", yaml.maps.getInt(arenaName+".teams.amount")+1);
		yaml.save();
	}

	@Override
	public void broadcastMessage(String message) {
		for(Player player:Bukkit.getOnlinePlayers()) {
			if(yaml.data.getString(player.getName()+".arena").equalsIgnoreCase(arenaName))
				if(yaml.data.getInt(player.getName()+".team")==id)
					player.sendMessage(message);
		}
	}

	@Override
	public int getOnline() {
		int amount=0;
		for(Player player:Bukkit.getOnlinePlayers()) {
			if(yaml.data.getString(player.getName()+".arena").equalsIgnoreCase(arenaName))
				if(yaml.data.getInt(player.getName()+".team")==id)
					amount++;
		}
		return amount;
	}

}
