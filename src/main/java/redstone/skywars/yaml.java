/*
 * Holds the plugin's configuration as static YamlConfiguration objects that are loaded once from
 * fixed relative paths under plugins/SkyWars when the class initialises and are shared by the
 * other classes. Callers change them in memory, then call save to write all seven back to disk.
 * setup fills in missing defaults, and setupPlayer gives a new player baseline data keys.
 */
package redstone.skywars;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class yaml {
  /**
   * Paths without an extension are still read and written as YAML.
   */
  public static YamlConfiguration data = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/data"));
  public static YamlConfiguration maps = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/maps"));
  public static YamlConfiguration pl = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/playlist.yml"));
  public static YamlConfiguration mess = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/messages.yml"));
  public static YamlConfiguration gen = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/general.yml"));
  public static YamlConfiguration invs = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/inventories"));

  /**
   * Holds the last.case, last.value and last.value0 entries that arena actions write.
   */
  public static YamlConfiguration li = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/listn"));
  
  /**
   * Writes every configuration, including unchanged ones; each write has its own try, so a failed
   * file is logged and the remaining ones are still written.
   */
  public static void save() {
    try {
      maps.save(new File("plugins/SkyWars/maps"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      data.save(new File("plugins/SkyWars/data"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      mess.save(new File("plugins/SkyWars/messages.yml"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      pl.save(new File("plugins/SkyWars/playlist.yml"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      invs.save(new File("plugins/SkyWars/inventories"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      gen.save(new File("plugins/SkyWars/general.yml"));
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      li.save(new File("plugins/SkyWars/listn"));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The default playlist is a one-entry placeholder list and is saved immediately.
   */
  public static void setup() {
    String plpath = "playlist";
    if(!pl.contains(plpath)) {
      String[] lst = new String[] {"mapnamehere"}; 
      pl.set(plpath, lst);
      save();
    }
    
    // The countdown default of 15 stays only in memory until a later save, such as the one below
    // when the messages are rewritten.
    if(!gen.contains("general")) {
      gen.set("general.countdown", 15);
    }
    
    // A missing or different version rewrites all message keys, replacing any edited text, and
    // then saves.
    if(!mess.contains("version") || !mess.getString("version").equalsIgnoreCase("1.0.2")) {
      mess.set("version", "1.0.2");
      mess.set("pos1", "First position set!");
      mess.set("pos2", "Second position set!");
      mess.set("about", "Redstone SkyWars version 1.0.2");
      mess.set("exists", "Map already exists!");
      mess.set("notexists", "This map is not exists!");
      mess.set("noperms", "You haven't got permissions to do that!");
      mess.set("created", "New map successful created!");
      mess.set("removed", "Successful removed!");
      mess.set("noplaying", "You are in lobby!");
      mess.set("teamselecttitle", "Select island");
      mess.set("players", "Players");
      mess.set("start", "Game started!");
      mess.set("started", "Game has beed already started!");
      mess.set("setspawn", "Spawnpoint set!");
      mess.set("stop", "Arena has beed stopped!");
      mess.set("stopped", "Arena has beed already stopped!");
      mess.set("playing", "You are in game!");
      mess.set("gamestarted", "Game started!");
      mess.set("book", "You got a book!");
      mess.set("quit", "Quit");
      mess.set("selectteam", "Select island");
      mess.set("team", "Island");
      mess.set("teamfull", "The island is full. Select another");
      mess.set("starttitle", "Game started!");
      mess.set("wintitle", "You won!");
      mess.set("leaved", "leaved");
      mess.set("join", "joined");
      mess.set("countdown", "Cages will open in");
      mess.set("needmore", "Need more players to start!");
      mess.set("cageopen", "Cages opened!");
      mess.set("youdead", "You dead! Enter /hub to leave");
      mess.set("hub", "Enter /hub to leave");
      mess.set("dead", "dead");
      mess.set("killedby", "killed by");
      mess.set("scoreboard.title", "SkyWars");
      mess.set("scoreboard.online", "Players");
      mess.set("scoreboard.map", "Map");
      mess.set("unknownsubcmd", "Wrong usage! Enter /sw help for help");
      mess.set("update.success", "Plugin successful updated! Reloading...");
      mess.set("update.unavaiable", "Update service is not avaiable yet");
      mess.set("uninstall", "Plugin successful uninstalled!");
      save();
      // Reloading replaces every static reference with a fresh object read from disk, so
      // references that other code still holds to the old objects no longer see later changes.
      data = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/data"));
      maps = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/maps"));
      pl = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/playlist.yml"));
      mess = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/messages.yml"));
      gen = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/general.yml"));
      invs = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/inventories"));
      li = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/listn"));
    }
  }
  
  /**
   * Defaults are written only when the arena key is missing, so existing player data is kept;
   * nothing is saved here. An arena of none is what remove treats as not being in a game.
   */
  public static void setupPlayer(Player player) {
    if(!data.contains(player.getName() + ".arena")) {
      data.set(player.getName() + ".arena", "none");
      data.set(player.getName() + ".team", "none");
      data.set(player.getName() + ".terminate", false);
      data.set(player.getName() + ".spectator", false);
      data.set(player.getName() + ".spectate.target", "none");
      data.set(player.getName() + ".damager", "none");
    }
  }
}
