// Stand-in for the shrunk Google Mobile Ads AdRequest.Builder (c_2); a() = build.
package com.google.android.gms.ads;

public final class c_2 {
    public b_2 a() {
        return new b_2();
    }
}
