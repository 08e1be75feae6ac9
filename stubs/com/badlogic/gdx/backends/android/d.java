// Stand-in for the shrunk libGDX AndroidApplicationConfiguration (backends.android.d): only the fields the launcher sets.
package com.badlogic.gdx.backends.android;

public class d {
    /** useAccelerometer (no sensors are read here) */
    public boolean h = true;
    /** useCompass (no sensors are read here) */
    public boolean i = true;
    /** useWakelock: keeps the screen on */
    public boolean k = false;
}
