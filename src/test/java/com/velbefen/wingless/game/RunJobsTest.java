package com.velbefen.wingless.game;

import static com.velbefen.wingless.entity.GameConstants.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Preferences;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.screens.MainMenuScreen;

import org.junit.Test;

/** The run's jobs, each reached as a player reaches it. */
public class RunJobsTest extends RunDriver {

    @Test
    public void readyUntilFirstTouchThenHoldFliesAndReleaseFalls() {
        play();
        run(1000);
        assertEquals(GamePhase.READY, w.stats.phase);
        assertEquals(50f, x(), 0);
        press(640, 360);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        float y = y();
        run(500);
        assertTrue(y() > y);
        release(640, 360);
        y = y();
        run(500);
        assertTrue(y() < y);
        assertTrue(x() > 200);
    }

    @Test
    public void floorAndCeilingSpikesEndTheRun() {
        play();
        calm();
        tap(640, 360);
        assertTrue(over() < 80);
        tap(640, 295);
        calm();
        press(640, 360);
        assertTrue(over() > 560);
    }

    /** Runs frames until the run ends; the player's height then. */
    private float over() {
        for (int i = 0; i < 200 && w.stats.phase != GamePhase.GAME_OVER; i++) run(20);
        assertEquals(GamePhase.GAME_OVER, w.stats.phase);
        return y();
    }

    @Test
    public void aBirdEndsTheRun() {
        play();
        calm();
        fly(500);
        bird(10, -10);
        run(20);
        assertEquals(GamePhase.GAME_OVER, w.stats.phase);
    }

    @Test
    public void aCoinAddsOne() {
        play();
        calm();
        fly(500);
        final Boss coin = coin(5, -5);
        run(20);
        assertEquals(1, w.stats.health);
        fly(1000);
        assertFalse(coin.active);
        assertEquals(1, w.stats.health);
    }

    private void lasts(final int state, final float seconds) {
        fly((long) (seconds * 1000) - 300);
        assertEquals(state, w.player.state);
        fly(600);
        assertEquals(state + 1, w.player.state);
        fly(1900);
        assertEquals(NORMAL, w.player.state);
    }

    @Test
    public void speedBonusRushesThroughBirdsAndSpikesForFourSeconds() {
        new Preferences("wingless").putInteger("speedItemLevel", 2);
        play();
        calm();
        fly(500);
        final float speed = w.player.cursor.x;
        touch(w.player.doubleCoinButton.listener);
        assertEquals(SHIELD, w.player.state);
        assertEquals(2800f, w.player.cursor.x, 0);
        bird(10, -10);
        release(640, 360);
        run(3000);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        lasts(SHIELD, 1);
        assertTrue(w.player.cursor.x < 700);
    }

    @Test
    public void iceBonusFreezesBirdsThatBreakOnTouch() {
        new Preferences("wingless").putInteger("iceItemLevel", 1);
        play();
        calm();
        fly(500);
        touch(w.player.magnetButton.listener);
        assertEquals(SHOOT, w.player.state);
        assertTrue(w.speedItems.cleared);
        final Drone bird = bird(10, -10);
        run(20);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        assertEquals(BirdKind.BROKEN, bird.kind);
        assertEquals(1, w.stats.score);
        lasts(SHOOT, 5 - 0.04f);
        assertFalse(w.speedItems.cleared);
    }

    @Test
    public void shootBonusShootsTheBirdsAhead() {
        new Preferences("wingless").putInteger("shootItemLevel", 1);
        play();
        calm();
        fly(500);
        touch(w.player.iceButton.listener);
        assertEquals(MAGNET, w.player.state);
        assertTrue(w.priceTags.shootSound.isPlaying());
        final Drone bird = bird(250, -15);
        for (int i = 0; i < 50 && bird.kind != BirdKind.FLYING; i++) {
            bird.hitbox.setPositionXY(x() + 250, y() - 15);
            fly(20);
        }
        assertEquals(BirdKind.FLYING, bird.kind);
        assertEquals(1, w.stats.score);
        lasts(MAGNET, 5 - 1);
        assertFalse(w.priceTags.shootSound.isPlaying());
    }

