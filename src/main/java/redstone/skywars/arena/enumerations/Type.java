/*
 * Kinds of arena, solo or team play, plus an Undefined value.
 */
package redstone.skywars.arena.enumerations;

public enum Type {
	Solo,
	Teams,
	Undefined,
}
