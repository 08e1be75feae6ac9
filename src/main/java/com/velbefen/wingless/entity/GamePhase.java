package com.velbefen.wingless.entity;

/**
 * фаза забега
 */
public final class GamePhase {

	/**
	 * Values are compared as plain ints in Stats.phase; a run goes READY, RUNNING (and PAUSED), then
	 * GAME_OVER. TUTORIAL is only set by a bird contact while SpawnUtil.tutorialMode is on.
	 */
	public static final int READY = 1, RUNNING = 2, PAUSED = 3, GAME_OVER = 4, TUTORIAL = 5;

}