    @Test
    public void doubleCoinBonusMakesACoinCountTwo() {
        new Preferences("wingless").putInteger("doubleCoinItemLevel", 1);
        play();
        calm();
        fly(500);
        touch(w.player.shootButton.listener);
        assertEquals(DOUBLE_COIN, w.player.state);
        coin(5, -5);
        run(20);
        assertEquals(2, w.stats.health);
        lasts(DOUBLE_COIN, 7 - 0.04f);
    }

    @Test
    public void magnetBonusPullsCoins() {
        new Preferences("wingless").putInteger("magnetItemLevel", 1);
        play();
        calm();
        fly(500);
        touch(w.player.speedButton.listener);
        assertEquals(SPEED, w.player.state);
        final Boss coin = coin(200, 100);
        fly(1000);
        assertEquals(1, w.stats.health);
        assertFalse(coin.active);
        lasts(SPEED, 9 - 1.04f);
    }

    @Test
    public void pauseResumeAndQuitToTheMenu() {
        play();
        calm();
        fly(500);
        w.stats.health = 7;
        tap(1200, 660);
        assertEquals(GamePhase.PAUSED, w.stats.phase);
        final float x = x();
        run(500);
        assertEquals(x, x(), 0);
        tap(780, 395);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(GamePhase.PAUSED, w.stats.phase);
        tap(515, 395);
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(7, GameData.getInstance().coins);
    }

    private void crash() {
        calm();
        fly(500);
        bird(10, -10);
        run(20);
        assertEquals(GamePhase.GAME_OVER, w.stats.phase);
    }

    @Test
    public void gameOverSavesScoreBestStatsTiersAndCoins() {
        play();
        calm();
        fly(2000);
        w.stats.health = 150;
        w.stats.score = 25;
        crash();
        final GameData data = GameData.getInstance();
        final int distance = (int) w.stats.fallSpeed;
        final int score = 150 * 499 + 25 * 1997 + (int) (w.stats.fallSpeed * 20);
        assertEquals(score, w.stats.lives);
        assertEquals(score, data.highScore);
        assertEquals(150, data.coins);
        assertEquals(distance, data.bestDistanceInOneTime);
        assertEquals(150, data.bestCoinsInOneTime);
        assertEquals(25, data.bestBirdsInOneTime);
        assertEquals(150, data.coinsLifetime);
        assertEquals(25, data.birdsLifetime);
        assertEquals(distance, data.distanceLifetime);
        assertEquals(1, (int) data.coinsOne100State);
        assertEquals(1, (int) data.birdsOne20State);
        assertEquals(1, (int) data.scoreOne100000State);
        final Preferences saved = new Preferences("wingless");
        assertEquals(score, saved.getInteger("highScore", 0));
        assertEquals(150, saved.getInteger("coins", 0));
        assertEquals(1, saved.getInteger("coinsOne100State", 0));
        assertEquals(distance, saved.getInteger("statsBestDistanceLifeTime", 0));
    }

    @Test
    public void retryStartsANewRun() {
        play();
        crash();
        tap(640, 295);
        assertEquals(GamePhase.READY, w.stats.phase);
        assertEquals(50f, x(), 0);
        assertEquals(2, GameData.getInstance().gamesPlayed);
        tap(640, 360);
        assertEquals(GamePhase.RUNNING, w.stats.phase);
    }

    @Test
    public void shareScoreOpensTheChooser() {
        play();
        crash();
        tap(640, 210);
        final Intent chooser = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(String.format("%,d", w.stats.lives)));
    }

    @Test
    public void mainMenuFromGameOver() {
        play();
        crash();
        tap(640, 125);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void anInterstitialEverySixthGame() {
        play();
        for (int game = 1; game <= 6; game++) {
            assertEquals(0, launcher.interstitialAd.shown);
            if (game > 1) tap(640, 295);
            tap(640, 360);
            run(3000);
            assertEquals(GamePhase.GAME_OVER, w.stats.phase);
        }
        assertEquals(1, launcher.interstitialAd.shown);
    }
}
