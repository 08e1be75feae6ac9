/*
 * Runs one SKU details query on the calling thread and hands the result back on the handler's
 * thread. Any failure (a remote error, a bad response, a missing list or unparsable JSON) is only
 * logged, so the listener still gets an inventory, which may be empty or partly filled, and never
 * an error.
 */
package com.velbefen.wingless.android.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the store's details of the given SKUs (run it on a worker thread, after flagStartAsync),
 * then ends the async operation and posts the inventory to the listener through the handler.
 */
public final class InventoryWorker implements Runnable {

    final BillingHelper helper;
    final List<String> skus;
    final InventoryListener listener;
    final Handler handler;

    public InventoryWorker(final BillingHelper helper, final List<String> skus, final InventoryListener listener, final Handler handler) {
        this.helper = helper;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final Inventory inventory = new Inventory();
        try {
            final Bundle query = new Bundle();
            // Copied into an ArrayList because the bundle stores an ArrayList of strings.
            query.putStringArrayList(BillingHelper.GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(skus));
            final Bundle details = helper.service.getSkuDetails(BillingHelper.API_VERSION, helper.packageName, BillingHelper.ITEM_TYPE_INAPP, query);
            final int response = BillingHelper.responseCode(details);
            if (response != BillingHelper.BILLING_RESPONSE_RESULT_OK || !details.containsKey(BillingHelper.RESPONSE_GET_SKU_DETAILS_LIST)) {
                Log.e(BillingHelper.TAG, "getSkuDetails failed, response: " + response);
            }
            else {
                // Entries are keyed by productId; a duplicate id keeps the last one.
                for (final String json : details.getStringArrayList(BillingHelper.RESPONSE_GET_SKU_DETAILS_LIST)) {
                    final Inventory.SkuDetails sku = new Inventory.SkuDetails(json);
                    inventory.skuMap.put(sku.sku, sku);
                }
            }
        } catch (final RemoteException | JSONException e) {
            Log.e(BillingHelper.TAG, "getSkuDetails failed", e);
        }
        // Reached on every path, success or not, so a purchase can start afterwards.
        helper.flagEndAsync();
        if (!helper.disposed) {
            // Posted rather than called, so the listener runs on the handler's thread; a disposed
            // helper gets no callback.
            handler.post(() -> listener.onInventoryLoaded(inventory));
        }
    }
}
