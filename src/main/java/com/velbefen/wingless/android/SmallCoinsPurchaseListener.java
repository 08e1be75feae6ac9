/*
 * Receives the result of the small-coins purchase flow that BridgeMessageHandler launches. It
 * writes the outcome to Defaults.defaultOne for the game to read, and on success it consumes the
 * purchase through the launcher's billing helper.
 */
package com.velbefen.wingless.android;

import android.util.Log;

import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.Purchase;
import com.velbefen.wingless.android.billing.PurchaseFinishedListener;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.PurchaseState;

final class SmallCoinsPurchaseListener implements PurchaseFinishedListener {

    final NativeBridge bridge;

    SmallCoinsPurchaseListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final Purchase purchase)
    {
        if (result.isFailure()) {
            Defaults.defaultOne = PurchaseState.FAILED;
            Log.d("APP - IAB", "small coins purchase failed: " + result.message);
        }
        else {
            // The test SKU is consumed without touching defaultOne, which keeps whatever value it
            // had.
            if (purchase.sku.equals("android.test.purchased")) {
                bridge.launcher.iabHelper.consume(purchase); //test purchases are consumed right away
            }
            else if (purchase.sku.equals(bridge.launcher.getString(R.string.smallCoinsPile))) {
                Defaults.defaultOne = PurchaseState.SUCCEEDED;
                bridge.launcher.iabHelper.consume(purchase);
            }
        }
    }
}
