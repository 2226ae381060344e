/*
 * Handles inventory clicks by players in a game. Clicking a team entry in the team menu joins that
 * team if it has room, and clicking the selector or quit item is cancelled so neither can be
 * moved. The cast assumes that the clicker is always a player.
 */
package redstone.skywars.listeners.inventory;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.api.game.Team;
import redstone.skywars.arena.arena;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class click implements Listener {
    private final main m;
    public click(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        PlayerData pd = new getPlayerData(p);
        Arena a = new arena(pd.getArenaName());
        if(pd.inGame()) {
            if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()) {
                String dn = e.getCurrentItem().getItemMeta().getDisplayName();
                // Team entries are named in yellow as the team text, then ' #', then the number.
                // For 'Team #3', splitting on spaces gives '#3' as the second word, so tid is 3
                // and the team index is 2. This works only when the team text has no spaces.
                if(dn.startsWith(ChatColor.YELLOW+yaml.mess.getString("team")+" #")) {
                    String[] sp = dn.split(" ");
                    int tid = Integer.parseInt(sp[1].replace("#",""));
                    Team t = a.getTeam(tid-1);
                    // The player joins only while the team's online count is below its size. The
                    // click is cancelled and the menu closed whether or not the join succeeded.
                    if(t.getOnline()<t.getSize()) {
                        t.add(p);
                    } else {
                        p.sendMessage(ChatColor.RED+yaml.mess.getString("teamfull"));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                }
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
