// Stand-in for the shrunk Google Mobile Ads InterstitialAd (f): loaded after a load request; shown, it closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {
    /** The loaded state; a() = isLoaded. */
    public static final class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }

    public final State a_3 = new State();
    public String adUnitId;
    public a_2 listener;
    /** How many times the interstitial was shown. */
    public int shown;

    public f(final Context context) {
    }

    /** setAdUnitId */
    public void a(final String id) {
        adUnitId = id;
    }

    /** setAdListener */
    public void a(final a_2 adListener) {
        listener = adListener;
    }

    /** loadAd */
    public void a(final b_2 request) {
        a_3.loaded = true;
    }

    /** show: the ad closes at once and must be loaded again. */
    public void a() {
        if (!a_3.loaded) {
            return;
        }
        a_3.loaded = false;
        shown++;
        // This closes at once; a real interstitial waits for the user.
        if (listener != null) {
            listener.a();
        }
    }
}
