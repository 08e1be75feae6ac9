package com.velbefen.wingless.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/**
 * The start: runs AndroidLauncher as Android would, here under Robolectric. It builds the activity,
 * runs frames from the main looper for the given seconds, taps the given points (1280 x 720 game
 * coordinates, y up as the camera has them) one second apart, saves the last frame as PNG and prints each screen shown.
 * <p>Arguments: {@code [seconds] [png] [x,y ...]}, default {@code 5 target/launch.png}. From the
 * project root: {@code mvn -B -q process-test-classes exec:exec -Dlaunch="5 target/launch.png 640,560"}
 * (pom.xml's exec default-cli execution forks java with the test classpath).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Launch {

    /**
     * JUnitCore runs the class itself and can't pass arguments, so they travel joined in a system
     * property and run() splits them back.
     */
    public static void main(final String[] arguments) {
        if (arguments.length > 0) {
            System.setProperty("launch.args", String.join(" ", arguments));
        }
        // Prints the first failure's trace and exits 1, so the caller sees the result in the exit
        // code.
        for (final Failure failure : new JUnitCore().run(Launch.class).getFailures()) {
            System.err.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    private AndroidLauncher launcher;
    private long start;
    private String shown = "";

    @Test
    public void run() throws Exception {
        final String given = System.getProperty("launch.args", "").trim();
        // An empty property would split into one empty string, and parsing that as seconds would
        // fail, so it becomes no arguments.
        final String[] args = given.isEmpty() ? new String[0] : given.split("\\s+");
        final double seconds = args.length > 0 ? Double.parseDouble(args[0]) : 5;
        final File png = new File(args.length > 1 ? args[1] : "target/launch.png");

        start = SystemClock.uptimeMillis();
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        report();
        // Fractional seconds are allowed, for example 2.5 runs for 2500 ms.
        runFor(Math.round(seconds * 1000));
        for (int i = 2; i < args.length; i++) {
            final String[] xy = args[i].split(",");
            System.out.println("tap " + args[i]);
            tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            runFor(1000);
        }
        // Uses the absolute file because a bare name such as "launch.png" has no parent directory.
        png.getAbsoluteFile().getParentFile().mkdirs();
        com.badlogic.gdx.graphics.g2d.j.saveFrame(png);
        System.out.println("last frame saved to " + png.getPath() + "; screen shown: " + shown);
    }

    /** Runs frames from the main looper for the given time, telling each change of screen. */
    private void runFor(final long millis) {
        // Steps of 100 ms with the last one shortened, for example 250 ms runs as 100, 100, 50, so
        // screen changes are timed to 0.1 s.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            report();
        }
    }

    /** A touch down and up at a point in game coordinates, scaled to the game view's size. */
    private void tap(final float x, final float y) {
        final View view = launcher.gameView;
        // Flips y because game y points up and view y points down: (640, 560) on a 1280 x 720 view
        // lands at (640, 160).
        final float vx = x * view.getWidth() / 1280f, vy = (720 - y) * view.getHeight() / 720f;
        final long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
        // The looper runs 50 ms while the touch is held, and the up event's time matches that gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
    }

    private void report() {
        final Object screen = ((Game) launcher.gameView.listener).getScreen();
        final String name = screen == null ? "none" : screen.getClass().getSimpleName();
        // Prints only when the screen changes. Since shown starts as "", the first report always
        // prints.
        if (!name.equals(shown)) {
            shown = name;
            System.out.printf("%.1f s: %s%n", (SystemClock.uptimeMillis() - start) / 1000.0, name);
        }
    }
}
