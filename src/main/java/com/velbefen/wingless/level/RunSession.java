package com.velbefen.wingless.level;

import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.GameRef;
import com.velbefen.wingless.assets.MissionCounter;
import com.velbefen.wingless.entity.CeilingSpikes;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.FloorSpikes;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.game.world.entity.Pickup;
import com.velbefen.wingless.game.world.entity.Player;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.entity.Stats;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

/**
 * Holds one run's lifecycle: reset() readies the next run and finishInterrupted() is not here;
 * finishRun() ends play, folds results into GameData and unlocks tiers.
 */
public final class RunSession {

    public StoreAssets world;
    public l camera;
    public Boolean ended;
    public CollisionHelper collision;

    public RunSession(StoreAssets store, l cam) {
        world = store;
        camera = cam;
        ended = false;
        collision = new CollisionHelper();
    }


    // ─── Restart current run ────────────────────────────
    public final void reset() {
        StoreAssets w = world;

        // increase run count
        GameData data = GameData.getInstance();
        // gamesPlayed is counted when a run is reset, not when it ends, and flushed at once so it
        // persists even if the run never finishes.
        data.gamesPlayed = GameData.getInstance().gamesPlayed + 1;
        data.prefs.putInteger("gamesPlayed", data.gamesPlayed);
        data.prefs.flush();

        // stats + phase
        Stats stats = w.inputHandler;
        stats.phase = GamePhase.READY;
        // Every counter goes back to 0 so finishRun() computes the next score only from this run.
        stats.health = 0;
        stats.fallSpeed = 0.0F;
        stats.score = 0;
        stats.level = 0;
        stats.lives = 0;
        stats.invincible = false;
        w.storeState.reset();

        FloorSpikes floor = w.storeConfig;
        // Segments are cleared before arrange so spikes are rebuilt from their start position
        // rather than appended to the old layout.
        floor.segments.clear();
        floor.arrange(floor.startPosition);
        CeilingSpikes ceiling = w.shaderBatch;
        ceiling.segments.clear();
        ceiling.arrange(ceiling.startPosition);

        DroneManager drones = w.speedItems;
        Iterator iterator = drones.registry.groups.iterator();
        while (iterator.hasNext()) {
            // Every pooled drone is deactivated, not only those in active, so nothing from the
            // last run stays live.
            for (Drone drone : (Iterable<Drone>) (a_2) iterator.next()) {
                drone.deactivate();
            }
        }
        drones.active.clear();
        DroneSpawner droneSpawner = drones.spawner;
        droneSpawner.started = false;
        // The drone spawner restarts at wave 1 with a 1350 delay and spawned 0; these must match a
        // fresh run's first wave.
        droneSpawner.clock.delay = 1350.0F;
        droneSpawner.wave = 1;
        droneSpawner.spawned = 0;
        drones.running = false;

        w.priceTags.running = false;

        PickupManager pickups = w.purchaseHandler;
        Iterator pickupIterator = pickups.groups.iterator();
        while (pickupIterator.hasNext()) {
            for (Pickup pickup : (Iterable<Pickup>) (a_2) pickupIterator.next()) {
                pickup.deactivate();
            }
        }
        pickups.active.clear();
        PickupSpawner pickupSpawner = pickups.spawner;
        pickupSpawner.started = false;
        // Pickups restart with a 3000 delay and stopped, so none appear until the spawner is
        // started again.
        pickupSpawner.clock.delay = 3000.0F;
    }


