package com.velbefen.wingless.entity;

/**
 * направление полёта
 */
public final class Direction {

	/**
	 * Values are compared as plain ints in Level.direction.
	 */
	public static final int UP = 1, DOWN = 2;

}
