package com.velbefen.wingless;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.j;
import com.velbefen.wingless.android.AndroidLauncher;
import com.velbefen.wingless.android.FakeBillingService;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.PurchaseState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.Map;

/** Starts the game as the host does (AndroidLauncher) and drives it as a player: taps, keys and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class LaunchedGame {

    protected AndroidLauncher launcher;
    protected WinglessGame game;
    protected ActivityController<AndroidLauncher> controller;
    /** The store's billing service, when started with it. */
    protected FakeBillingService billing;

    /** Each test starts from a new install: no saved preferences, no loaded GameData. */
    @Before
    public void newInstall() throws Exception {
        // STORE is a private static, so reflection reaches it. Clearing it drops what earlier
        // tests saved in this sandbox.
        final java.lang.reflect.Field store = Preferences.class.getDeclaredField("STORE");
        store.setAccessible(true);
        ((Map<?, ?>) store.get(null)).clear();
        // The GameData singleton is dropped too, or it would still hold values read from the old
        // store.
        forgetGameData();
    }

    /** Nor a purchase state or store price left by another test: statics outlive a test in the sandbox. */
    @Before
    public void noPurchases() {
        Defaults.defaultOne = Defaults.defaultTwo = Defaults.defaultThree = Defaults.defaultFour = Defaults.purchaseState = PurchaseState.IDLE;
        Defaults.labelOne = Defaults.labelTwo = Defaults.labelThree = Defaults.labelFour = "?";
    }

    private static void forgetGameData() throws Exception {
        final java.lang.reflect.Field instance = GameData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The saved preferences, as the game keeps them. */
    protected static Preferences saved() {
        // This must use the same name the game saves under to see the game's values.
        return new Preferences("wingless");
    }

    /** Launches the app and waits past the loading screen, to the main menu. */
    protected void start() {
        launch();
        // 4000 ms lets the loading screen finish and open the main menu.
        run(4000);
    }

    /** Launches the app: the loading screen shows. */
    protected void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = (WinglessGame) launcher.gameView.listener;
    }

    /** Closes the app and starts it again, as a new process: the saved preferences stay. */
    protected void restart() throws Exception {
        // The full lifecycle runs before GameData is forgotten, so the restart reads only what was
        // saved.
        controller.pause().stop().destroy();
        forgetGameData();
        start();
    }

    /** start() with the store's billing service present (the fake), once it has returned the prices. */
    protected void startWithBilling() throws InterruptedException {
        billing = new FakeBillingService();
        final Application app = RuntimeEnvironment.getApplication();
        final ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, billing);
        start();
        // This waits at most 5 s of wall time and stops as soon as labelFour is no longer "?". If
        // the prices never come, it falls through, and a later assertion fails instead of the test
        // hanging.
        for (final long end = System.currentTimeMillis() + 5000; "?".equals(Defaults.labelFour) && System.currentTimeMillis() < end; ) {
            // The real sleep gives other threads time to answer; run(5) then drains what they
            // posted to the main looper.
            Thread.sleep(5);
            run(5);
        }
    }

    /** The store answers the last purchase asked with a result the signature check refuses, then one frame. */
    protected void refuse() {
        // This takes the newest sku, so the answer matches the purchase just asked.
        final String sku = billing.bought.get(billing.bought.size() - 1);
        // The request code of the last intent sender ties this result to that purchase.
        // RESPONSE_CODE 0 passes, so only the signature decides the result.
        shadowOf(launcher).callOnActivityResult(shadowOf(launcher).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "bm90IGEgc2lnbmF0dXJl"));
        run(20);
    }

    /**
     * Whether the last frame shows text as the font draws it with its top-left at (x, y), camera
     * coordinates: in the text's box, the pixels in the font's colour are those of its drawing alone.
     */
    protected static boolean shows(final e font, final String text, final float x, final float y) throws Exception {
        final BufferedImage frame = j.frame();
        // The frame is copied before the text is drawn over it, both for the comparison and for
        // the restore below.
        final int[] seen = frame.getRGB(0, 0, 1280, 720, null, 0, 1280);
        final j batch = new j();
        batch.a();
        font.a(batch, text, x, y);
        batch.c();
        final java.lang.reflect.Field colour = e.class.getDeclaredField("color");
        colour.setAccessible(true);
        final int rgb = ((Color) colour.get(font)).getRGB();
        boolean same = true, inked = false;
        // The box runs from 2 px left of x to 4 px past x + font.a(text).a, clipped to the 1280
        // columns.
        for (int px = Math.max(0, (int) x - 2); px < Math.min(1280, x + font.a(text).a + 4); px++) {
            // Camera y points up and image rows point down. For y = 400, rows 318 to 368 are
            // checked, 50 rows clipped to 0-720.
            for (int py = Math.max(0, (int) (718 - y)); py < Math.min(720, 768 - y); py++) {
                final boolean drawn = frame.getRGB(px, py) == rgb;
                inked |= drawn;
                // Each pixel must be in the font's colour after the drawing exactly when it was
                // before. That holds only if the frame already showed this text here. inked also
                // demands at least one such pixel, so empty space does not pass.
                same &= drawn == (seen[py * 1280 + px] == rgb);
            }
        }
        // The saved pixels go back, so the check's own drawing is not left in the frame.
        frame.setRGB(0, 0, 1280, 720, seen, 0, 1280);
        return same && inked;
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
        // Down and up, then 20 ms, so the game has handled the key before the next step.
        run(20);
    }

    protected Object screen() {
        return game.getScreen();
    }

    private void touch(final int action, final float x, final float y) {
        final View view = launcher.gameView;
        final long t = SystemClock.uptimeMillis();
        // This maps camera coordinates (y up) to view pixels (y down). On a 1280 x 720 view,
        // camera (640, 180) becomes (640, 540).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * view.getWidth() / 1280f, (720 - y) * view.getHeight() / 720f, 0));
        run(20);
    }
}
