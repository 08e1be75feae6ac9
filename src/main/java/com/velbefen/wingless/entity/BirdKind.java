package com.velbefen.wingless.entity;

/**
 * состояние птицы
 */
public final class BirdKind {

	/**
	 * Values are compared as plain ints in Drone.kind: IDLE flies normally, FLYING is knocked away by
	 * a shot, BROKEN is a shattered ice cube. STOPPING is never assigned.
	 */
	public static final int IDLE = 1, FLYING = 2, BROKEN = 3, STOPPING = 4;

}
