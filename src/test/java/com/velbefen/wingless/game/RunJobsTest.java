/*
 * Drives each job of the run through the player's own inputs from RunDriver (taps at game
 * coordinates, held presses, keys, 20 ms frames) and then checks the stats, player state and saved
 * data. Store upgrades are written to the "wingless" preferences before play() so the game starts
 * with them. Bonus durations are checked by lasts(), which flies until just before and just after
 * each boundary. Screen points used: pause (1200,660), RESUME (780,395), EXIT (515,395), REPLAY
 * (640,295), SHARE (640,210), MAIN MENU (640,125).
 */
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

/**
 * The run's jobs, each reached as a player reaches it: PLAY on the menu, touches (pause at the top right; RESUME
 * and EXIT on the pause panel; REPLAY, SHARE and MAIN MENU on the game-over panel), keys and frames.
 */
public class RunJobsTest extends RunDriver {

    /** Saves an upgrade level bought in the store before the game starts. */
    private static void upgraded(final String item, final int level) {
        // The key is the item name plus "ItemLevel"; for example, ("speed", 2) stores
        // speedItemLevel = 2.
        new Preferences("wingless").putInteger(item + "ItemLevel", level);
    }

    /** The bonus state holds for its seconds from pickup, flashes 1.8 s in its ending state, then NORMAL. */
    private void lasts(final int state, final float seconds) {
        // Flies until 300 ms before the bonus ends, net of the time already counted in
        // level.elapsed; for example, 4 s with elapsed 0.52 flies (4 - 0.52) * 1000 - 300 = 3180
        // ms.
        fly((long) ((seconds - world.player.level.elapsed) * 1000) - 300);
        assertEquals(state, world.player.state);
        fly(600);
        // 300 ms past the end, the test expects the ending state to be the bonus state's number
        // plus one.
        assertEquals(state + 1, world.player.state);
        // 1900 ms covers the 1.8 s flashing in the ending state plus a 100 ms margin.
        fly(1900);
        assertEquals(NORMAL, world.player.state);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
    }

    @Test
    public void readyUntilTheFirstTouchThenHoldFliesUpAndReleaseFalls() {
        play();
        run(1000);
        assertEquals(GamePhase.READY, world.stats.phase);
        // The player waits at x = 50 through a full second of READY.
        assertEquals(50f, x(), 0);
        press(640, 360);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        float y = y();
        run(500);
        assertTrue(y() > y);
        release(640, 360);
        y = y();
        run(500);
        assertTrue(y() < y);
        // Forward motion during the second of running carries x past 200.
        assertTrue(x() > 200);
    }

    @Test
    public void floorAndCeilingSpikesEndTheRun() {
        play();
        calm();
        // A tap starts the run and lets go at once, so the player falls onto the floor spikes and
        // ends below height 80.
        tap(640, 360);
        assertTrue(over() < 80);
        // REPLAY; calm() is called again for the new run, and then a held press rises into the
        // ceiling spikes, above 560.
        tap(640, 295);
        calm();
        press(640, 360);
        assertTrue(over() > 560);
    }

    @Test
    public void theFirstBirdWaveEndsTheRun() {
        play();
        // Without calm(), birds come; 8 s of flying is enough for the first wave to reach the
        // player.
        fly(8000);
        assertEquals(GamePhase.GAME_OVER, world.stats.phase);
        // A height between 150 and 500 rules out the floor and ceiling spikes, which end runs
        // below 80 or above 560.
        assertTrue(x() > 500 && y() > 150 && y() < 500);
    }

    @Test
    public void aCoinCountsOne() {
        play();
        calm();
        fly(500);
        final Boss coin = coin(5, -5);
        run(20);
        assertEquals(1, world.stats.coins);
        fly(1000);
        // One second later the coin is inactive and the count is still 1, so a coin is counted
        // only once.
        assertFalse(coin.active);
        assertEquals(1, world.stats.coins);
    }

    @Test
    public void speedBonusRushesThroughBirdsAndSpikesForFourSeconds() {
        upgraded("speed", 2);
        play();
        calm();
        fly(500);
        pickUp(world.player.doubleCoinButton.listener);
        assertEquals(SHIELD, world.player.state);
        assertEquals(1, world.stats.bonuses);
        // The cursor x reads 2800 at pickup and must drop below 700 once the bonus has ended.
        assertEquals(2800f, world.player.cursor.x, 0);
        bird(10, -10);
        // A bird on the player and a released press that sends it down to the floor both leave the
        // run going for 3 s.
        release(640, 360);
        run(3000);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        lasts(SHIELD, 4);
        assertTrue(world.player.cursor.x < 700);
    }

    @Test
    public void iceBonusFreezesTheBirdsThatBreakOnTouch() {
        upgraded("ice", 3);
        play();
        calm();
        fly(500);
        pickUp(world.player.magnetButton.listener);
        assertEquals(SHOOT, world.player.state);
        assertTrue(world.birdSprites.frozen);
        final Drone bird = bird(10, -10);
        run(20);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        // Touching a bird while frozen breaks it (kind BROKEN) and counts it as one bird hit,
        // instead of ending the run.
        assertEquals(BirdKind.BROKEN, bird.kind);
        assertEquals(1, world.stats.birdHits);
        lasts(SHOOT, 7);
        assertFalse(world.birdSprites.frozen);
    }

