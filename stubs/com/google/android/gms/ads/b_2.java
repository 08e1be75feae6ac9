// Stand-in for the shrunk Google Mobile Ads AdRequest (b_2); it carries nothing.
package com.google.android.gms.ads;

public final class b_2 {
    b_2() {
    }
}
