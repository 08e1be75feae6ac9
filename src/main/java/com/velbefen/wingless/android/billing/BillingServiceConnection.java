/*
 * Finishes billing setup once the service binds. It stores the binder as helper.service, asks
 * whether v3 in-app items are supported, and reports a single IabResult to the listener; setupDone
 * is set only on success.
 */
package com.velbefen.wingless.android.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the store's billing service: once bound, checks that in-app billing v3 is
 * supported and reports the setup result.
 */
public final class BillingServiceConnection implements ServiceConnection {

    final BillingHelper helper;
    final SetupFinishedListener listener;

    public BillingServiceConnection(final BillingHelper helper, final SetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        // A helper disposed before the bind completes gets neither a service nor a listener call.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        final IabResult result;
        try {
            // A non-zero answer leaves setupDone false, so later purchases throw.
            final int response = helper.service.isBillingSupported(BillingHelper.API_VERSION, helper.packageName, BillingHelper.ITEM_TYPE_INAPP);
            if (response != BillingHelper.BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Error checking for billing v3 support.");
            }
            else {
                // Set before reporting: the listener starts the price query, which checks it.
                helper.setupDone = true;
                result = new IabResult(BillingHelper.BILLING_RESPONSE_RESULT_OK, "Setup successful.");
            }
        } catch (final RemoteException e) {
            // The listener is told here and the method returns, since result would be unassigned
            // below.
            listener.onSetupFinished(new IabResult(BillingHelper.IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
            return;
        }
        listener.onSetupFinished(result);
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        // setupDone is not reset here.
        helper.service = null;
    }
}
