// Stand-in for libGDX's Matrix4 (the type of camera.f; the code never names it): a column-major 4x4
// matrix with just the 2D orthographic projection the camera needs. Written from the callers.
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M11 = 5, M22 = 10, M33 = 15, M03 = 12, M13 = 13;

    public final float[] val = new float[16];

    public Matrix4() {
        val[M00] = val[M11] = val[M22] = val[M33] = 1f;
    }

    /** Maps [x, x+width] x [y, y+height] onto [-1, 1] x [-1, 1]. */
    public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
        java.util.Arrays.fill(val, 0f);
        val[M00] = 2f / width;
        val[M11] = 2f / height;
        // libGDX gives -2 here and -1 at M23.
        val[M22] = -1f;
        val[M33] = 1f;
        val[M03] = -(2 * x + width) / width;
        val[M13] = -(2 * y + height) / height;
        return this;
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, 16);
        return this;
    }
}
