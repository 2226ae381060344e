/*
 * Turns clicks with a game item into actions for a player in a game: the team selector opens the
 * team menu, and the quit item removes the player from the arena. Items are recognised only by
 * their display name, a chat colour plus a string from the messages file, so any item with the
 * same name acts the same.
 */
package redstone.skywars.listeners.entity;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.arena.arena;
import redstone.skywars.inventory.inventory;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class playerInteract implements Listener {
    private final main m;
    public playerInteract(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        PlayerData pd = new getPlayerData(p);
        // The arena object is built from the stored name before the inGame check, but it is only
        // used when the quit item is clicked.
        Arena a = new arena(pd.getArenaName());
        if(pd.inGame()) {
            if(e.hasItem()) {
                if(e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasDisplayName()) {
                    if(e.getItem().getItemMeta().getDisplayName().equals(ChatColor.YELLOW+yaml.mess.getString("selectteam"))) {
                        e.setCancelled(true);
                        inventory.select(p);
                    }
                    if(e.getItem().getItemMeta().getDisplayName().equals(ChatColor.RED+yaml.mess.getString("quit"))) {
                        e.setCancelled(true);
                        a.remove(p,false);
                    }
                }
            }
        }
    }
}
