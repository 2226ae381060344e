/*
 * Handles player inventories around a game. save and load are a pair: load reads back exactly the
 * yaml.invs keys that save wrote under the player's name, so a key changed in one must change in
 * the other. prepare wipes the player's inventory and stats for play, which is why a save is
 * needed before it for anything to be restored later. select and hotbarMenu build the
 * team-selection menu and the hotbar items that lead to it, with labels taken from yaml.mess.
 * giveBook hands admins a written help book.
 */
package redstone.skywars.inventory;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.arena.arena;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.yaml;

public class inventory {
	@SuppressWarnings("deprecation")
	public static void save(Player player) {
		PlayerInventory inv=player.getInventory();
		// Slots 0 to 35 are stored, and load restores the same range; armor is stored under its
		// own keys.
		for(int i=0;i<36;i++) {
			yaml.invs.set(player.getName()+".inv.cell"+i, inv.getItem(i));
		}
		yaml.invs.set(player.getName()+".inv.armor.helmet", inv.getHelmet());
		yaml.invs.set(player.getName()+".inv.armor.chestplate", inv.getChestplate());
		yaml.invs.set(player.getName()+".inv.armor.leggings", inv.getLeggings());
		yaml.invs.set(player.getName()+".inv.armor.boots", inv.getBoots());
		// The game mode is stored as its numeric value, and load turns it back with
		// GameMode.getByValue.
		yaml.invs.set(player.getName()+".other.gamemode", player.getGameMode().getValue());
		yaml.invs.set(player.getName()+".other.level", player.getLevel());
		yaml.invs.set(player.getName()+".other.exp",player.getExp());
		// Only save writes the file; load changes nothing on disk.
		yaml.save();
	}
	
	@SuppressWarnings("deprecation")
	public static void load(Player player) {
		PlayerInventory inv=player.getInventory();
		for(int i=0;i<36;i++) {
			inv.setItem(i, yaml.invs.getItemStack(player.getName()+".inv.cell"+i));
		}
	
		inv.setHelmet(yaml.invs.getItemStack(player.getName()+".inv.armor.helmet"));
		inv.setChestplate(yaml.invs.getItemStack(player.getName()+".inv.armor.chestplate"));
		inv.setLeggings(yaml.invs.getItemStack(player.getName()+".inv.armor.leggings"));
		inv.setBoots(yaml.invs.getItemStack(player.getName()+".inv.armor.boots"));
		player.setGameMode(GameMode.getByValue(yaml.invs.getInt(player.getName()+".other.gamemode")));
		player.setLevel(yaml.invs.getInt(player.getName()+".other.level"));
		// Experience is stored as a float and read back as a double, so load casts it back to
		// float.
		player.setExp((float) yaml.invs.getDouble(player.getName()+".other.exp"));
	}
	public static void prepare(Player player) {
		player.getInventory().clear();
		// Sets full health and hunger, zero levels, no flight and adventure mode.
		player.setHealth(20.0);player.setFoodLevel(20);
		player.setLevel(0);player.setExp(0);
		player.setAllowFlight(false);player.setGameMode(GameMode.ADVENTURE);
	}
	
