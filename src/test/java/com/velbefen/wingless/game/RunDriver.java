package com.velbefen.wingless.game;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.utils.Array;
import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.StoreAssets;

import java.util.List;

/** A player on the run screen: the world it plays in, and its own setup of birds, coins and bonuses. */
public abstract class RunDriver extends LaunchedGame {

    protected StoreAssets w;
    private boolean held;

    /** Launches, taps PLAY on the menu: the run screen, READY. */
    protected void play() {
        start();
        tap(640, 560);
        w = game.assets;
        assertSame(game.gameScreen, screen());
    }

    /** Test setup: no bird waves and no bonuses come in this run. */
    protected void calm() {
        w.speedItems.spawner.started = true;
        w.speedItems.spawner.cursor.x = 1e9f;
        w.player.level.offsetY = 1e9f;
    }

    protected float x() {
        return w.player.hitbox.position.x;
    }

    protected float y() {
        return w.player.hitbox.position.y;
    }

    /** Holds the player in mid air for the given time, as a player does: press below the middle, release above. */
    protected void fly(final long millis) {
        if (w.stats.phase == GamePhase.READY) {
            press(640, 360);
            held = true;
        }
        for (long t = 0; t < millis; t += 20) {
            if ((y() < 330) != held) {
                held = !held;
                if (held) press(640, 360); else release(640, 360);
            } else {
                run(20);
            }
        }
    }

    /** Test setup: a waiting bird (dx, dy) from the player. */
    protected Drone bird(final float dx, final float dy) {
        final Drone bird = ((Array<Drone>) w.speedItems.pickColumn()).get(0);
        bird.landed = true;
        bird.kind = BirdKind.IDLE;
        bird.hitbox.setPositionXY(x() + dx, y() + dy);
        return bird;
    }

    /** Test setup: one of the level's coins moved (dx, dy) from the player. */
    protected Boss coin(final float dx, final float dy) {
        for (final float lane : (List<Float>) w.purchaseHandler.activeSpawns) {
            for (final Boss coin : (Iterable<Boss>) w.purchaseHandler.coinPoolLists.a((int) lane)) {
                if (coin.active && x() + 1000 < coin.hitbox.position.x) {
                    coin.moveTo(x() + dx, y() + dy);
                    return coin;
                }
            }
        }
        throw new AssertionError("no coin placed by the level");
    }

    /** Test setup: a bonus placed on the player, then one frame. */
    protected void touch(final Hitbox bonus) {
        bonus.setPositionXY(x() + 10, y() - 5);
        run(20);
    }
}
