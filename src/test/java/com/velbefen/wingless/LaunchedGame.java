package com.velbefen.wingless;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Preferences;
import com.velbefen.wingless.android.AndroidLauncher;
import com.velbefen.wingless.assets.GameData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

/** Starts the game as the host does (AndroidLauncher) and drives it as a player: taps, keys and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class LaunchedGame {

    protected AndroidLauncher launcher;
    protected WinglessGame game;

    /** Each test starts from a new install: no saved preferences, no loaded GameData. */
    @Before
    public void newInstall() throws Exception {
        final java.lang.reflect.Field store = Preferences.class.getDeclaredField("STORE");
        store.setAccessible(true);
        ((Map<?, ?>) store.get(null)).clear();
        final java.lang.reflect.Field instance = GameData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches the app and waits past the loading screen, to the main menu. */
    protected void start() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (WinglessGame) launcher.gameView.listener;
        run(4000);
    }

    /** Lets frames run from the main looper for the given time. */
    protected static void run(final long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touch down at a point in the camera's 1280 x 720 coordinates (y up), then one frame. */
    protected void press(final float x, final float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    /** Touch release at a point in the camera's coordinates, then one frame. */
    protected void release(final float x, final float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A tap: press and release at one point. */
    protected void tap(final float x, final float y) {
        press(x, y);
        release(x, y);
    }

    protected void key(final int keyCode) {
        launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        launcher.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        run(20);
    }

    protected Object screen() {
        return game.getScreen();
    }

    private void touch(final int action, final float x, final float y) {
        final View view = launcher.gameView;
        final long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * view.getWidth() / 1280f, (720 - y) * view.getHeight() / 720f, 0));
        run(20);
    }
}
