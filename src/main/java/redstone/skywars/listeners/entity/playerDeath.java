/*
 * When a player in a game dies, sends them the death message and removes them from their arena.
 * The reason given for removal is built from the last damager that entityDamagebyEntity stored.
 */
package redstone.skywars.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class playerDeath implements Listener {
    private final main m;
    public playerDeath(main m) {
        this.m = m;
    }
    @EventHandler
    public void event(PlayerDeathEvent e) {
        Player p = e.getEntity();
        PlayerData pd = new getPlayerData(p);
        GameManager gm = new manager();
        if(pd.inGame()) {
            p.sendMessage(yaml.mess.getString("youdead"));
            // A stored damager of 'none' means no attacker was recorded, so the plain dead message
            // is used. Otherwise the reason is the killedby text followed by the attacker's name.
            if(pd.getLastDamager().equals("none")) {
                gm.getArena(pd.getArenaName()).remove(p,yaml.mess.getString("dead"),true);
            } else {
                gm.getArena(pd.getArenaName()).remove(p,yaml.mess.getString("killedby")+" "+pd.getLastDamager(),true);
            }
        }
    }
}
