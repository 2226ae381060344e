/*
 * Reads and writes one player's state in the shared yaml data, under keys that start with the
 * player's name, such as .arena, .spectator, .damager, .team and .sel. Listeners create a new
 * instance for each query, and the object holds nothing but the player. checkForTerminate sends a
 * player flagged as terminated or as a spectator back to the spawn from manager.
 */
package redstone.skywars.player;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.inventory.inventory;
import redstone.skywars.player.enumerations.Direction;
import redstone.skywars.yaml;

public class getPlayerData implements PlayerData {
    Player p;
    public getPlayerData(Player player) {
        p=player;
    }
    @Override
    public boolean inGame() {
        // An arena value of 'none', in any letter case, means the player is not in a game.
        return !yaml.data.getString(p.getName()+".arena").equalsIgnoreCase("none");
    }

    @Override
    public boolean isSpectator() {
        return yaml.data.getBoolean(p.getName()+".spectator");
    }

    @Override
    public String getArenaName() {
        return yaml.data.getString(p.getName()+".arena");
    }

    @Override
    public String getLastDamager() {
        return yaml.data.getString(p.getName()+".damager");
    }

    @Override
    public void setLastDamager(String damager) {
        yaml.data.set(p.getName()+".damager",damager);
    }

    @Override
    public int getTeamId() {
        return yaml.data.getInt(p.getName()+".team");
    }

    @Override
    public void setSelection(int id) {
        Location loc = p.getLocation();
        // Selection corners are saved per id as block coordinates under keys such as sel.x1.
        // getSelection builds its key from the Direction name, so the key only matches if those
        // names are x, y and z.
        yaml.data.set(p.getName()+".sel.x"+id,loc.getBlockX());
        yaml.data.set(p.getName()+".sel.y"+id,loc.getBlockY());
        yaml.data.set(p.getName()+".sel.z"+id,loc.getBlockZ());
    }

    @Override
    public int getSelection(int id, Direction direction) {
        return yaml.data.getInt(p.getName()+".sel."+direction.name()+id);
    }

    @Override
    public boolean checkForTerminate() {
        boolean ret = false;
        Location spawn = new manager().getSpawn().getLocation();
        if(yaml.data.getBoolean(p.getName()+".terminate")) {
            p.teleport(spawn);
            inventory.prepare(p);
            p.setGameMode(GameMode.SURVIVAL);
            inventory.load(p);
            yaml.data.set(p.getName()+".terminate",false);
            ret = true;
        }
        // The two flags are checked one after the other. A player with both set is teleported and
        // has their inventory loaded twice. The method returns true if either flag was cleared.
        if(yaml.data.getBoolean(p.getName()+".spectator")) {
            p.teleport(spawn);
            p.setGameMode(GameMode.SURVIVAL);
            inventory.load(p);
            yaml.data.set(p.getName()+".spectator",false);
            ret = true;
        }
        return  ret;
    }
}
