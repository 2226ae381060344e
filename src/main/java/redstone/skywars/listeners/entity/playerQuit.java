/*
 * On logout, removes the player from the arena named in their stored data, with the leaved message
 * as the reason and false as the last argument.
 */
package redstone.skywars.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class playerQuit implements Listener {
    private final main m;
    public playerQuit(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        PlayerData pd = new getPlayerData(p);
        GameManager gm = new manager();
        // Nothing checks inGame first, so a player whose arena is 'none' is still passed to
        // getArena under that name.
        gm.getArena(pd.getArenaName()).remove(p,yaml.mess.getString("leaved"),false);
    }
}
