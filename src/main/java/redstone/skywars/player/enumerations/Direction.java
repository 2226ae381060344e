package redstone.skywars.player.enumerations;

/**
 * Selection axes; getSelection builds its key from the constant's name, so they stay x, y and z.
 */
public enum Direction {
	x,
	y,
	z
}
