/*
 * Reroutes chat from players who are in a match or spectating: the normal broadcast is cancelled
 * and the message is resent only to matching recipients. Every check reads the player's state
 * again through getPlayerData, backed by the shared yaml data.
 */
package redstone.skywars.listeners.chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class asyncPlayerChat implements Listener {
    private final main m;
    public asyncPlayerChat(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // In-game chat goes only to online players whose stored arena name equals the sender's.
        // The prefix shows the stored team id plus one, so team 0 prints as [1].
        if(new getPlayerData(p).inGame()) {
            e.setCancelled(true);
            String message = ChatColor.GOLD+"["+(new getPlayerData(p).getTeamId()+1)+"] "+ ChatColor.WHITE+e.getPlayer().getName() + ChatColor.GRAY+": "+e.getMessage();
            for(Player player : Bukkit.getOnlinePlayers()) {
                // Recipients outside a game store 'none' as their arena, which never equals an
                // in-game sender's arena, so they are skipped.
                if(new getPlayerData(player).getArenaName().equals(new getPlayerData(p).getArenaName())) {
                    player.sendMessage(message);
                }
            }
        }
        // Spectator chat is cancelled and resent in gray to the spectators with the same spectate
        // target. A player flagged both in game and spectator passes both checks.
        if(new getPlayerData(p).isSpectator()) {
            e.setCancelled(true);
            String message = ChatColor.GRAY+e.getPlayer().getName() + ChatColor.DARK_GRAY+": "+e.getMessage();
            for(Player player : Bukkit.getOnlinePlayers()) {
                if(new getPlayerData(player).isSpectator() && yaml.data.getString(player.getName()+".spectate.target")
                    .equals(yaml.data.getString(p.getName()+".spectate.target"))) {
                    player.sendMessage(message);
                }

            }
        }
    }
}
