// Stand-in for libGDX's Vector2 under its obfuscated name math.j: fields d = x, e = y. Kept apart from
// the real-named Vector2 because their fields differ. Written from the callers.
package com.badlogic.gdx.math;

public class j {
    /** x */
    public float d;
    /** y */
    public float e;

    public j() {
    }

    public j(float x, float y) {
        d = x;
        e = y;
    }
}
