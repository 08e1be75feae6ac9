/*
 * Answers the in-app billing calls with fixed bundles so tests can drive the store without a real
 * billing service. Calls that succeed return response code 0; every other call returns 3.
 * getSkuDetails prices each requested SKU by its position in the request. getPurchases reports
 * empty lists, so nothing is ever owned. SKUs passed to getBuyIntent are appended to bought and
 * tokens passed to consumePurchase are appended to consumed, so a test can check what was asked
 * for afterwards.
 */
package com.velbefen.wingless.android;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's billing service as a test registers it: supports in-app billing v3, prices every
 * SKU asked for, hands out a buy intent for each purchase and owns nothing ("unpaid"); no purchase
 * completes unless the test delivers a result itself.
 */
public final class FakeBillingService extends IInAppBillingService.Stub {

    /**
     * Each SKU passed to getBuyIntent, in call order; repeats are kept as separate entries.
     */
    public final List<String> bought = new ArrayList<>();
    /**
     * Each token passed to consumePurchase, in call order; package-private, so only code in this
     * package reads it.
     */
    final List<String> consumed = new ArrayList<>();

    /**
     * Every Bundle reply carries its code under RESPONSE_CODE, which is how callers tell success
     * (0) from the fake's refusal (3).
     */
    private static Bundle response(final int code) {
        final Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public int isBillingSupported(final int api, final String pkg, final String type) {
        // Only API 3 with type "inapp" gets 0; for example, API 3 with "subs", or API 5 with
        // "inapp", gets 3.
        return api == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(final int api, final String pkg, final String type, final Bundle skus) {
        final ArrayList<String> details = new ArrayList<>();
        // The request Bundle must hold ITEM_ID_LIST, because Bundle.getStringArrayList returns
        // null for a missing key and the loop would then throw.
        for (final String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            // The price comes from details.size() before the add, so the first SKU is $1.99, the
            // second $2.99 and the third $3.99, whatever the SKU is called.
            details.add("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$" + (details.size() + 1) + ".99\"}");
        }
        final Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(final int api, final String pkg, final String sku, final String type, final String payload) {
        // The SKU is recorded before the intent is built, so a test sees every request even if no
        // purchase follows.
        bought.add(sku);
        final Bundle bundle = response(0);
        // The PendingIntent targets the Robolectric application, so this only works inside a
        // Robolectric test; it carries only the purchase action and no purchase data.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle getPurchases(final int api, final String pkg, final String type, final String token) {
        final Bundle bundle = response(0);
        // All three parallel lists are present but empty, so a caller that walks them finds zero
        // owned items instead of null.
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    @Override
    public int consumePurchase(final int api, final String pkg, final String token) {
        // Consuming always succeeds; the same token twice is recorded twice.
        consumed.add(token);
        return 0;
    }

    // Calls the game never makes: answered "billing unavailable".
    @Override
    public int stub(final int api, final String pkg, final String type) {
        return 3;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(final int api, final String pkg, final List<String> old, final String sku, final String type, final String payload) {
        return response(3);
    }

    @Override
    public Bundle getBuyIntentExtraParams(final int api, final String pkg, final String sku, final String type, final String payload, final Bundle extra) {
        return response(3);
    }

    @Override
    public Bundle getPurchaseHistory(final int api, final String pkg, final String type, final String token, final Bundle extra) {
        return response(3);
    }

    @Override
    public int isBillingSupportedExtraParams(final int api, final String pkg, final String type, final Bundle extra) {
        return 3;
    }
}
