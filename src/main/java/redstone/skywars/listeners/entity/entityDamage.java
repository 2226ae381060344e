package redstone.skywars.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import redstone.skywars.api.game.PlayerData;
import redstone.skywars.arena.enumerations.State;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;

public class entityDamage implements Listener {
    private final main m;
    public entityDamage(main m) {
        this.m = m;
    }
    @EventHandler
    public void event(EntityDamageEvent e) {
        // Players waiting in a cage or counting down can't be hurt. Damage outside a game, or once
        // the arena has started, is left alone.
        if(e.getEntity() instanceof Player) {
            PlayerData pd = new getPlayerData((Player) e.getEntity());
            if(pd.inGame() && new manager().getArena(pd.getArenaName()).getState() != State.Started) {
                e.setCancelled(true);
            }
        }
    }
}
