/*
 * Runs one SkyWars arena whose whole state lives in the shared yaml configurations. The maps
 * entries keyed by the arena name hold flags and team layout, and the data entries keyed by player
 * name hold each player's arena, team and damager. Only the name is kept in the object, so a new
 * instance per call works and every read sees the latest stored values. A round moves from add,
 * which starts the countdown, through start, then remove and checkForAlone until fewer than two
 * teams remain, and finally stop, which clears and resets the map. Most actions also write
 * last.case, last.value and last.value0 into li and save all files.
 */
package redstone.skywars.arena;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import redstone.skywars.api.game.Arena;
import redstone.skywars.api.game.Corners;
import redstone.skywars.api.game.PlayerData;
import redstone.skywars.api.game.Team;
import redstone.skywars.arena.enumerations.State;
import redstone.skywars.arena.enumerations.Type;
import redstone.skywars.counter.countdown;
import redstone.skywars.game.manager;
import redstone.skywars.inventory.inventory;
import redstone.skywars.player.getPlayerData;
import redstone.skywars.scoreboard.scoreboard;
import redstone.skywars.world.map;
import redstone.skywars.yaml;

public class arena implements Arena {
  /**
   * Arena name: the prefix of every maps key and the value compared against each player's stored
   * arena.
   */
  String name;

  public arena(String name) {
    this.name = name;
  }
  
  /**
   * These flags make getState report Waiting, and teams.amount starts at 0, so the reset below
   * runs map.reset in create mode. The name is appended to the playlist without checking, so it
   * appears twice if it was already there.
   */
  public void create(Player author, int teamSize) {
    yaml.maps.set(this.name + ".started", false);
    yaml.maps.set(this.name + ".counting", false);
    yaml.maps.set(this.name + ".ending", false);
    yaml.maps.set(this.name + ".author", author.getName());
    yaml.maps.set(this.name + ".teams.amount", 0);
    yaml.maps.set(this.name + ".teams.size", teamSize);
    String listName = "playlist";
    List<String> lst = yaml.pl.getStringList(listName);
    lst.add(this.name);
    yaml.pl.set(listName, lst);
    reset();
    yaml.li.set("last.case", "MAP_CREATE");
    yaml.li.set("last.value", this.name);
    yaml.li.set("last.value0", author.getName());
    yaml.save();
  }
  
  /**
   * Create mode applies while teams.amount is below 1, for example 0 right after create; the
   * stored author is passed along.
   */
  public void reset() {
    boolean createMode = false;
    if (yaml.maps.getInt(this.name + ".teams.amount") < 1) {
      createMode = true;
    }
    map.reset(this.name, createMode, yaml.maps.getString(this.name + ".author"), 0);
    yaml.save();
  }
  
  /**
   * With no teams defined this only saves; otherwise map.reset runs with a last argument of 1
   * instead of the 0 that reset passes.
   */
  public void removeCages() {
    boolean createMode = false;
    if (yaml.maps.getInt(this.name + ".teams.amount") < 1) {
      createMode = true;
    }
    if (!createMode) {
      map.reset(this.name, false, yaml.maps.getString(this.name + ".author"), 1);
    }
    yaml.save();
  }
  
