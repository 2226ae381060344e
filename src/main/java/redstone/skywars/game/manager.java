package redstone.skywars.game;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.Spawn;
import redstone.skywars.arena.arena;
import redstone.skywars.yaml;

public class manager implements GameManager{

	@Override
	public Arena getArena(String name) {
		// Makes a new wrapper without checking that the arena exists; check with hasArena first.
		return new arena(name);
	}

	@Override
	public boolean hasArena(String name) {
		// True when yaml.maps holds an arena's teams under this name; the lobby spawn's key has none.
		return yaml.maps.contains(name+".teams");
	}

	@Override
	public Spawn getSpawn() {
		return new spawnpoint();
	}

	@Override
	public boolean hasListn() {
		return yaml.li.contains("last.case");
	}

	@Override
	public String getListnCase() {
		return yaml.li.getString("last.case");
	}

	@Override
	public String getListnValue() {
		return yaml.li.getString("last.value");
	}

}
