/*
 * One team of an arena: its size, online count, cage and players, plus adding players and sending
 * messages.
 */
package redstone.skywars.api.game;

import java.util.List;

import org.bukkit.entity.Player;

public interface Team {
  int getSize();
  
  int getOnline();
  
  Cage getCage();
  
  List getPlayers();
  
  void add(Player player);
  
  void create();
  
  void broadcastMessage(String message);
}
