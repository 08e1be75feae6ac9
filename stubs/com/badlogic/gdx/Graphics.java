// Stand-in for libGDX's Graphics (the type of h.b; the code never names it): the frame's delta time
// and the screen size, both set by the Android backend stand-in. Written from the callers.
package com.badlogic.gdx;

public class Graphics {
    private int width = 1280;
    private int height = 720;
    private float deltaTime;

    /** getDeltaTime */
    public float c() {
        return deltaTime;
    }

    // Internal: set by the backend, read by the camera's unproject.
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDeltaTime(float deltaTime) {
        this.deltaTime = deltaTime;
    }
}
