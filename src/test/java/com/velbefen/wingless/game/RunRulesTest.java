/*
 * Checks the rules under the run's jobs by setting stats or player flags directly, ending or
 * advancing runs through RunDriver, and reading GameData and the "wingless" preferences. Prior
 * lifetime values are written to preferences before play() so the game loads them. Two runs in a
 * row test that bests never drop and that each tier's state moves at its threshold.
 */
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
        // The stats are set before crash(), which first calms the run and flies 300 ms, so the
        // end-of-run save uses these numbers.
        world.stats.coins = coins;
        world.stats.birdHits = birds;
        world.stats.bonuses = bonuses;
        crash();
    }

    /** Where the bonus in view is, or 0 when none shows. */
    private float bonusShown() {
        final Level player = world.player;
        // Checks the flags in a fixed order, and the first pressed button's listener x wins.
        return player.doubleCoinButton.pressed ? player.doubleCoinButton.listener.position.x : player.magnetButton.pressed ? player.magnetButton.listener.position.x
                : player.iceButton.pressed ? player.iceButton.listener.position.x : player.shootButton.pressed ? player.shootButton.listener.position.x
                : player.speedButton.pressed ? player.speedButton.listener.position.x : 0;
    }

    @Test
    public void theBestOnlyRisesAndEachTierUnlocksOnceAtItsThreshold() {
        final Preferences saved = new Preferences("wingless");
        saved.putInteger("statsBestCoinsLifeTime", 900);
        saved.putInteger("birdsOne20State", 2);
        play();
        // 99 coins and 9 bonuses sit just under their thresholds; 26 birds meet the 20 tier, but
        // its state is already 2 and stays 2. The score is above 100000 from 49401 + 51922 alone.
        endWith(99, 26, 9);
        final GameData data = GameData.getInstance();
        final int first = world.stats.finalScore;
        assertEquals(99 * 499 + 26 * 1997 + (int) (world.stats.distance * 20), first);
        assertTrue(world.stats.newHighScore);
        assertEquals(1, (int) data.scoreOne100000State);
        assertEquals(2, (int) data.birdsOne20State);
        assertEquals(0, data.coinsOne100State + data.bonusOne10State + data.coinsTotal1000State + data.birdsOne100State);
        tap(640, 295);
        // The second run scores less (49900 plus distance), so the best stays; 100 coins and 10
        // bonuses meet their tiers, and 900 + 99 + 100 = 1099 lifetime coins crosses 1000, making
        // three states.
        endWith(100, 0, 10);
        assertFalse(world.stats.newHighScore);
        assertEquals(first, data.highScore);
        assertEquals(first, saved.getInteger("highScore", 0));
        assertEquals(3, data.coinsOne100State + data.bonusOne10State + data.coinsTotal1000State);
        assertEquals(0, data.coinsOne1000State + data.bonusOne30State + data.coinsTotal5000State);
        assertEquals(1099, data.coinsLifetime);
        assertEquals(100, data.bestCoinsInOneTime);
        // The best bird count stays 26 even though this run hit none.
        assertEquals(26, data.bestBirdsInOneTime);
        // Saved coins are 99 + 100; the preset 900 lives under a different key.
        assertEquals(199, saved.getInteger("coins", 0));
    }

    @Test
    public void aBonusTouchedDuringAnotherIsUsedUpAndCoinsCountByTheStateTheyMeet() {
        play();
        calm();
        fly(300);
        pickUp(world.player.shootButton.listener);
        // This shows a second bonus while DOUBLE_COIN is active; touching it clears pressed and
        // counts nothing, and the state stays.
        world.player.speedButton.pressed = true;
        pickUp(world.player.speedButton.listener);
        assertEquals(DOUBLE_COIN, world.player.state);
        assertFalse(world.player.speedButton.pressed);
        assertEquals(1, world.stats.bonuses);
        fly(6200);
        assertEquals(DOUBLE_COIN_ENDING, world.player.state);
        coin(5, -5);
        run(20);
        // A coin met in DOUBLE_COIN_ENDING still counts two.
        assertEquals(2, world.stats.coins);
        fly(2000);
        pickUp(world.player.speedButton.listener);
        assertEquals(SPEED, world.player.state);
        assertEquals(2, world.stats.bonuses);
        final Boss far = coin(450, 250);
        final float x = far.hitbox.position.x;
        run(20);
        // In SPEED a far coin is not pulled, unlike the magnet test, so its x is unchanged after a
        // frame.
        assertEquals(x, far.hitbox.position.x, 0);
    }

    @Test
    public void aBonusShowsAheadEveryThreeHundredMetres() {
        play();
        calm();
        // Undoes calm() for bonuses only, so they show again by distance.
        world.player.level.lastSpawnDistance = 0;
        fly(15000);
        assertTrue(world.stats.distance > 285 && world.stats.distance < 300);
        assertEquals(0, bonusShown(), 0);
        // Advances 20 ms at a time until just past 300 m, for at most 2 s.
        for (int i = 0; i < 100 && world.stats.distance <= 300; i++) fly(20);
        run(20);
        // The bonus appears 1400 ahead of the player, within 20.
        assertEquals(x() + 1400, bonusShown(), 20);
    }

    @Test
    public void keysAndTheAppLeavingMoveThePhases() {
        play();
        // A held SPACE starts the run; after that, each SPACE press toggles pause.
        keyDown(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        key(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.PAUSED, world.stats.phase);
        key(KeyEvent.KEYCODE_SPACE);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        calm();
        pickUp(world.player.iceButton.listener);
        tap(1200, 660);
        // Pausing stops the shoot sound, and level.elapsed stays frozen while paused.
        assertFalse(world.bulletManager.shootSound.isPlaying());
        final float elapsed = world.player.level.elapsed;
        run(500);
        assertEquals(elapsed, world.player.level.elapsed, 0);
        tap(780, 395);
        assertTrue(world.bulletManager.shootSound.isPlaying());
        // The app leaving and returning during a run lands in PAUSED.
        controller.pause().resume();
        assertEquals(GamePhase.PAUSED, world.stats.phase);
        tap(780, 395);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        release(640, 360);
        over();
        controller.pause().resume();
        // After game over, the app leaving keeps GAME_OVER; x and distance freeze, but the player
        // keeps falling.
        assertEquals(GamePhase.GAME_OVER, world.stats.phase);
        final float x = x(), distance = world.stats.distance, y = y();
        run(500);
        assertEquals(x, x(), 0);
        assertEquals(distance, world.stats.distance, 0);
        assertTrue(y() < y);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof MainMenuScreen);
        tap(640, 560);
        // BACK in READY also returns to the menu.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof MainMenuScreen);
    }
}
