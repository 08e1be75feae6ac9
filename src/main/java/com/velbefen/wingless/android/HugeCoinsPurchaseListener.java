package com.velbefen.wingless.android;

import android.util.Log;

import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.Purchase;
import com.velbefen.wingless.android.billing.PurchaseFinishedListener;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.PurchaseState;

/**
 * Same flow as the small pile listener, but for the huge pile and Defaults.defaultFour.
 */
final class HugeCoinsPurchaseListener implements PurchaseFinishedListener {

    final NativeBridge bridge;

    HugeCoinsPurchaseListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final Purchase purchase)
    {
        // The purchase is not read on failure. It is null unless the signature check was what
        // failed.
        if (result.isFailure()) {
            Defaults.defaultFour = PurchaseState.FAILED;
            Log.d("APP - IAB", "huge coins purchase failed: " + result.message);
        }
        else {
            // The test SKU is only consumed and does not change defaultFour.
            if (purchase.sku.equals("android.test.purchased")) {
                // The test SKU leaves defaultFour unchanged.
                bridge.launcher.iabHelper.consume(purchase); //test purchases are consumed right away
            }
            else if (purchase.sku.equals(bridge.launcher.getString(R.string.hugeCoinsPile))) {
                // Mark the purchase first, then consume so the pile can be bought again.
                Defaults.defaultFour = PurchaseState.SUCCEEDED;
                // consume's result is not checked. defaultFour stays SUCCEEDED even if consume
                // returns false.
                bridge.launcher.iabHelper.consume(purchase);
            }
        }
    }
}