  /**
   * Collects names, not Player objects, of online players whose stored arena equals this name
   * ignoring case; offline members are not included.
   */
  public List getPlayers() {
    ArrayList<String> players = new ArrayList<>();
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena")
        .equalsIgnoreCase(this.name)) {
        players.add(player.getName());
      }
    } 
    return players;
  }
  
  public int getOnline() {
    int amount = 0;
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena")
        .equalsIgnoreCase(this.name))
        amount++; 
    } 
    return amount;
  }
  
  /**
   * A missing size reads as 0 and gives Undefined; 1 gives Solo and 2 or more gives Teams.
   */
  public Type getType() {
    Type type = Type.Undefined;
    if (yaml.maps.getInt(this.name + ".teams.size") == 1)
      type = Type.Solo; 
    if (yaml.maps.getInt(this.name + ".teams.size") > 1)
      type = Type.Teams; 
    return type;
  }
  
  /**
   * Each call builds a new object from the arena name and team id, and getCorners does the same
   * from the name alone.
   */
  public Team getTeam(int teamId) {
    return new team(this.name, teamId);
  }
  
  public Corners getCorners() {
    return new getCorners(this.name);
  }
  
  /**
   * Later checks override earlier ones, so the priority is ending, then started, then counting,
   * then waiting. Example: started=false and counting=true yields Starting; if ending is also true
   * the result is Ending.
   */
  public State getState() {
    State state = State.Undefined;
    if (!yaml.maps.getBoolean(this.name + ".started"))
      state = State.Waiting; 
    if (yaml.maps.getBoolean(this.name + ".counting"))
      state = State.Starting; 
    if (yaml.maps.getBoolean(this.name + ".started"))
      state = State.Started; 
    if (yaml.maps.getBoolean(this.name + ".ending"))
      state = State.Ending; 
    return state;
  }
  
  /**
   * True only when the first player's stored arena matches this name ignoring case and both stored
   * team numbers are equal.
   */
  public boolean isTeammate(Player player, Player anotherPlayer) {
    if (yaml.data.getString(player.getName() + ".arena").equalsIgnoreCase(this.name))
      return (yaml.data.getInt(player
          .getName() + ".team") == yaml
          .data.getInt(anotherPlayer.getName() + ".team")); 
    return false;
  }
  
  public String getName() {
    return this.name;
  }
  
  public int getTeamSize() {
    return yaml.maps.getInt(this.name + ".teams.size");
  }
  
  /**
   * Uses the configured leaved message as the text after the player's name.
   */
  public void remove(Player player, boolean spectate) {
    remove(player, yaml.mess
        .getString("leaved"), spectate);
  }
  
  /**
   * The name must match exactly, case-sensitive unlike the other lookups, and must not be none, so
   * a second call for the same player does nothing.
   */
  public void remove(Player player, String message, boolean spectate) {
    PlayerData pd = new getPlayerData(player);
    if (pd.getArenaName().equals(this.name) && !pd.getArenaName().equals("none")) {
      yaml.data.set(player.getName() + ".arena", "none");
      // The last damager is read before it is cleared so that it can go into the li record.
      String damagerName = pd.getLastDamager();
      yaml.data.set(player.getName() + ".damager", "none");
      // A null lookup means the player is offline; instead of changing their game mode, a
      // terminate flag is stored for later handling.
      if (Bukkit.getPlayer(player.getName()) != null) {
        Location spawn = (new manager()).getSpawn().getLocation();
        inventory.prepare(player);
        // Spectators stay where they are in spectator mode; everyone else returns to the shared
        // spawn and gets their saved inventory back.
        if (spectate) {
          player.setGameMode(GameMode.SPECTATOR);
          player.setAllowFlight(true);
          player.setFlying(true);
          yaml.data.set(player.getName() + ".spectator", true);
        } else {
          player.setGameMode(GameMode.SURVIVAL);
          player.teleport(spawn);
          inventory.load(player);
        } 
        yaml.li.set("last.case", "MAP_PLAYER_REMOVE_ONLINE");
        yaml.li.set("last.value", player.getName());
        yaml.li.set("last.value0", damagerName);
        yaml.save();
      } else {
        yaml.data.set(player.getName() + ".terminate", true);
        yaml.li.set("last.case", "MAP_PLAYER_REMOVE_OFFLINE");
        yaml.li.set("last.value", player.getName());
        yaml.li.set("last.value0", damagerName);
        yaml.save();
      } 
      // Sent after the stored arena was set to none, so the leaving player does not receive it.
      broadcastMessage(player.getName() + " " + message);
      // Only a departure during a running round can end the game here.
      if (getState() == State.Started)
        checkForAlone(); 
    } 
  }
  
  /**
   * Fewer than two teams with anyone online ends the game. The win title is shown, the arena is
   * Ending, and stop runs 120 ticks later (6 s at 20 ticks per second).
   */
  public void checkForAlone() {
    // Runs in every state except Waiting. Example: teams.amount 3 with players online only in team
    // 2 counts 1 team, which is below 2.
    if (getState() != State.Waiting) {
      int teams = 0;
      for (int t = 0; t < getTeamsAmount(); t++) {
        Team team = getTeam(t);
        if (team.getOnline() > 0)
          teams++; 
      } 
      if (teams < 2) {
        yaml.maps.set(this.name + ".ending", true);
        declare(ChatColor.GOLD + yaml.mess.getString("wintitle"), "");
        Plugin plug = Bukkit.getPluginManager().getPlugin("SkyWars");
        Bukkit.getServer().getScheduler().runTaskTimer(plug, new Runnable() {
              public void run() {
                arena.this.stop();
              }
            },  120L, -1L);
      } 
    } 
  }
  
  /**
   * Places the player in the lowest-numbered team whose online count is below the team size;
   * selected stops later teams from also taking them. Example with size 2: team 0 has 2 online and
   * team 1 has 1, so team 1 is chosen. If every team is full nothing changes, but the
   * MAP_PLAYER_ADD record is still written.
   */
  public void add(Player player) {
    boolean selected = false;
    for (int t = 0; t < getTeamsAmount(); t++) {
      Team team = getTeam(t);
      if (team.getOnline() < getTeamSize() && !selected) {
        selected = true;
        // Stored before the broadcast, so getOnline already counts this player, for example 3/4
        // for two teams of two.
        yaml.data.set(player.getName() + ".arena", this.name);
        yaml.data.set(player.getName() + ".team", t);
        yaml.data.set(player.getName() + ".spectate.target", this.name);
        // The current inventory is saved before prepare, so that remove and clear can restore it
        // with inventory.load.
        inventory.save(player);
        inventory.prepare(player);
        inventory.hotbarMenu(player);
        player.teleport(team.getCage().getLocation());
        player.sendTitle(ChatColor.BLUE + this.name, "");
        broadcastMessage(player.getName() + " " + yaml.mess
            .getString("join") + " " + ChatColor.GRAY + 
            getOnline() + "/" + getTeamsAmount() * getTeamSize());
        scoreboard.invoke(player);
        countdown.start(this);
      } 
    } 
    yaml.li.set("last.case", "MAP_PLAYER_ADD");
    yaml.li.set("last.value", player.getName());
    yaml.li.set("last.value0", "");
    yaml.save();
  }
  
  public int getTeamsAmount() {
    return yaml.maps.getInt(this.name + ".teams.amount");
  }
  
  /**
   * counting is cleared and started is set first, so getState reports Started from here on.
   */
  public void start() {
    yaml.maps.set(this.name + ".counting", false);
    yaml.maps.set(this.name + ".started", true);
    // Players are looked up by the names getPlayers returns, which are online at the time of the
    // call.
    for (int p = 0; p < getPlayers().size(); p++) {
      Player player = Bukkit.getPlayer(String.valueOf(getPlayers().get(p)));
      inventory.prepare(player);
      player.setGameMode(GameMode.SURVIVAL);
      player.closeInventory();
      // A heal effect lasting 120 ticks at amplifier 10.
      player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 120, 10));
      declare(ChatColor.GREEN + yaml.mess.getString("starttitle"), "");
    } 
    // Cages are removed only after every player has been prepared and switched to survival.
    removeCages();
    yaml.li.set("last.case", "MAP_START");
    yaml.li.set("last.value", this.name);
    yaml.li.set("last.value0", "");
    yaml.save();
  }
  
  /**
   * ending is true from the win in checkForAlone until clear and reset have run, so getState
   * reports Ending during that window.
   */
  public void stop() {
    // Set here as well, so a stop that checkForAlone did not trigger still passes through Ending.
    yaml.maps.set(this.name + ".ending", true);
    yaml.maps.set(this.name + ".started", false);
    clear();
    reset();
    yaml.maps.set(this.name + ".ending", false);
    yaml.li.set("last.case", "MAP_STOP");
    yaml.li.set("last.value", this.name);
    yaml.li.set("last.value0", "");
    yaml.save();
  }
  
  /**
   * Sends every online member back to the shared spawn in survival with their saved inventory,
   * setting their arena to none first. Online spectators whose spectate target is this arena get
   * checkForTerminate, whether or not they are still members.
   */
  public void clear() {
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena").equalsIgnoreCase(this.name)) {
        yaml.data.set(player.getName() + ".arena", "none");
        Location spawn = (new manager()).getSpawn().getLocation();
        player.teleport(spawn);
        inventory.prepare(player);
        player.setGameMode(GameMode.SURVIVAL);
        inventory.load(player);
      } 
      PlayerData pd = new getPlayerData(player);
      if (pd.isSpectator() && 
        yaml.data.getString(player
          .getName() + ".spectate.target").equalsIgnoreCase(this.name))
        pd.checkForTerminate(); 
    } 
    yaml.save();
  }
  
  /**
   * Only online players whose stored arena matches, ignoring case, receive it; declare and
   * playSound filter in the same way.
   */
  public void broadcastMessage(String message) {
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena").equalsIgnoreCase(this.name))
        player.sendMessage(message); 
    } 
  }
  
  public void declare(String message, String subtitle) {
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena").equalsIgnoreCase(this.name))
        player.sendTitle(message, subtitle); 
    } 
  }
  
  public void playSound(Sound sound) {
    for (Player player : Bukkit.getOnlinePlayers()) {
      if (yaml.data.getString(player.getName() + ".arena").equalsIgnoreCase(this.name)) {
        Location loc = player.getLocation();
        // Volume and pitch 1.0, at each player's own position.
        player.playSound(loc, sound, 1.0F, 
            1.0F);
      } 
    } 
  }
}
