package redstone.skywars.listeners.entity;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;

public class playerItemDrop implements Listener {
    private final main m;
    public playerItemDrop(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        PlayerData pd = new getPlayerData(p);
        new manager();
        if(pd.inGame()) {
            if(e.getItemDrop().getItemStack().hasItemMeta()) {
                String dn = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();
                // Dropping the team selector or quit item is cancelled. These names are fixed
                // here, while playerInteract and click read theirs from the messages file, so both
                // must agree.
                if(dn.equals(ChatColor.YELLOW+"Выбрать остров")) {
                    e.setCancelled(true);
                }
                if(dn.equals(ChatColor.RED+"Выйти")) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
