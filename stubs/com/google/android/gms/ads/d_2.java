// Stand-in for the shrunk Google Mobile Ads AdSize (d_2); g = SMART_BANNER (full width, height from the screen).
package com.google.android.gms.ads;

public final class d_2 {
    /** SMART_BANNER */
    public static final d_2 g = new d_2(-1, -2);

    /** Size in dp; -1 = full width, -2 = height from the screen height (32, 50 or 90 dp). */
    public final int width;
    public final int height;

    public d_2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
