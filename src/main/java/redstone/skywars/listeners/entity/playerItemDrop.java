/*
 * Stops players in a game from dropping the team selector and the quit item, which are recognised
 * by their coloured display names.
 */
package redstone.skywars.listeners.entity;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

import redstone.skywars.api.game.PlayerData;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class playerItemDrop implements Listener {
    private final main m;
    public playerItemDrop(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        PlayerData pd = new getPlayerData(p);
        // Players outside a game, whose stored arena is 'none', can drop anything.
        if(pd.inGame()) {
            // Items without meta or without a display name can always be dropped, and this check
            // also guards the getItemMeta and getDisplayName calls below.
            if(e.getItemDrop().getItemStack().hasItemMeta() && e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) {
                String dn = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();
                // Dropping the team selector or quit item is cancelled. The names come from the
                // messages file, as in playerInteract and click.
                if(dn.equals(ChatColor.YELLOW+yaml.mess.getString("selectteam"))) {
                    e.setCancelled(true);
                }
                if(dn.equals(ChatColor.RED+yaml.mess.getString("quit"))) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
