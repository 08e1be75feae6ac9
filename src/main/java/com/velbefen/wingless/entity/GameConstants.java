package com.velbefen.wingless.entity;

/**
 * состояние корабля
 */
public final class GameConstants {

	/**
	 * The player state in Level.state, 1 to 11; ItemTypeSwitchMap indexes it with state - 1. Each
	 * bonus has an active state and an ending state that flashes before NORMAL returns: SHIELD is
	 * the speed boost, SHOOT the ice, MAGNET the shooting, DOUBLE_COIN the double coins and SPEED
	 * the magnet.
	 */
	public static final int NORMAL = 1, SHIELD = 2, SHIELD_ENDING = 3, SHOOT = 4, SHOOT_ENDING = 5,
			MAGNET = 6, MAGNET_ENDING = 7, DOUBLE_COIN = 8, DOUBLE_COIN_ENDING = 9, SPEED = 10,
			SPEED_ENDING = 11;

}
