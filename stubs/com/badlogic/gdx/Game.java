// Stand-in for libGDX's Game (the code never names it; WinglessGame's supertype): holds the current
// screen (o) and forwards the life-cycle to it. Written from the callers.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected o screen;

    /** Hides the old screen (b()) and shows the new one (a()). */
    public void setScreen(o screen) {
        if (this.screen != null) this.screen.b();
        this.screen = screen;
        if (screen != null) screen.a();
    }

    /** getScreen: the screen now showing. */
    public o getScreen() {
        return screen;
    }

    @Override
    public void render() {
        if (screen != null) screen.a(h.b.c());
    }

    /**
     * Ignored here; libGDX's Game resizes the current screen.
     */
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        if (screen != null) screen.c();
    }

    @Override
    public void resume() {
        if (screen != null) screen.d();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.b();
    }
}
