package com.velbefen.wingless.game;

import static com.velbefen.wingless.entity.GameConstants.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.badlogic.gdx.Preferences;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Level;
import com.velbefen.wingless.screens.MainMenuScreen;

import org.junit.Test;

/** The rules the run's jobs rest on: the final score and its tiers, collecting coins and bonuses, the phases. */
public class RunRulesTest extends RunDriver {

    /** A run ended by a bird with these coins, birds hit and bonuses used. */
    private void endWith(final int coins, final int birds, final int bonuses) {
        w.stats.coins = coins;
        w.stats.birdHits = birds;
        w.stats.bonuses = bonuses;
        crash();
    }

    /** Where the bonus in view is, or 0 when none shows. */
    private float bonusShown() {
        final Level p = w.player;
        return p.doubleCoinButton.pressed ? p.doubleCoinButton.listener.position.x : p.magnetButton.pressed ? p.magnetButton.listener.position.x
                : p.iceButton.pressed ? p.iceButton.listener.position.x : p.shootButton.pressed ? p.shootButton.listener.position.x
                : p.speedButton.pressed ? p.speedButton.listener.position.x : 0;
    }

    @Test
    public void theBestOnlyRisesAndEachTierUnlocksOnceAtItsThreshold() {
        final Preferences saved = new Preferences("wingless");
        saved.putInteger("statsBestCoinsLifeTime", 900);
        saved.putInteger("birdsOne20State", 2);
        play();
        endWith(99, 26, 9);
        final GameData data = GameData.getInstance();
        final int first = w.stats.finalScore;
        assertEquals(99 * 499 + 26 * 1997 + (int) (w.stats.distance * 20), first);
        assertTrue(w.stats.newHighScore);
        assertEquals(1, (int) data.scoreOne100000State);
        assertEquals(2, (int) data.birdsOne20State);
        assertEquals(0, data.coinsOne100State + data.bonusOne10State + data.coinsTotal1000State + data.birdsOne100State);
        tap(640, 295);
        endWith(100, 0, 10);
        assertFalse(w.stats.newHighScore);
        assertEquals(first, data.highScore);
        assertEquals(first, saved.getInteger("highScore", 0));
        assertEquals(3, data.coinsOne100State + data.bonusOne10State + data.coinsTotal1000State);
        assertEquals(0, data.coinsOne1000State + data.bonusOne30State + data.coinsTotal5000State);
        assertEquals(1099, data.coinsLifetime);
        assertEquals(100, data.bestCoinsInOneTime);
        assertEquals(26, data.bestBirdsInOneTime);
        assertEquals(199, saved.getInteger("coins", 0));
    }

    @Test
    public void aBonusTouchedDuringAnotherIsUsedUpAndCoinsCountByTheStateTheyMeet() {
        play();
        calm();
        fly(300);
        touch(w.player.shootButton.listener);
        w.player.speedButton.pressed = true;
        touch(w.player.speedButton.listener);
        assertEquals(DOUBLE_COIN, w.player.state);
        assertFalse(w.player.speedButton.pressed);
        assertEquals(1, w.stats.bonuses);
        fly(6200);
        assertEquals(DOUBLE_COIN_ENDING, w.player.state);
        coin(5, -5);
        run(20);
        assertEquals(2, w.stats.coins);
        fly(2000);
        touch(w.player.speedButton.listener);
        assertEquals(SPEED, w.player.state);
        assertEquals(2, w.stats.bonuses);
        final Boss far = coin(450, 250);
        final float x = far.hitbox.position.x;
        run(20);
        assertEquals(x, far.hitbox.position.x, 0);
    }

    @Test
    public void aBonusShowsAheadEveryThreeHundredMetres() {
        play();
        calm();
        w.player.level.lastSpawnDistance = 0;
        fly(15000);
        assertTrue(w.stats.distance > 285 && w.stats.distance < 300);
        assertEquals(0, bonusShown(), 0);
        for (int i = 0; i < 100 && w.stats.distance <= 300; i++) fly(20);
        run(20);
        assertEquals(x() + 1400, bonusShown(), 20);
    }

    @Test
    public void keysAndTheAppLeavingMoveThePhases() {
        play();
        keyDown(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        key(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.PAUSED, w.stats.phase);
        key(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        calm();
        touch(w.player.iceButton.listener);
        tap(1200, 660);
        assertFalse(w.bulletManager.shootSound.isPlaying());
        final float elapsed = w.player.level.elapsed;
        run(500);
        assertEquals(elapsed, w.player.level.elapsed, 0);
        tap(780, 395);
        assertTrue(w.bulletManager.shootSound.isPlaying());
        controller.pause().resume();
        assertEquals(GamePhase.PAUSED, w.stats.phase);
        tap(780, 395);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        release(640, 360);
        over();
        controller.pause().resume();
        assertEquals(GamePhase.GAME_OVER, w.stats.phase);
        final float x = x(), distance = w.stats.distance, y = y();
        run(500);
        assertEquals(x, x(), 0);
        assertEquals(distance, w.stats.distance, 0);
        assertTrue(y() < y);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof MainMenuScreen);
        tap(640, 560);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof MainMenuScreen);
    }
}
