// Stand-in for libGDX's InputProcessor (obfuscated name s): the four input calls the screens
// implement. Written from the callers.
package com.badlogic.gdx;

public interface s {
    /** keyDown(keycode) */
    boolean a(int keycode);

    /** touchUp(screenX, screenY), screen pixels with y down */
    boolean a(int screenX, int screenY);

    /** keyUp */
    boolean e();

    /** touchDown */
    boolean f();
}
