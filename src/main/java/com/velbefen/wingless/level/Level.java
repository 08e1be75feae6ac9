package com.velbefen.wingless.level;

import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;

public final class Level {
    public static float maxDistance = 300f;
    public float elapsed;
    public float offsetY;
    public float speedX;
    public float speedY;
    /**
     * Fixed cap of 60 kept alongside the speeds.
     */
    private final float speedLimit = 60;
    private final float heightLimit = 630;
    public DoubleCoinUpgradeButton coinSpawner;
    public MagnetUpgradeButton bulletManager;
    public IceUpgradeButton obstacleSpawner;
    public ShootUpgradeButton scoreCounter;
    public SpeedUpgradeButton powerUpSpawner;


    public Level(DoubleCoinUpgradeButton coinSpawner, MagnetUpgradeButton bulletManager, IceUpgradeButton obstacleSpawner, ShootUpgradeButton scoreCounter, SpeedUpgradeButton powerUpSpawner) {
        this.coinSpawner = coinSpawner;
        this.bulletManager = bulletManager;
        this.obstacleSpawner = obstacleSpawner;
        this.scoreCounter = scoreCounter;
        this.powerUpSpawner = powerUpSpawner;
        // Every new Level starts at offset (0, 0).
        resetPosition();

    }

    /**
     * Zeroes only the offsets; speedX and speedY keep their values.
     */
    public final void resetPosition() {
        elapsed = 0;
        offsetY = 0;
    }
}
