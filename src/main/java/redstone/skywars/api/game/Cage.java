/*
 * Gives the location of a team's cage in an arena.
 */
package redstone.skywars.api.game;

import org.bukkit.Location;

public interface Cage {
  Location getLocation();
}
