/*
 * Receives the result of the big-coins purchase flow that BridgeMessageHandler launches. It writes
 * the outcome to Defaults.defaultThree for the game to read, and on success it consumes the
 * purchase through the launcher's billing helper.
 */
package com.velbefen.wingless.android;

import android.util.Log;

import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.Purchase;
import com.velbefen.wingless.android.billing.PurchaseFinishedListener;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.PurchaseState;

final class BigCoinsPurchaseListener implements PurchaseFinishedListener {

    final NativeBridge bridge;

    BigCoinsPurchaseListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final Purchase purchase)
    {
        if (result.isFailure()) {
            Defaults.defaultThree = PurchaseState.FAILED;
            Log.d("APP - IAB", "big coins purchase failed: " + result.message);
        }
        else {
            // The test SKU is consumed without touching defaultThree, which keeps whatever value
            // it had.
            if (purchase.sku.equals("android.test.purchased")) {
                bridge.launcher.iabHelper.consume(purchase); //test purchases are consumed right away
            }
            else if (purchase.sku.equals(bridge.launcher.getString(R.string.bigCoinsPile))) {
                Defaults.defaultThree = PurchaseState.SUCCEEDED;
                bridge.launcher.iabHelper.consume(purchase);
            }
        }
    }
}
