/*
 * Limits commands for players who are in a game or spectating. Only the leave and hub commands
 * pass, unless the player holds skywars.cmds. Spectators have every command cancelled, and an
 * allowed one ends their spectating through checkForTerminate instead. /lobby and /hub also take
 * the player out of their arena and save the yaml data.
 */
package redstone.skywars.listeners.chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.GameManager;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.game.manager;
import redstone.skywars.main;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class commandPreprocess implements Listener {
    private final main m;
    public commandPreprocess(main m) {
        this.m=m;
    }
    @EventHandler
    public void event(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        if(new getPlayerData(p).inGame() || new getPlayerData(p).isSpectator()) {
            String[] allowedCmds = new String[]{"sw leave","leave","lobby","hub"};
            boolean block = true;
            for(String allowedCmd : allowedCmds) {
                // The match is exact, so '/Hub' or '/hub now' counts as blocked.
                if(e.getMessage().equals("/"+allowedCmd)) {
                    block=false;
                }
            }
            if(new getPlayerData(p).isSpectator()) {
                e.setCancelled(true);

                if(block) {
                    // Clearing block here stops the later check from sending a blocked spectator
                    // the hub message a second time.
                    block=false;
                    p.sendMessage(yaml.mess.getString("hub"));
                } else {
                    new getPlayerData(p).checkForTerminate();
                }
            }
            if(p.hasPermission("skywars.cmds")) {
                block=false;
            }
            if(block) {
                e.setCancelled(true);
                p.sendMessage(yaml.mess.getString("hub"));
            }
            // This still runs after the spectator branch cancelled the event, so a spectator's
            // /hub both ends spectating and removes them from the arena.
            if(e.getMessage().equals("/lobby")||e.getMessage().equals("/hub")) {
                GameManager gm = new manager();
                PlayerData pd = new getPlayerData(p);
                Arena a = gm.getArena(pd.getArenaName());
                a.remove(p,false);
                pd.checkForTerminate();
                yaml.save();
            }

        }
    }
}
