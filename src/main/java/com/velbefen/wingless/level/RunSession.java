package com.velbefen.wingless.level;

import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.GameRef;
import com.velbefen.wingless.assets.MissionCounter;
import com.velbefen.wingless.entity.CeilingSpikes;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.FloorSpikes;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.Level;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.entity.Stats;
import com.badlogic.gdx.graphics.l;

import java.util.Iterator;

/**
 * Holds one run's lifecycle: reset() readies the next run and finishInterrupted() is not here;
 * gameOver() ends play, folds results into GameData and unlocks tiers.
 */
public final class RunSession {

    public StoreAssets world;
    public l camera;
    public Boolean touching;
    public CollisionHelper collision;

    public RunSession(StoreAssets store, l cam) {
        world = store;
        camera = cam;
        touching = false;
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
        Stats stats = w.stats;
        stats.phase = GamePhase.READY;
        // Every counter goes back to 0 so gameOver() computes the next score only from this run.
        stats.coins = 0;
        stats.distance = 0.0F;
        stats.birdHits = 0;
        stats.bonuses = 0;
        stats.finalScore = 0;
        stats.newHighScore = false;
        w.player.reset();

        FloorSpikes floor = w.floorSpikes;
        // Spikes are cleared before setPosition so spikes are rebuilt from their start position
        // rather than appended to the old layout.
        floor.spikes.clear();
        floor.setPosition(floor.position);
        CeilingSpikes ceiling = w.ceilingSpikes;
        ceiling.spikes.clear();
        ceiling.setPosition(ceiling.position);

        BirdSprites drones = w.birdSprites;
        Iterator iterator = drones.game.viewport.iterator();
        while (iterator.hasNext()) {
            // Every pooled drone is deactivated, not only those in pickedColumns, so nothing from the
            // last run stays live.
            for (Drone drone : (Iterable<Drone>) iterator.next()) {
                drone.reset();
            }
        }
        drones.pickedColumns.clear();
        PatternSpawner droneSpawner = drones.spawner;
        droneSpawner.started = false;
        // The drone spawner restarts at stage 1 with a 1350 cursor.x and repeats 0; these must match a
        // fresh run's first wave.
        droneSpawner.cursor.x = 1350.0F;
        droneSpawner.stage = 1;
        droneSpawner.repeats = 0;
        drones.frozen = false;

        w.bulletManager.firing = false;

        CoinManager pickups = w.coinManager;
        Iterator pickupIterator = pickups.coinPoolLists.iterator();
        while (pickupIterator.hasNext()) {
            for (Boss pickup : (Iterable<Boss>) pickupIterator.next()) {
                pickup.reset();
            }
        }
        pickups.activeSpawns.clear();
        LevelBuilder pickupSpawner = pickups.spawner;
        pickupSpawner.started = false;
        // Pickups restart with a 3000 startPosition.x and stopped, so none appear until the spawner is
        // started again.
        pickupSpawner.startPosition.x = 3000.0F;
    }


