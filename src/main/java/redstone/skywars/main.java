package redstone.skywars;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import redstone.skywars.api.game.PlayerData;
import redstone.skywars.listeners.chat.asyncPlayerChat;
import redstone.skywars.listeners.chat.commandPreprocess;
import redstone.skywars.listeners.entity.entityDamage;
import redstone.skywars.listeners.entity.entityDamagebyEntity;
import redstone.skywars.listeners.entity.playerDeath;
import redstone.skywars.listeners.entity.playerInteract;
import redstone.skywars.listeners.entity.playerItemDrop;
import redstone.skywars.listeners.entity.playerQuit;
import redstone.skywars.listeners.inventory.click;
import redstone.skywars.player.getPlayerData;

public class main extends JavaPlugin implements Listener {
    
    //Let's get the plugin's console to print notifications.
    public static final Logger log = Logger.getLogger("Minecraft");
    //Message printed when the plugin is enabled
    public static String welcomeMessage = "RedStone SkyWars successful enabled! Type /sw for more information.";
   //Let's define a String with the output link of our "Update Service".
    public static String updateUrl = "http://updates.example/SkyWars/latest/SkyWars.jar";
    //Char definition
    public static String info_char = "§f[§6➥§f]§7: §f";
    public static String note_char = "§f[§e§l✎§f]§7: §7";
    public static String error_char = "§f[§4§l✗§f]§7: §c";
    public static String success_char = "§f[§2§l✓§f]§7: §f";

    @Override
    public void onEnable() {
        
        //Print plugin's enabled message
        log.info(welcomeMessage);
        
        //Now, we register our events for this plugin
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(new playerDeath(this), this);
        Bukkit.getPluginManager().registerEvents(new click(this), this);
        Bukkit.getPluginManager().registerEvents(new playerInteract(this), this);
        Bukkit.getPluginManager().registerEvents(new entityDamagebyEntity(this), this);
        Bukkit.getPluginManager().registerEvents(new playerItemDrop(this), this);
        Bukkit.getPluginManager().registerEvents(new entityDamage(this), this);
        Bukkit.getPluginManager().registerEvents(new playerQuit(this), this);
        Bukkit.getPluginManager().registerEvents(new asyncPlayerChat(this), this);
        Bukkit.getPluginManager().registerEvents(new commandPreprocess(this), this);
        
        //And then, we attach our "command class" to our command "sw"
        getCommand("sw").setExecutor(new command(this));
        
        //Load yaml files.
        yaml.setup();
        
        //Load xaml file.
        xaml.setup();
        
        //Players already online (a reload) get their data entry too.
        for(Player player : Bukkit.getOnlinePlayers()) yaml.setupPlayer(player);
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        PlayerData pd = new getPlayerData(e.getPlayer());
        pd.checkForTerminate();
        yaml.setupPlayer(e.getPlayer());
        yaml.save();
    }
    
}
