/*
 * Registered on interstitialAd by AndroidLauncher.onCreate; each call to a() makes the launcher
 * request another interstitial through loadInterstitial.
 */
package com.velbefen.wingless.android;

final class AdClosedListener extends com.google.android.gms.ads.a_2
{
    final AndroidLauncher launcher;

    AdClosedListener(final AndroidLauncher launcher){
        this.launcher = launcher;
    }

    // Loads the next interstitial
    @Override
    public final void a() {
        launcher.loadInterstitial();
    }
}
