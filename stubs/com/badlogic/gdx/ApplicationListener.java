// Stand-in for libGDX's ApplicationListener (the code never names it): the life-cycle calls the host
// (the Android backend stand-in) makes on the game. Written from the callers.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
