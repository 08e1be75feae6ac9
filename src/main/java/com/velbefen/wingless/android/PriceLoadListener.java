/*
 * Held in NativeBridge.iabCallback and passed to InventoryWorker by SetupBridgeListener. Once the
 * inventory is loaded, it copies the price of each of the four coin SKUs into Defaults.labelOne
 * through labelFour; the no-ads price is not read.
 */
package com.velbefen.wingless.android;

import android.widget.Toast;

import com.velbefen.wingless.android.billing.Inventory;
import com.velbefen.wingless.android.billing.InventoryListener;
import com.velbefen.wingless.assets.Defaults;

final class PriceLoadListener implements InventoryListener {

    final NativeBridge bridge;

    PriceLoadListener(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onInventoryLoaded(final Inventory inventory) {
        // The labels are assigned in order, so if a lookup throws, the labels set before it keep
        // their new prices, the rest stay unchanged, and a toast is shown.
        try{
            Defaults.labelOne = inventory.getSkuDetails(bridge.launcher.getString(R.string.smallCoinsPile)).price;
            Defaults.labelTwo = inventory.getSkuDetails(bridge.launcher.getString(R.string.mediumCoinsPile)).price;
            Defaults.labelThree = inventory.getSkuDetails(bridge.launcher.getString(R.string.bigCoinsPile)).price;
            Defaults.labelFour = inventory.getSkuDetails(bridge.launcher.getString(R.string.hugeCoinsPile)).price;
        }
        catch(Exception e) {
            Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Initialize google IAB failed", Toast.LENGTH_SHORT).show();
        }
    }
}
