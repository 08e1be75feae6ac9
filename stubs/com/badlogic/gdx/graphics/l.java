// Stand-in for libGDX's OrthographicCamera (obfuscated name l): a 1280 x 720 view centred on its
// position a; f is the combined projection-view matrix, computed by a() (update). Written from the
// callers.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.k;

public class l {
    private static final float VIEWPORT_WIDTH = 1280, VIEWPORT_HEIGHT = 720;

    /** position */
    public k a = new k();
    /** combined */
    public Matrix4 f = new Matrix4();

    public l() {
    }

    /** setToOrtho(false, 1280, 720): centres the view at (640, 360) and updates. */
    public void b() {
        a.a = VIEWPORT_WIDTH / 2;
        a.b = VIEWPORT_HEIGHT / 2;
        a();
    }

    /** update: combined = orthographic projection of the view around position. */
    public void a() {
        // Zoom and rotation are ignored here, though libGDX's update applies them.
        f.setToOrtho2D(a.a - VIEWPORT_WIDTH / 2, a.b - VIEWPORT_HEIGHT / 2, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
    }

    /** unproject: screen pixels (y down, over Graphics' width and height) to world, in place. */
    public void a(k screen) {
        float ndcX = 2f * screen.a / h.b.getWidth() - 1f;
        float ndcY = 1f - 2f * screen.b / h.b.getHeight();
        float[] m = f.val;
        screen.a = (ndcX - m[Matrix4.M03]) / m[Matrix4.M00];
        screen.b = (ndcY - m[Matrix4.M13]) / m[Matrix4.M11];
    }
}