    @Test
    public void shootBonusShootsTheBirdsAhead() {
        upgraded("shoot", 1);
        play();
        calm();
        fly(500);
        pickUp(world.player.iceButton.listener);
        assertEquals(MAGNET, world.player.state);
        assertTrue(world.bulletManager.shootSound.isPlaying());
        final Drone bird = bird(250, -15);
        fly(300);
        // The bird 250 ahead is shot within 300 ms; a shot bird becomes FLYING and counts as a
        // hit.
        assertEquals(BirdKind.FLYING, bird.kind);
        assertEquals(1, world.stats.birdHits);
        lasts(MAGNET, 5);
        assertFalse(world.bulletManager.shootSound.isPlaying());
    }

    @Test
    public void doubleCoinBonusMakesACoinCountTwo() {
        upgraded("doubleCoin", 1);
        play();
        calm();
        fly(500);
        pickUp(world.player.shootButton.listener);
        assertEquals(DOUBLE_COIN, world.player.state);
        coin(5, -5);
        run(20);
        assertEquals(2, world.stats.coins);
        lasts(DOUBLE_COIN, 7);
    }

    @Test
    public void magnetBonusPullsTheCoinsNearby() {
        upgraded("magnet", 1);
        play();
        calm();
        fly(500);
        pickUp(world.player.speedButton.listener);
        assertEquals(SPEED, world.player.state);
        // The coin is placed 200 up and 200 ahead, off the player's path, yet within 1 s it is
        // collected.
        final Boss coin = coin(200, 200);
        fly(1000);
        assertEquals(1, world.stats.coins);
        assertFalse(coin.active);
        lasts(SPEED, 9);
    }

    @Test
    public void pauseResumeAndQuitToTheMenuKeepingTheCoins() {
        play();
        calm();
        fly(500);
        // The coin count is set directly so the exit can be checked to keep it.
        world.stats.coins = 7;
        tap(1200, 660);
        assertEquals(GamePhase.PAUSED, world.stats.phase);
        final float x = x();
        run(500);
        // While paused, x does not move over 500 ms of frames.
        assertEquals(x, x(), 0);
        tap(780, 395);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
        fly(100);
        assertTrue(x() > x);
        // BACK while running pauses, like the pause button.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(GamePhase.PAUSED, world.stats.phase);
        tap(515, 395);
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(7, GameData.getInstance().coins);
        assertEquals(7, new Preferences("wingless").getInteger("coins", 0));
    }

    @Test
    public void gameOverSavesTheScoreBestAndLifetimeStatsTiersAndCoins() {
        play();
        calm();
        fly(2000);
        world.stats.coins = 150;
        world.stats.birdHits = 25;
        world.stats.bonuses = 10;
        crash();
        final GameData data = GameData.getInstance();
        final int distance = (int) world.stats.distance;
        // Score = coins * 499 + birds * 1997 + (int) (distance * 20); for example, 150 coins and
        // 25 birds with distance 45.3 gives 74850 + 49925 + 906 = 125681.
        final int score = 150 * 499 + 25 * 1997 + (int) (world.stats.distance * 20);
        assertTrue(distance > 40);
        assertEquals(score, world.stats.finalScore);
        assertEquals(score, data.highScore);
        assertEquals(150, data.coins);
        assertEquals(distance, data.bestDistanceInOneTime);
        assertEquals(150, data.bestCoinsInOneTime);
        assertEquals(25, data.bestBirdsInOneTime);
        assertEquals(distance, data.distanceLifetime);
        assertEquals(150, data.coinsLifetime);
        assertEquals(25, data.birdsLifetime);
        // 150 coins, 25 birds and 10 bonuses each meet their tier threshold, and the score is
        // above 100000 since 74850 + 49925 alone is 124775; the four tier states add up to 4.
        assertEquals(4, data.coinsOne100State + data.birdsOne20State + data.bonusOne10State + data.scoreOne100000State);
        final Preferences saved = new Preferences("wingless");
        assertEquals(score, saved.getInteger("highScore", 0));
        assertEquals(150, saved.getInteger("coins", 0));
        assertEquals(distance, saved.getInteger("statsBestDistanceOneTime", 0));
        // The statsBestCoinsLifeTime key holds the lifetime coin total, 150 after this first game.
        assertEquals(150, saved.getInteger("statsBestCoinsLifeTime", 0));
        assertEquals(1, saved.getInteger("birdsOne20State", 0));
    }

    @Test
    public void retryStartsANewRun() {
        play();
        crash();
        tap(640, 295);
        assertEquals(GamePhase.READY, world.stats.phase);
        assertEquals(50f, x(), 0);
        // REPLAY counts as a second game played.
        assertEquals(2, GameData.getInstance().gamesPlayed);
        tap(640, 360);
        assertEquals(GamePhase.RUNNING, world.stats.phase);
    }

    @Test
    public void shareScoreOffersTheScoreToOtherApps() {
        play();
        crash();
        tap(640, 210);
        final Intent chooser = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The score uses US digit grouping; for example, 125681 appears as "125,681".
        assertEquals("I scored " + String.format(java.util.Locale.US, "%,d", world.stats.finalScore) + " points!", share.getStringExtra(Intent.EXTRA_TEXT));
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
        for (int gameNumber = 1; gameNumber <= 12; gameNumber++) {
            if (gameNumber > 1) tap(640, 295);
            tap(640, 360);
            over();
            // Each game starts with a tap and is left to fall or crash; integer division makes
            // games 1–5 expect 0 interstitials, games 6–11 expect 1 and game 12 expects 2.
            assertEquals(gameNumber / 6, launcher.interstitialAd.shown);
        }
    }
}
