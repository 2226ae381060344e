/*
 * Drives the pre-game countdown for an arena. start begins a chain only when enough players are
 * online and no chain is running, using the arena's "counting" flag in yaml.maps as a lock. Each
 * repeat step re-checks the player count and either schedules the next step, aborts, or starts the
 * game, clearing the flag in both end cases.
 */
package redstone.skywars.counter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.plugin.Plugin;

import redstone.skywars.api.game.Arena;
import redstone.skywars.yaml;

public class countdown {
	
	public static void start(final Arena arena) {
		// Requires two full teams' worth of players, for example 2 players when the team size is
		// 1.
		if(arena.getOnline()>=arena.getTeamSize()*2) {
			if(!yaml.maps.getBoolean(arena.getName()+".counting")) {
				yaml.maps.set(arena.getName()+".counting", true);
				int number=yaml.gen.getInt("general.countdown");
				repeat(arena,number);
			}
		}
	}
	
	// Runs once after one second and schedules the next step itself
	public static void repeat(final Arena arena,final int number) {
		 Plugin plug = Bukkit.getPluginManager().getPlugin("SkyWars");
		Bukkit.getServer().getScheduler().runTaskTimer(plug, new Runnable() {
			
				@Override
				public void run() {
					if(number>0) {
						if(arena.getOnline()>=arena.getTeamSize()*2) {
							arena.broadcastMessage(ChatColor.YELLOW+yaml.mess.getString("countdown")+" "+number);
							arena.playSound(Sound.ENTITY_PAINTING_PLACE);
							repeat(arena,number-1);
						}else {
							arena.broadcastMessage(ChatColor.RED+yaml.mess.getString("needmore"));
							yaml.maps.set(arena.getName()+".counting", false);
							
						}
					 
					 }else {
						 // Reached one second after the step that showed 1. With general.countdown
						 // at 10, the players see 10 down to 1, and the arena starts about 11
						 // seconds after start.
						 arena.start();
						 yaml.maps.set(arena.getName()+".counting", false);
						 arena.broadcastMessage(ChatColor.YELLOW+yaml.mess.getString("cageopen"));
					 }
				}
		 }, 20L,-1L);
	}
	
	

}
