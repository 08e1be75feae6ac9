/*
 * Checks the main menu by launching the game and tapping at screen points. Each test then reads
 * back the current screen, the audio flags and players, the saved values, or the activities
 * Android was asked to start. The music and sound test restarts the game twice, so it relies on
 * values being kept from one launch to the next.
 */
package com.velbefen.wingless.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.GamePhase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main menu's jobs, each tapped as a player taps it. */
public class MainMenuTest extends LaunchedGame {

    @Test
    public void loadingScreenThenTheMenuAfterThreeSeconds() {
        launch();
        // At 2900 ms the game is still inside the three-second loading time, and 200 ms more
        // carries it past.
        run(2900);
        assertTrue(screen() instanceof LoadingScreen);
        run(200);
        assertSame(game.mainMenuScreen, screen());
    }

    @Test
    public void playStartsARun() {
        start();
        tap(640, 560);
        assertSame(game.gameScreen, screen());
        assertEquals(GamePhase.READY, game.assets.stats.phase);
    }

    @Test
    public void musicAndSoundOffAndOnAreSavedAcrossARestart() throws Exception {
        start();
        assertTrue(game.assets.menuMusic.isPlaying());
        // The two top-left taps turn both music and sound off, and after the restart both saved
        // flags must still read false.
        tap(120, 115);
        tap(230, 115);
        assertFalse(game.assets.menuMusic.isPlaying());
        restart();
        assertFalse(GameData.getInstance().musicOn || GameData.getInstance().soundOn);
        assertFalse(game.assets.menuMusic.isPlaying());
        tap(640, 340); // stats, silently
        assertFalse(game.assets.clickSound.isPlaying());
        key(KeyEvent.KEYCODE_BACK);
        // Turning both back on restarts the menu music, and the click sound of the later tap is
        // heard.
        tap(120, 115);
        tap(230, 115);
        assertTrue(game.assets.menuMusic.isPlaying());
        assertTrue(game.assets.clickSound.isPlaying());
        restart();
        assertTrue(GameData.getInstance().musicOn && GameData.getInstance().soundOn);
        assertTrue(game.assets.menuMusic.isPlaying());
    }

    @Test
    public void noAdsWithoutBillingFailsAndAdsStay() throws Exception {
        start();
        tap(340, 115);
        // The no-ads tap fails without billing, and the failure text is checked only after 100 ms
        // of frames. The ads flag, the banner and the saved key must all be unchanged.
        run(100);
        assertTrue(GameData.getInstance().adsEnabled);
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
        assertTrue(shows(game.assets.saveData.failureFont, "purchase failed!", 468, 130));
        assertTrue(saved().getBoolean("adsEnabled", true));
    }

    @Test
    public void shareRateAndFeedbackStartTheirActivities() {
        start();
        // Robolectric records each started activity, and getNextStartedActivity hands them back in
        // order. That is why the three taps are checked one at a time, in the order they were
        // made.
        final org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        tap(960, 115);
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Fly with me: market://details?id=com.velbefen.wingless.android", send.getStringExtra(Intent.EXTRA_TEXT));
        tap(1070, 115);
        final Intent market = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.velbefen.wingless.android", market.getDataString());
        tap(1180, 115);
        chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send feedback", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void tappingTheFlyingBirdKnocksItAwayAndCountsTheTap() throws Exception {
        start();
        // The menu's bird is held in the private field hazard. It is read by reflection and read
        // again after every frame, since the screen may have replaced it.
        final java.lang.reflect.Field hazard = MainMenuScreen.class.getDeclaredField("hazard");
        hazard.setAccessible(true);
        Drone bird = (Drone) hazard.get(screen());
        // Runs 16 ms frames, at most 500 of them (about 8 s), until the bird's hitbox x is 870 or
        // less.
        for (int i = 0; i < 500 && bird.hitbox.position.x > 870; i++) {
            run(16);
            bird = (Drone) hazard.get(screen());
        }
        // Aims 25 and 10 units inside the hitbox corner. A saved tapCount of 1 then shows the tap
        // was counted exactly once.
        tap(bird.hitbox.position.x + 25, bird.hitbox.position.y + 10);
        assertEquals(BirdKind.FLYING, bird.kind);
        assertEquals(1, saved().getInteger("tapCount", 0));
    }
}
