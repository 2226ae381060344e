/*
 * Per-player game state: arena and team membership, spectator status, a termination check, the
 * last damager, and a selection read with a size and direction.
 */
package redstone.skywars.api.game;

import redstone.skywars.player.enumerations.Direction;

public interface PlayerData {
  boolean inGame();
  
  boolean isSpectator();
  
  boolean checkForTerminate();
  
  String getArenaName();
  
  int getTeamId();
  
  void setSelection(int selection);
  
  int getSelection(int size, Direction direction);
  
  String getLastDamager();
  
  void setLastDamager(String damager);
}