    // ─── Session over: stop play, save scores ───────────
    public final void gameOver() {
        StoreAssets w = world;

        AudioHelper.playIfSoundOn(w.gameOverSound);

        w.birdSprites.stop();
        w.bulletManager.shootSound.c();

        Level player = w.player;
        // Switching the play mode and zeroing speed freezes the player before the phase becomes
        // GAME_OVER.
        player.fallAnimation.b_3 = com.badlogic.gdx.graphics.g2d.c.c;
        player.cursor.x = 0.0F;
        w.stats.phase = GamePhase.GAME_OVER;

        // build final score
        int base   = w.stats.coins * 499 + w.stats.birdHits * 1997;
        int depth  = (int) (w.stats.distance * 20);
        // The final score is stored in finalScore; the high score check, the highScore save
        // and the height tiers all read it from there.
        w.stats.finalScore = base + depth;

        // newHighScore marks a new high score; it is compared before highScore is
        // updated below, so the order matters.
        w.stats.newHighScore = false;
        if (w.stats.finalScore > GameData.getInstance().highScore)
            w.stats.newHighScore = true;

        GameData data = GameData.getInstance();

        // run summary stats
        if (GameData.getInstance().bestDistanceInOneTime < w.coinWallet.assets.stats.distance) {
            data.bestDistanceInOneTime = (int) w.coinWallet.assets.stats.distance;
            data.prefs.putInteger("statsBestDistanceOneTime", data.bestDistanceInOneTime);
            data.prefs.flush();
        }

        if (GameData.getInstance().bestCoinsInOneTime < w.coinWallet.assets.stats.coins) {
            data.bestCoinsInOneTime = w.coinWallet.assets.stats.coins;
            data.prefs.putInteger("statsBestCoinsOneTime", data.bestCoinsInOneTime);
            data.prefs.flush();
        }

        if (GameData.getInstance().bestBirdsInOneTime < w.coinWallet.assets.stats.birdHits) {
            data.bestBirdsInOneTime = w.coinWallet.assets.stats.birdHits;
            data.prefs.putInteger("statsBestBirdsOneTime", data.bestBirdsInOneTime);
            data.prefs.flush();
        }

        // lifetime stats
        data.distanceLifetime = GameData.getInstance().distanceLifetime + (int) w.coinWallet.assets.stats.distance;
        data.prefs.putInteger("statsBestDistanceLifeTime", data.distanceLifetime);
        data.prefs.flush();
        data.coinsLifetime = GameData.getInstance().coinsLifetime + w.coinWallet.assets.stats.coins;
        data.prefs.putInteger("statsBestCoinsLifeTime", data.coinsLifetime);
        data.prefs.flush();
        data.birdsLifetime = GameData.getInstance().birdsLifetime + w.coinWallet.assets.stats.birdHits;
        data.prefs.putInteger("statsBestBirdsLifeTime", data.birdsLifetime);
        data.prefs.flush();

        // total coins + high score
        GameData.getInstance().setCoins(GameData.getInstance().coins + w.coinWallet.assets.stats.coins);

        if (GameData.getInstance().highScore < w.coinWallet.assets.stats.finalScore) {
            data.highScore = w.coinWallet.assets.stats.finalScore;
            data.prefs.putInteger("highScore", data.highScore);
            data.prefs.flush();
        }

        // achievements: each flag is set once its threshold is reached
        MissionCounter missions = w.missionCounter;

        // Each tier is unlocked only while its flag is still 0, so repeated runs past a threshold
        // do not unlock it again.
        if (GameData.getInstance().flyOne3000State == 0
                && missions.assets.stats.distance >= 3000) GameData.getInstance().setFlyOne3000State(1);
        if (GameData.getInstance().flyOne10000State == 0
                && missions.assets.stats.distance >= 10000) GameData.getInstance().setFlyOne10000State(1);
        if (GameData.getInstance().flyOne50000State == 0
                && missions.assets.stats.distance >= 50000) GameData.getInstance().setFlyOne50000State(1);

        if (GameData.getInstance().flyTotal10000State == 0
                && GameData.getInstance().distanceLifetime >= 10000) GameData.getInstance().setFlyTotal10000State(1);
        if (GameData.getInstance().flyTotal100000State == 0
                && GameData.getInstance().distanceLifetime >= 100000) GameData.getInstance().setFlyTotal100000State(1);
        if (GameData.getInstance().flyTotal1000000State == 0
                && GameData.getInstance().distanceLifetime >= 1000000) GameData.getInstance().setFlyTotal1000000State(1);

        if (GameData.getInstance().coinsOne100State == 0
                && missions.assets.stats.coins >= 100) GameData.getInstance().setCoinsOne100State(1);
        if (GameData.getInstance().coinsOne1000State == 0
                && missions.assets.stats.coins >= 1000) GameData.getInstance().setCoinsOne1000State(1);
        if (GameData.getInstance().coinsOne5000State == 0
                && missions.assets.stats.coins >= 5000) GameData.getInstance().setCoinsOne5000State(1);

        if (GameData.getInstance().coinsTotal1000State == 0
                && GameData.getInstance().coinsLifetime >= 1000) GameData.getInstance().setCoinsTotal1000State(1);
        if (GameData.getInstance().coinsTotal5000State == 0
                && GameData.getInstance().coinsLifetime >= 5000) GameData.getInstance().setCoinsTotal5000State(1);
        if (GameData.getInstance().coinsTotal50000State == 0
                && GameData.getInstance().coinsLifetime >= 50000) GameData.getInstance().setCoinsTotal50000State(1);

        if (GameData.getInstance().birdsOne20State == 0
                && missions.assets.stats.birdHits >= 20) GameData.getInstance().setBirdsOne20State(1);
        if (GameData.getInstance().birdsOne100State == 0
                && missions.assets.stats.birdHits >= 100) GameData.getInstance().setBirdsOne100State(1);
        if (GameData.getInstance().birdsOne1000State == 0
                && missions.assets.stats.birdHits >= 1000) GameData.getInstance().setBirdsOne1000State(1);

        if (GameData.getInstance().birdsTotal500State == 0
                && GameData.getInstance().birdsLifetime >= 500) GameData.getInstance().setBirdsTotal500State(1);
        if (GameData.getInstance().birdsTotal1000State == 0
                && GameData.getInstance().birdsLifetime >= 10000) GameData.getInstance().setBirdsTotal1000State(1);
        if (GameData.getInstance().birdsTotal50000State == 0
                && GameData.getInstance().birdsLifetime >= 50000) GameData.getInstance().setBirdsTotal50000State(1);

        if (GameData.getInstance().bonusOne10State == 0
                && missions.assets.stats.bonuses >= 10) GameData.getInstance().setBonusOne10State(1);
        if (GameData.getInstance().bonusOne30State == 0
                && missions.assets.stats.bonuses >= 30) GameData.getInstance().setBonusOne30State(1);
        if (GameData.getInstance().bonusOne100State == 0
                && missions.assets.stats.bonuses >= 100) GameData.getInstance().setBonusOne100State(1);

        // Height tiers test the combined final score kept in finalScore, not a height counter.
        if (GameData.getInstance().scoreOne100000State == 0
                && missions.assets.stats.finalScore >= 100000) GameData.getInstance().setScoreOne100000State(1);
        if (GameData.getInstance().scoreOne1000000State == 0
                && missions.assets.stats.finalScore >= 1000000) GameData.getInstance().setScoreOne1000000State(1);
        if (GameData.getInstance().scoreOne50000000State == 0
                && missions.assets.stats.finalScore >= 50000000) GameData.getInstance().setScoreOne50000000State(1);

        // ad every 6th game
        GameRef game = w.game;
        // Counts come from reset(), which bumps gamesPlayed at the start of each run, so with ads
        // on one is shown on runs 6, 12, 18 and so on.
        if (GameData.getInstance().adsEnabled
                && GameData.getInstance().gamesPlayed % 6 == 0)
            game.app.showInterstitial();
    }
}
