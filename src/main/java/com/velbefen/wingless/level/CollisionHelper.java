/*
 * Exposes a static overlap test that passes both shapes straight to a library call; each instance
 * only holds its own starting offset and bounds.
 */
package com.velbefen.wingless.level;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.i;

public final class CollisionHelper {

    private i offset;
    private f bounds;

    public CollisionHelper() {
        offset = new i();
        bounds = new f(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
    }

    // whether the two shapes intersect
    public static Boolean overlaps(f first, f second) {
        return com.badlogic.gdx.math.b.a(first, second);
    }
}
