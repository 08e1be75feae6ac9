package com.velbefen.wingless.android.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as the store reports it in INAPP_PURCHASE_DATA.
 */
public final class Purchase {

    public final String sku;
    final String token;

    Purchase(final String json) throws JSONException {
        final JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        // "token" is used if present, otherwise "purchaseToken". If neither exists the token is
        // "".
        token = o.optString("token", o.optString("purchaseToken"));
    }
}
