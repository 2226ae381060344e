/*
 * Handles hits between players. Inside a game, hits between teammates are cancelled. Any other hit
 * records the attacker's name as the victim's last damager, which playerDeath reads for its
 * message.
 */
package redstone.skywars.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;

public class entityDamagebyEntity implements Listener {
    private final main m;
    public entityDamagebyEntity(main m) {
        this.m = m;
    }
    @EventHandler
    public void event(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            Player dm = (Player) e.getDamager();
            Player p = (Player) e.getEntity();
            PlayerData dmpd = new getPlayerData(dm);
            PlayerData pd = new getPlayerData(p);
            GameManager gm = new manager();
            // The arena is looked up from the attacker's stored name before the inGame check, so
            // the lookup also runs for attackers outside a game.
            Arena a = gm.getArena(dmpd.getArenaName());
            if(dmpd.inGame()) {
                if(a.isTeammate(p,dm)) {
                    e.setCancelled(true);
                } else {
                    pd.setLastDamager(dm.getName());
                }
            }

        }
    }
}
