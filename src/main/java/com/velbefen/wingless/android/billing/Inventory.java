package com.velbefen.wingless.android.billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The product details the store returned, by SKU.
 */
public final class Inventory {

    /** One product's details from the store's DETAILS_LIST. */
    public static final class SkuDetails {
        final String sku;
        public final String price;

        SkuDetails(final String json) throws JSONException {
            final JSONObject o = new JSONObject(json);
            // optString gives "" for a missing field, never null, so a product without a price has
            // price "".
            sku = o.optString("productId");
            price = o.optString("price");
        }
    }

    /**
     * Keyed by productId. A later entry with the same id replaces the earlier one.
     */
    final Map<String, SkuDetails> skuMap = new HashMap<>();

    /** Returns the details of the SKU, or null when the store did not return it. */
    public SkuDetails getSkuDetails(final String sku) {
        return skuMap.get(sku);
    }
}
