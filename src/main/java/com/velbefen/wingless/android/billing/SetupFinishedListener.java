package com.velbefen.wingless.android.billing;

/**
 * Told whether the billing setup (bind and in-app billing v3 check) succeeded.
 */
public interface SetupFinishedListener {
    /**
     * Called once per bind unless the helper was already disposed. On success setupDone is already
     * true.
     */
    void onSetupFinished(IabResult result);
}
