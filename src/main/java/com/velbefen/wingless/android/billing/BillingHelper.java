/*
 * Runs purchases against the store's billing v3 service and keeps its calls in order.
 * BillingServiceConnection fills service and sets setupDone; only then may launchPurchaseFlow,
 * handleActivityResult and consume run, and each throws IllegalStateException before setup or once
 * disposed is set. Only one async operation may run at a time: launchPurchaseFlow, or the caller
 * of an InventoryWorker, marks the start with flagStartAsync, and handleActivityResult or the
 * worker marks the end. A purchase result comes back from the store's activity through
 * handleActivityResult, which checks the signature and tells the stored listener; the coin
 * listeners then call consume.
 */
package com.velbefen.wingless.android.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * In-app billing v3 through the store's billing service: the launcher binds it (setup), the
 * InventoryWorker queries prices, and this class runs the purchase flow, checks each purchase's
 * signature against the app's public key and consumes bought items.
 */
public final class BillingHelper {

    static final String TAG = "BillingHelper";

    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * The store's success code; responseCode also returns it when a bundle has no code.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * The helper's own codes are negative and are set when a call fails on this side rather than
     * being answered by the store.
     */
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * Bundle keys of the v3 protocol; they must match the store's names exactly or the lookups
     * find nothing.
     */
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    /** Request code of the purchase activity; the launcher hands its result back. */
    static final int PURCHASE_REQUEST_CODE = 10001;

    /**
     * Only logDebug depends on this; the Log.e calls write regardless.
     */
    public boolean debugLogging = false;
    /**
     * The volatile fields are written by the connection callback and read from other threads, such
     * as the one running InventoryWorker.
     */
    public volatile boolean setupDone = false;
    public volatile boolean disposed = false;
    public Context context;
    public BillingServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected.
     */
    public volatile IInAppBillingService service;
    /**
     * Set only when a buy intent was actually launched; until then handleActivityResult ignores
     * every result.
     */
    public PurchaseFinishedListener purchaseListener;

    final String packageName;
    private final String signatureBase64;
    private boolean asyncInProgress = false;
    private String asyncOperation = "";

    /**
     * @param ctx the launcher
     * @param base64PublicKey the app's RSA public key (X.509, base64) that purchases are signed with
     */
    public BillingHelper(final Context ctx, final String base64PublicKey) {
        // The application context is kept, not the activity passed in.
        context = ctx.getApplicationContext();
        packageName = context.getPackageName();
        signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    public void logDebug(final String msg) {
        if (debugLogging) {
            Log.d(TAG, msg);
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(final String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Example: starting a purchase while a price query is still running throws, naming both
     * operations, and the flag stays with the query.
     */
    public synchronized void flagStartAsync(final String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * Clears the flag unconditionally, even when no operation was running.
     */
    public synchronized void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * Starts the store's purchase activity for the SKU; its result comes back through
     * handleActivityResult, which tells the listener. A refusal by the store is told at once.
     */
    public void launchPurchaseFlow(final Activity act, final String sku, final PurchaseFinishedListener listener, final String extraData) {
        // Both checks come before flagStartAsync, so a failed check leaves no flag set.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            logDebug("Constructing buy intent for " + sku);
            final Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, packageName, sku, ITEM_TYPE_INAPP, extraData);
            final int response = responseCode(buyIntentBundle);
            // The store refused the buy intent; the listener learns this below, with a null
            // purchase.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Unable to buy item");
            }
            else {
                // The listener is stored before the activity starts, because the activity's result
                // arrives later through handleActivityResult.
                final PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                purchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), PURCHASE_REQUEST_CODE, new Intent(), 0, 0, 0);
                // Returning here leaves the async flag set; handleActivityResult clears it.
                return;
            }
        } catch (final IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (final RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure path ends here, and the flag is cleared before the listener runs so that
        // the listener may start a new flow.
        Log.e(TAG, result.message);
        flagEndAsync();
        listener.onPurchaseFinished(result, null);
    }

    /**
     * Takes the purchase activity's result, checks it and tells the purchase listener.
     * @return false if the result is not for this helper's purchase flow
     */
    public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returning false lets the caller pass other request codes on to its own handling.
        if (requestCode != PURCHASE_REQUEST_CODE || purchaseListener == null) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Cleared before the result is worked out, so every outcome below ends the flow.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        final int response = data == null ? 0 : responseCode(data.getExtras());
        // Outcomes: no data gives BAD_RESPONSE; RESULT_OK with code 0 goes on to verification;
        // RESULT_OK with another code, e.g. 7, becomes IabResult(7); a cancel becomes
        // USER_CANCELLED; any other result code becomes UNKNOWN_PURCHASE_RESPONSE.
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        }
        else if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            final String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            final String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            if (purchaseData == null || signature == null) {
                result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
            }
            else {
                try {
                    // The data is parsed before the signature check so the failure message can
                    // name the sku. The purchase is handed on even when verification fails, so
                    // listeners must test the result first.
                    purchase = new Purchase(purchaseData);
                    if (!verifyPurchase(signatureBase64, purchaseData, signature)) {
                        result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.sku);
                    }
                    else {
                        result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                    }
                } catch (final JSONException e) {
                    // purchase stays null when the data is not valid JSON.
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        }
        else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }
        logDebug("Purchase result: " + result.message);
        purchaseListener.onPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Consumes a bought item so that it can be bought again.
     * @return true if the store consumed it
     */
    public boolean consume(final Purchase purchase) {
        // Needs a finished setup; the coin listeners call it after a successful result.
        checkNotDisposed();
        checkSetupDone("consume");
        try {
            // The token from the purchase data tells the store which purchase to consume.
            final int response = service.consumePurchase(API_VERSION, packageName, purchase.token);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                logDebug("Successfully consumed sku: " + purchase.sku);
                return true;
            }
            Log.e(TAG, "Error consuming sku " + purchase.sku + ", response: " + response);
        } catch (final RemoteException e) {
            Log.e(TAG, "Remote exception while consuming sku " + purchase.sku, e);
        }
        // False covers both a non-zero store response and a remote exception; neither is thrown to
        // the caller.
        return false;
    }

    /** The response code in a bundle from the store; a missing code means OK. */
    static int responseCode(final Bundle bundle) {
        // Any Number is accepted, e.g. a Long 0L, which intValue turns into 0; a missing key or a
        // null bundle gives OK.
        final Object code = bundle == null ? null : bundle.get(RESPONSE_CODE);
        return code instanceof Number ? ((Number) code).intValue() : BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Checks the SHA1withRSA signature of the purchase data with the base64 X.509 public key. A key
     * or signature that does not parse gives false: nothing passes without the real key.
     */
    static boolean verifyPurchase(final String base64PublicKey, final String signedData, final String signature) {
        try {
            // The key is the base64 text of an X.509 RSA public key; bad base64 throws
            // IllegalArgumentException, which is caught below as a RuntimeException.
            final PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            final Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the JSON string as received, so the
            // data must not be re-serialised before the check.
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (final GeneralSecurityException | RuntimeException e) {
            Log.e(TAG, "Purchase signature not verified: " + e);
            return false;
        }
    }
}
