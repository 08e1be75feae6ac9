package com.velbefen.wingless.android;

import android.util.Log;

import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.Purchase;
import com.velbefen.wingless.android.billing.PurchaseFinishedListener;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.PurchaseState;

/**
 * Turns the no-ads purchase result into Defaults.purchaseState, which the main menu reads. No-ads
 * is a lasting entitlement, so it is not consumed.
 */
final class NoAdsPurchaseListener implements PurchaseFinishedListener {

    final NativeBridge bridge;

    NoAdsPurchaseListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final Purchase purchase)
    {
        // The purchase is not read here. It is null on most failures.
        if (result.isFailure()) {
            Defaults.purchaseState = PurchaseState.FAILED;
            Log.d("APP - IAB", "no ads purchase failed: " + result.message);
        }
        else {
            // The static test SKU is only consumed and grants nothing.
            if (purchase.sku.equals("android.test.purchased")) {
                bridge.launcher.iabHelper.consume(purchase); //test purchases are consumed right away
            }
            else if (purchase.sku.equals(bridge.launcher.getString(R.string.noAds))) {
                // There is no consume call here. The entitlement stays owned.
                Defaults.purchaseState = PurchaseState.SUCCEEDED;
            }
        }
    }
}
