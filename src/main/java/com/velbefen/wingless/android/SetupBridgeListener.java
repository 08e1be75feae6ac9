/*
 * Receives the billing setup result, either from the bound service connection or from
 * BridgeMessageHandler's direct failure call. On success it sets bridge.iabReady and starts an
 * inventory query for the four coin SKUs on a new thread running InventoryWorker, with
 * bridge.iabCallback as the listener. On failure it clears iabReady, so later purchase messages
 * mark their product FAILED.
 */
package com.velbefen.wingless.android;

import android.os.Handler;
import android.util.Log;

import com.velbefen.wingless.android.billing.BillingHelper;
import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.InventoryListener;
import com.velbefen.wingless.android.billing.InventoryWorker;
import com.velbefen.wingless.android.billing.SetupFinishedListener;

import java.util.Arrays;
import java.util.List;

final class SetupBridgeListener implements SetupFinishedListener {

    final NativeBridge bridge;

    SetupBridgeListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onSetupFinished(final IabResult result) {
        if (result.isSuccess()) {

            bridge.iabReady = true;

            // The four coin SKUs in order small, medium, big, huge; the no-ads SKU is not queried.
            final String[] skus = {
                    bridge.launcher.getString(R.string.smallCoinsPile),
                    bridge.launcher.getString(R.string.mediumCoinsPile),
                    bridge.launcher.getString(R.string.bigCoinsPile),
                    bridge.launcher.getString(R.string.hugeCoinsPile)
            };

            // QUERY SKU DETAILS
            final BillingHelper helper = bridge.launcher.iabHelper;
            final List<String> skuList = Arrays.asList(skus);
            final InventoryListener listener = bridge.iabCallback;
            // Created on the thread running this callback, so it is tied to that thread's Looper
            // before being handed to the worker.
            final Handler handler = new Handler();
            // These checks run on the calling thread before the worker starts, so a failure throws
            // here and not in the new thread; flagStartAsync marks "refresh inventory" as the
            // running operation.
            helper.checkNotDisposed();
            helper.checkSetupDone("queryInventory");
            helper.flagStartAsync("refresh inventory");
            new Thread(new InventoryWorker(helper, skuList, listener, handler)).start();
        }
        else {
            bridge.iabReady = false;
            Log.d("APP - IAB", "setup failed: " + result.message);
        }
    }
}
