package com.velbefen.wingless.android.billing;

/**
 * Told the result of a purchase flow; the purchase is null unless the result is a success or a
 * failed signature check.
 */
public interface PurchaseFinishedListener {
    /**
     * Called either at once on the launching thread, or later from the activity result.
     */
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
