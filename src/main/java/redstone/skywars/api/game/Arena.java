/*
 * Declares what an arena offers: creating it, adding and removing players, starting, stopping,
 * clearing and resetting a round, and sending messages, titles and sounds to its players, along
 * with its state, type, teams and corners.
 */
package redstone.skywars.api.game;

import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

import redstone.skywars.arena.enumerations.State;
import redstone.skywars.arena.enumerations.Type;

public interface Arena {
  void create(Player player, int size);
  
  List getPlayers();
  
  Type getType();
  
  State getState();
  
  String getName();
  
  Team getTeam(int id);
  
  Corners getCorners();
  
  int getTeamSize();
  
  int getTeamsAmount();
  
  int getOnline();
  
  boolean isTeammate(Player player, Player teammate);
  
  void remove(Player player, boolean spectate);
  
  void remove(Player player, String message, boolean spectate);
  
  void removeCages();
  
  void checkForAlone();
  
  void add(Player player);
  
  void reset();
  
  void start();
  
  void stop();
  
  void clear();
  
  void broadcastMessage(String message);
  
  void declare(String title, String subtitle);
  
  void playSound(Sound sound);
}
