package com.velbefen.wingless.entity;

/**
* состояние босса - на холостом ходу или атака
 */
public final class BossState {

	/**
	 * Values are compared as plain ints in Boss.state; they start at 1, so a zero state matches
	 * neither.
	 */
	public static final int IDLE = 1, ATTACK = 2;

}