    // ─── Session over: stop play, save scores ───────────
    public final void finishRun() {
        StoreAssets w = world;

        AudioHelper.playIfSoundOn(w.magnetButtonTexture);

        w.speedItems.stop();
        w.priceTags.effect.stop();

        Player player = w.storeState;
        // Switching the play mode and zeroing speed freezes the player before the phase becomes
        // GAME_OVER.
        player.animation.playMode = com.badlogic.gdx.graphics.g2d.c.c;
        player.motion.speed = 0.0F;
        w.inputHandler.phase = GamePhase.GAME_OVER;

        // build final score
        int base   = w.inputHandler.health * 499 + w.inputHandler.score * 1997;
        int depth  = (int) (w.inputHandler.fallSpeed * 20);
        // The final score is stored in the lives field; the high score check, the highScore save
        // and the height tiers all read it from there.
        w.inputHandler.lives = base + depth;

        // The invincible field here marks a new high score; it is compared before highScore is
        // updated below, so the order matters.
        w.inputHandler.invincible = false;
        if (w.inputHandler.lives > GameData.getInstance().highScore)
            w.inputHandler.invincible = true;

        GameData data = GameData.getInstance();

        // run summary stats
        if (GameData.getInstance().bestDistanceInOneTime < w.dialogs.stats.inputHandler.fallSpeed) {
            data.bestDistanceInOneTime = (int) w.dialogs.stats.inputHandler.fallSpeed;
            data.prefs.putInteger("statsBestDistanceOneTime", data.bestDistanceInOneTime);
            data.prefs.flush();
        }

        if (GameData.getInstance().bestCoinsInOneTime < w.dialogs.stats.inputHandler.health) {
            data.bestCoinsInOneTime = w.dialogs.stats.inputHandler.health;
            data.prefs.putInteger("statsBestCoinsOneTime", data.bestCoinsInOneTime);
            data.prefs.flush();
        }

        if (GameData.getInstance().bestBirdsInOneTime < w.dialogs.stats.inputHandler.score) {
            data.bestBirdsInOneTime = w.dialogs.stats.inputHandler.score;
            data.prefs.putInteger("statsBestBirdsOneTime", data.bestBirdsInOneTime);
            data.prefs.flush();
        }

        // lifetime stats
        data.distanceLifetime = GameData.getInstance().distanceLifetime + (int) w.dialogs.stats.inputHandler.fallSpeed;
        data.prefs.putInteger("statsBestDistanceLifeTime", data.distanceLifetime);
        data.prefs.flush();
        data.coinsLifetime = GameData.getInstance().coinsLifetime + w.dialogs.stats.inputHandler.health;
        data.prefs.putInteger("statsBestCoinsLifeTime", data.coinsLifetime);
        data.prefs.flush();
        data.birdsLifetime = GameData.getInstance().birdsLifetime + w.dialogs.stats.inputHandler.score;
        data.prefs.putInteger("statsBestBirdsLifeTime", data.birdsLifetime);
        data.prefs.flush();

        // total coins + high score
        GameData.getInstance().saveTotalCoins(GameData.getInstance().totalCoins + w.dialogs.stats.inputHandler.health);

        if (GameData.getInstance().highScore < w.dialogs.stats.inputHandler.lives) {
            data.highScore = w.dialogs.stats.inputHandler.lives;
            data.prefs.putInteger("highScore", data.highScore);
            data.prefs.flush();
        }

        // achievements: each flag is set once its threshold is reached
        MissionCounter m = w.rewardHandler;

        // Each tier is unlocked only while its flag is still 0, so repeated runs past a threshold
        // do not unlock it again.
        if (GameData.getInstance().distanceTier1 == 0
                && m.stats.inputHandler.fallSpeed >= 3000) GameData.getInstance().unlockDistanceTier1(1);
        if (GameData.getInstance().distanceTier2 == 0
                && m.stats.inputHandler.fallSpeed >= 10000) GameData.getInstance().unlockDistanceTier2(1);
        if (GameData.getInstance().distanceTier3 == 0
                && m.stats.inputHandler.fallSpeed >= 50000) GameData.getInstance().unlockDistanceTier3(1);

        if (GameData.getInstance().lifetimeDistanceTier1 == 0
                && GameData.getInstance().distanceLifetime >= 10000) GameData.getInstance().unlockLifetimeDistanceTier1(1);
        if (GameData.getInstance().lifetimeDistanceTier2 == 0
                && GameData.getInstance().distanceLifetime >= 100000) GameData.getInstance().unlockLifetimeDistanceTier2(1);
        if (GameData.getInstance().lifetimeDistanceTier3 == 0
                && GameData.getInstance().distanceLifetime >= 1000000) GameData.getInstance().unlockLifetimeDistanceTier3(1);

        if (GameData.getInstance().coinTier1 == 0
                && m.stats.inputHandler.health >= 100) GameData.getInstance().unlockCoinTier1(1);
        if (GameData.getInstance().coinTier2 == 0
                && m.stats.inputHandler.health >= 1000) GameData.getInstance().unlockCoinTier2(1);
        if (GameData.getInstance().coinTier3 == 0
                && m.stats.inputHandler.health >= 5000) GameData.getInstance().unlockCoinTier3(1);

        if (GameData.getInstance().lifetimeCoinTier1 == 0
                && GameData.getInstance().coinsLifetime >= 1000) GameData.getInstance().unlockLifetimeCoinTier1(1);
        if (GameData.getInstance().lifetimeCoinTier2 == 0
                && GameData.getInstance().coinsLifetime >= 5000) GameData.getInstance().unlockLifetimeCoinTier2(1);
        if (GameData.getInstance().lifetimeCoinTier3 == 0
                && GameData.getInstance().coinsLifetime >= 50000) GameData.getInstance().unlockLifetimeCoinTier3(1);

        if (GameData.getInstance().birdTier1 == 0
                && m.stats.inputHandler.score >= 20) GameData.getInstance().unlockBirdTier1(1);
        if (GameData.getInstance().birdTier2 == 0
                && m.stats.inputHandler.score >= 100) GameData.getInstance().unlockBirdTier2(1);
        if (GameData.getInstance().birdTier3 == 0
                && m.stats.inputHandler.score >= 1000) GameData.getInstance().unlockBirdTier3(1);

        if (GameData.getInstance().lifetimeBirdTier1 == 0
                && GameData.getInstance().birdsLifetime >= 500) GameData.getInstance().unlockLifetimeBirdTier1(1);
        if (GameData.getInstance().lifetimeBirdTier2 == 0
                && GameData.getInstance().birdsLifetime >= 10000) GameData.getInstance().unlockLifetimeBirdTier2(1);
        if (GameData.getInstance().lifetimeBirdTier3 == 0
                && GameData.getInstance().birdsLifetime >= 50000) GameData.getInstance().unlockLifetimeBirdTier3(1);

        if (GameData.getInstance().depthTier1 == 0
                && m.stats.inputHandler.level >= 10) GameData.getInstance().unlockDepthTier1(1);
        if (GameData.getInstance().depthTier2 == 0
                && m.stats.inputHandler.level >= 30) GameData.getInstance().unlockDepthTier2(1);
        if (GameData.getInstance().depthTier3 == 0
                && m.stats.inputHandler.level >= 100) GameData.getInstance().unlockDepthTier3(1);

        // Height tiers test the combined final score kept in lives, not a height counter.
        if (GameData.getInstance().heightTier1 == 0
                && m.stats.inputHandler.lives >= 100000) GameData.getInstance().unlockHeightTier1(1);
        if (GameData.getInstance().heightTier2 == 0
                && m.stats.inputHandler.lives >= 1000000) GameData.getInstance().unlockHeightTier2(1);
        if (GameData.getInstance().heightTier3 == 0
                && m.stats.inputHandler.lives >= 50000000) GameData.getInstance().unlockHeightTier3(1);

        // ad every 6th game
        GameRef game = w.game;
        // Counts come from reset(), which bumps gamesPlayed at the start of each run, so with ads
        // on one is shown on runs 6, 12, 18 and so on.
        if (GameData.getInstance().adsDisplay
                && GameData.getInstance().gamesPlayed % 6 == 0)
            game.app.showAd();
    }
}
