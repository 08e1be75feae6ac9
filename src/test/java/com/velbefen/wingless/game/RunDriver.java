package com.velbefen.wingless.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.badlogic.gdx.utils.Array;
import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.StoreAssets;

/** A player on the run screen, and the tests' own setup of birds, coins and bonuses around the player. */
public abstract class RunDriver extends LaunchedGame {

    protected StoreAssets world;
    private boolean held;

    /** Launches and taps PLAY on the menu: the run screen, READY. */
    protected void play() {
        start();
        tap(640, 560);
        world = game.assets;
        assertSame(game.gameScreen, screen());
    }

    /** Test setup: no bird waves, coins or bonuses come in this run. */
    protected void calm() {
        // These chained assignments mark both spawners started and push their next positions and
        // the last bonus distance to 1e9, out of reach of any test run.
        world.birdSprites.spawner.started = world.coinManager.spawner.started = true;
        world.birdSprites.spawner.cursor.x = world.coinManager.spawner.startPosition.x = world.player.level.lastSpawnDistance = 1e9f;
    }

    protected float x() {
        return world.player.hitbox.position.x;
    }

    protected float y() {
        return world.player.hitbox.position.y;
    }

    /** Keeps the player in mid air for the given time or until the run ends, as a player does: press low, release high. */
    protected void fly(final long millis) {
        // From READY, the first press starts the run, and that touch stays held.
        if (world.stats.phase == GamePhase.READY) {
            press(640, 360);
            held = true;
        }
        // Stops early once the run is over, and advances 20 ms per pass.
        for (long t = 0; t < millis && world.stats.phase != GamePhase.GAME_OVER; t += 20) {
            // Holds while the player is below 330 and releases above it. A pass that presses or
            // releases calls no run(20) of its own but still counts 20 ms.
            if ((y() < 330) != held) {
                held = !held;
                if (held) press(640, 360); else release(640, 360);
            } else {
                run(20);
            }
        }
    }

    /** Lets frames run until the run ends (at most 4 s); the player's height then. */
    protected float over() {
        // 200 frames of 20 ms make the 4 s limit.
        for (int i = 0; i < 200 && world.stats.phase != GamePhase.GAME_OVER; i++) run(20);
        assertEquals(GamePhase.GAME_OVER, world.stats.phase);
        return y();
    }

    /** Test setup: a waiting bird (dx, dy) from the player. */
    protected Drone bird(final float dx, final float dy) {
        // The first bird of the picked column, landed and IDLE so it waits where it is put.
        final Drone bird = ((Array<Drone>) world.birdSprites.pickColumn()).get(0);
        bird.landed = true;
        bird.kind = BirdKind.IDLE;
        bird.hitbox.setPositionXY(x() + dx, y() + dy);
        return bird;
    }

    /** Flies a moment; then a bird on the player ends the run. */
    protected void crash() {
        calm();
        fly(300);
        bird(10, -10);
        over();
    }

    /** Test setup: a coin (dx, dy) from the player. */
    protected Boss coin(final float dx, final float dy) {
        // Activated and placed by hand, with no spawner involved.
        final Boss coin = (Boss) world.coinManager.nextCoinPool().a(0);
        coin.active = true;
        coin.moveTo(x() + dx, y() + dy);
        return coin;
    }

    /** Test setup: a bonus shown on the player, then one frame. */
    protected void pickUp(final Hitbox bonus) {
        // 10 ahead and 5 below the player, so it overlaps the player's hitbox on the next frame.
        bonus.setPositionXY(x() + 10, y() - 5);
        run(20);
    }

    /** A key pressed and held, then one frame. */
    protected void keyDown(final int keyCode) {
        launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        run(20);
    }
}
