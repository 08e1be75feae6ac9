// Stand-in for the libGDX Android backend's surface view and render thread: a plain View whose frames run on the main looper.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.h;
import com.badlogic.gdx.s;

import java.util.ArrayDeque;

public class GameView extends View {
    /** Frame interval in ms: about 60 frames a second. */
    public static final int FRAME_MS = 16;

    private static final int TOUCH_DOWN = 0, TOUCH_UP = 1, KEY_DOWN = 2, KEY_UP = 3;

    public final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    /** Input events queued by the view and handed to the processor at the start of the next frame. */
    private final ArrayDeque<int[]> events = new ArrayDeque<>();
    private boolean created;
    private boolean running;
    private boolean disposed;
    private long lastFrameTime;

    public GameView(final Context context, final ApplicationListener listener) {
        super(context);
        this.listener = listener;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Gives the Gdx statics fresh graphics, audio and input before the game is created (h.e, Gdx.files hold no state). */
    static void installStatics() {
        h.b = new Graphics();
        h.c = new Audio();
        h.d = new Input();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    /** Like libGDX's onSurfaceChanged: create the game once it has a size, then resize it. */
    @Override
    protected void onSizeChanged(final int w, final int hgt, final int oldw, final int oldh) {
        super.onSizeChanged(w, hgt, oldw, oldh);
        if (disposed || w == 0 || hgt == 0) {
            return;
        }
        h.b.setSize(w, hgt);
        if (!created) {
            created = true;
            listener.create();
            lastFrameTime = SystemClock.uptimeMillis();
        }
        listener.resize(w, hgt);
    }

    /** Runs one frame now: hands queued input to the processor, then renders. */
    public void step() {
        if (!created || disposed) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        h.b.setDeltaTime((now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        while (!events.isEmpty()) {
            final int[] event = events.poll();
            // Read per event: a tap that changes the screen also changes the processor.
            final s processor = h.d.getInputProcessor();
            if (processor == null) {
                continue;
            }
            switch (event[0]) {
                case TOUCH_DOWN: processor.f(); break;
                case TOUCH_UP: processor.a(event[1], event[2]); break;
                case KEY_DOWN: processor.a(event[1]); break;
                default: processor.e(); break;
            }
        }
        listener.render();
    }

    private void frame() {
        if (!running) {
            return;
        }
        step();
        handler.postDelayed(frame, FRAME_MS);
    }

    void resumeGame() {
        if (disposed) {
            return;
        }
        if (created) {
            listener.resume();
        }
        lastFrameTime = SystemClock.uptimeMillis();
        running = true;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    void pauseGame() {
        running = false;
        handler.removeCallbacks(frame);
        if (created && !disposed) {
            listener.pause();
        }
    }

    void disposeGame() {
        running = false;
        handler.removeCallbacks(frame);
        if (created && !disposed) {
            listener.dispose();
        }
        disposed = true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getActionMasked();
        // Only down and up are queued; drags, which libGDX passes on, are dropped.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            events.add(new int[] {action == MotionEvent.ACTION_DOWN ? TOUCH_DOWN : TOUCH_UP, (int) event.getX(), (int) event.getY()});
        }
        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        events.add(new int[] {KEY_DOWN, keyCode});
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack();
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        events.add(new int[] {KEY_UP, keyCode});
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack();
    }

    private static boolean catchBack() {
        return h.d.isCatchBackKey();
    }
}