	public static void giveBook(Player player) {
		ItemStack book=new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta=(BookMeta) book.getItemMeta();
		String page1=ChatColor.DARK_RED + "§lSkyWars help for admins\n"
		+ChatColor.DARK_BLUE+"English version \n\n§l1. What is SkyWars?\n"+ChatColor.BLACK+
		"Skywars is a pvp mini-game on flying islands with filled chests. The last team or player wins.\n\n"
		+ChatColor.DARK_BLUE+"§l2. How to setup a map?\n"+ChatColor.BLACK+
		"Follow the instructions:\n"
		+"  1. Create new void world\n"
		+ "  2. Make a selection like in worldedit:";
		String page2=
		 "  3. Type '"+ChatColor.DARK_GREEN+"/sw pos1"+ChatColor.BLACK+"' in low corner of your map.\n"
		+"  4. '"+ChatColor.DARK_GREEN+"/sw pos2"+ChatColor.BLACK+"' in high corner of your map.\n"
		+"  5. Type '"+ChatColor.DARK_GREEN+"/sw new [Your map name] [Players per team]"+ChatColor.BLACK+
		"' to create the map.\n "+ChatColor.GRAY+"Note: set players per team to 1 to make solo maps.\n"
		+ChatColor.BLACK+
		"  6. Type '"+ChatColor.DARK_GREEN+"/sw setspawn"+ChatColor.BLACK+"' to spawnpoint.";
		
		String page3=ChatColor.DARK_BLUE+"§l3. Map management"+ChatColor.BLACK+"\n"+
		"Type '"+ChatColor.DARK_GREEN+"/sw [start/stop/remove] [Your map name]"+ChatColor.BLACK+
		"' to start/stop/remove the map."
		
		+ChatColor.DARK_BLUE+"\n\n§l4. How to play?"+ChatColor.BLACK+"\n"+
		"Type '"+ChatColor.DARK_GREEN+"/sw join {Your map name?}"+ChatColor.BLACK+"' to join the map.\n"+
		"Also you can jump into the end portal to play.";
		
		String page4=ChatColor.DARK_BLUE+"§l5. Other"+ChatColor.BLACK+"\n"+
		"Type '"+ChatColor.DARK_GREEN+"/sw update"+ChatColor.BLACK+"' to download a fresh copy of this plugin.\n"+
		"Type '"+ChatColor.DARK_GREEN+"/sw uninstall"+ChatColor.BLACK+"' to uninstall this plugin.\n";
		
		ArrayList<String> pages=new ArrayList<>();
		pages.add(page1);pages.add(page2);pages.add(page3);pages.add(page4);
		meta.setTitle("SkyWars help "+ChatColor.DARK_BLUE+"[EN]");meta.setAuthor("SkyWars");
		meta.setPages(pages);book.setItemMeta(meta);
		// Replaces whatever the player holds in the main hand with the book.
		player.getInventory().setItemInHand(book);
		
	}
	
	public static void select(Player player) {
		PlayerData playerData = new getPlayerData(player);
		// Players not in a game get no menu.
		if(playerData.inGame()) {
			// Eighteen slots; with more than eighteen teams, addItem cannot place the extra items
			// and they are left out of the menu.
			Inventory inv=Bukkit.createInventory(null, 18, ChatColor.DARK_BLUE+yaml.mess.getString("teamselecttitle"));
			Arena currentArena=new arena(playerData.getArenaName());
			// Team indices start at 0 while the labels start at 1, so getTeam(0) shows as "#1",
			// for example "#1 1/2" when one of two places is taken.
			for(int i=0;i<currentArena.getTeamsAmount();i++) {
				ItemStack item = new ItemStack(Material.GRASS, 1);
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(ChatColor.YELLOW+yaml.mess.getString("team")+" #"+Integer.toString(i+1)+" "+
				ChatColor.GRAY+currentArena.getTeam(i).getOnline()+"/"+currentArena.getTeamSize());
				item.setItemMeta(itemMeta);
				inv.addItem(item);
			}
			player.openInventory(inv);
		}
	}
	

	
	public static void hotbarMenu(Player player) {
		PlayerInventory inv=player.getInventory();
		ItemStack sword = new ItemStack(Material.IRON_SWORD, 1);
		   
	    ItemMeta swordMeta = sword.getItemMeta();
	    swordMeta.setDisplayName(ChatColor.YELLOW+yaml.mess.getString("selectteam"));
	    sword.setItemMeta(swordMeta);
	    // Slot 0 gets the team-select sword and slot 8 the quit bed, the first and last hotbar
	    // slots.
	    inv.setItem(0, sword);
	    
	    ItemStack bed = new ItemStack(Material.BED, 1);
	    ItemMeta bedMeta = bed.getItemMeta();
	    bedMeta.setDisplayName(ChatColor.RED+yaml.mess.getString("quit"));
	    bed.setItemMeta(bedMeta);
	    inv.setItem(8, bed);
	}
}
