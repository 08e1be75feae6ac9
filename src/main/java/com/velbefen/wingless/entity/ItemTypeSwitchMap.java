package com.velbefen.wingless.entity;

/**
 * Maps a player state to its case in the bonus timer switch: MAP[state - 1] is the state itself,
 * so NORMAL (1) matches no case.
 */
public final class ItemTypeSwitchMap {

	/**
	 * One entry per state 1 to 11; a state of 0 or 12 indexes out of bounds.
	 */
	public static final int[] MAP = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

}
