// Stand-in for libGDX's Rectangle (obfuscated name math.i): x = c, y = d, width = e, height = f.
// Written from the callers.
package com.badlogic.gdx.math;

public class i {
    public float c, d, e, f;

    public i() {
    }

    public i(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }

    /** contains(x, y), edges included */
    public boolean a(float x, float y) {
        return c <= x && x <= c + e && d <= y && y <= d + f;
    }
}
