/*
 * Looks up arenas by name and exposes the shared spawn and the Listn values.
 */
package redstone.skywars.api.game;

public interface GameManager {
  Arena getArena(String name);
  
  boolean hasArena(String name);
  
  Spawn getSpawn();
  
  boolean hasListn();
  
  String getListnCase();
  
  String getListnValue();
}
