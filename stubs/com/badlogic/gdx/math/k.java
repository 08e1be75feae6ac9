// Stand-in for libGDX's Vector3 (obfuscated name math.k): only x = a and y = b are used (touch points
// and the camera position). Written from the callers.
package com.badlogic.gdx.math;

public class k {
    /** x */
    public float a;
    /** y */
    public float b;

    public k() {
    }
}
