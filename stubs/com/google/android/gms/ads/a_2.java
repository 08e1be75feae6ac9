// Stand-in for the shrunk Google Mobile Ads AdListener (a_2); a() = onAdClosed. Loads nothing from the network.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** onAdClosed */
    public void a() {
    }
}
