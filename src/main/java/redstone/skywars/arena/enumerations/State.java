/*
 * Stages an arena's game passes through, plus an Undefined value.
 */
package redstone.skywars.arena.enumerations;

public enum State {
	Waiting ,
	Starting,
	Started,
	Ending,
	Undefined
}
