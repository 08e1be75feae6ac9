/*
 * Tracks the spawn timing offsets (elapsed, lastSpawnDistance) and the player and camera x
 * positions, and holds the five upgrade buttons passed in by the caller. The constructor stores
 * the buttons and then zeroes the offsets through resetPosition.
 */
package com.velbefen.wingless.level;

import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;

public final class Level {
    /**
     * spawnInterval is static, so every Level instance shares one value, and a change made
     * anywhere applies to all of them.
     */
    public static float spawnInterval = 300f;
    public float elapsed;
    public float lastSpawnDistance;
    public float playerX;
    public float cameraX;
    private final float speedLimit = 60;
    private final float heightLimit = 630;
    public DoubleCoinUpgradeButton doubleCoinButton;
    public MagnetUpgradeButton magnetButton;
    public IceUpgradeButton iceButton;
    public ShootUpgradeButton shootButton;
    public SpeedUpgradeButton speedButton;


    public Level(DoubleCoinUpgradeButton doubleCoinButton, MagnetUpgradeButton magnetButton, IceUpgradeButton iceButton, ShootUpgradeButton shootButton, SpeedUpgradeButton speedButton) {
        this.doubleCoinButton = doubleCoinButton;
        this.magnetButton = magnetButton;
        this.iceButton = iceButton;
        this.shootButton = shootButton;
        this.speedButton = speedButton;
        resetPosition();

    }

    /**
     * Zeroes only the offsets; playerX and cameraX keep their values.
     */
    public final void resetPosition() {
        elapsed = 0;
        lastSpawnDistance = 0;
    }
}
