/*
 * Runs on the Handler that NativeBridge builds, reading the "message" string from each message's
 * data bundle and branching on it. Ad messages change bannerAd's visibility or show the
 * interstitial. "initIab" creates the BillingHelper once and binds to the billing service, and
 * SetupBridgeListener receives the setup result. Each purchase message launches a purchase flow
 * for a SKU taken from resources, with its own listener, or marks the matching Defaults field
 * FAILED when bridge.iabReady is false.
 */
package com.velbefen.wingless.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.velbefen.wingless.android.billing.BillingHelper;
import com.velbefen.wingless.android.billing.BillingServiceConnection;
import com.velbefen.wingless.android.billing.IabResult;
import com.velbefen.wingless.android.billing.SetupFinishedListener;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.PurchaseState;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;

final class BridgeMessageHandler implements Handler.Callback {

    final NativeBridge bridge;

    BridgeMessageHandler(final NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        // Read at each message, so they reflect the launcher's fields at that moment.
        final e_2 adView = bridge.launcher.bannerAd;
        final f interstitialAd = bridge.launcher.interstitialAd;

        // Every sender in NativeBridge sets this key; a bundle without it yields null, and a
        // switch on a null String throws NullPointerException.
        switch (msg.getData().getString("message")) {
            case "showBannerAd":
                adView.setVisibility(View.VISIBLE);
                break;
            case "hideBannerAd":
                adView.setVisibility(View.GONE);
                break;
            case "showInterstitialAd":
                // The interstitial is shown only when interstitialAd.a_3.a() returns true;
                // otherwise the request is dropped, not queued.
                if (interstitialAd.a_3.a())
                    interstitialAd.a();  //Interstitial is ready, show it.
                break;
            case "initIab":
                try {
                    // Only the first "initIab" builds a helper; later ones do nothing while
                    // iabHelper is set.
                    if (bridge.launcher.iabHelper == null) {

                        // The key is the resource prefix followed by this fixed suffix.
                        final String final_pub_key_prefix = bridge.launcher.getString(R.string.pubKeyPrefix);
                        final String final_pub_key_postfix = "GztdMIKAOr19RG8aSV2WSOP6FEW8VeojBvi9DTBGsP6oyJpb8P7MdFBckA5yGbiIVUbBXATqaISTkAhzXRQnvtbDQ5qQN4cGus5f0S/Iwy0LTVdwwIDAQAB";
                        final String pub_key = final_pub_key_prefix + final_pub_key_postfix;

                        bridge.launcher.iabHelper = new BillingHelper(bridge.launcher, pub_key);
                        // When SpawnUtil.isPaused is true, the new helper also gets debug logging
                        // turned on.
                        if (SpawnUtil.isPaused) {
                            final BillingHelper debugHelper = bridge.launcher.iabHelper;
                            debugHelper.checkNotDisposed();
                            debugHelper.debugLogging = true;
                        }

                        //Bind to the billing service; the setup finishes asynchronously
                        final BillingHelper helper = bridge.launcher.iabHelper;
                        final SetupFinishedListener setupListener = new SetupBridgeListener(bridge);
                        // The helper must not be disposed or already set up; the
                        // IllegalStateException below is caught by this case's catch and shown as
                        // a toast.
                        helper.checkNotDisposed();
                        if (helper.setupDone) {
                            throw new IllegalStateException("IAB helper is already set up.");
                        }
                        helper.logDebug("Starting in-app billing setup.");
                        // The connection holds both the helper and setupListener, so a successful
                        // bind passes its result on to SetupBridgeListener.
                        helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
                        final Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        // Restricting the intent to this package limits the bind to that package's
                        // service.
                        serviceIntent.setPackage("com.android.vending");
                        // If no service matches, setupListener is called at once with code 3,
                        // which sets bridge.iabReady to false during this same message.
                        if (!helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                            helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
                        }
                        else {
                            setupListener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
                        }
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Initialize google IAB failed", Toast.LENGTH_SHORT).show();
                }
                break;
            case "purchaseSmallCoinsPile":
                try {
                    // iabReady becomes true only in SetupBridgeListener, after a successful setup.
                    if(bridge.iabReady) {
                        // flagEndAsync is called before each launch; it pairs with flagStartAsync
                        // calls such as the one SetupBridgeListener makes before the inventory
                        // query.
                        if (bridge.launcher.iabHelper != null) bridge.launcher.iabHelper.flagEndAsync();
                        bridge.launcher.iabHelper.launchPurchaseFlow(bridge.launcher, bridge.launcher.getString(R.string.smallCoinsPile), new SmallCoinsPurchaseListener(bridge), "validateProductNow");
                    }
                    else {
                        // Without billing the request fails at once, so the game sees FAILED in
                        // defaultOne with no flow started.
                        Defaults.defaultOne = PurchaseState.FAILED;
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Purchase failed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps as the small pile, with the mediumCoinsPile SKU,
            // MediumCoinsPurchaseListener and defaultTwo.
            case "purchaseMediumCoinsPile":
                try {
                    if(bridge.iabReady) {
                        if (bridge.launcher.iabHelper != null) bridge.launcher.iabHelper.flagEndAsync();
                        bridge.launcher.iabHelper.launchPurchaseFlow(bridge.launcher, bridge.launcher.getString(R.string.mediumCoinsPile), new MediumCoinsPurchaseListener(bridge), "validateProductNow");
                    }
                    else {
                        Defaults.defaultTwo = PurchaseState.FAILED;
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Purchase failed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps with the bigCoinsPile SKU, BigCoinsPurchaseListener and defaultThree.
            case "purchaseBigCoinsPile":
                try {
                    if(bridge.iabReady) {
                        if (bridge.launcher.iabHelper != null) bridge.launcher.iabHelper.flagEndAsync();
                        bridge.launcher.iabHelper.launchPurchaseFlow(bridge.launcher, bridge.launcher.getString(R.string.bigCoinsPile), new BigCoinsPurchaseListener(bridge), "validateProductNow");
                    }
                    else {
                        Defaults.defaultThree = PurchaseState.FAILED;
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Purchase failed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps with the hugeCoinsPile SKU, HugeCoinsPurchaseListener and defaultFour.
            case "purchaseHugeCoinsPile":
                try {
                    if(bridge.iabReady) {
                        if (bridge.launcher.iabHelper != null) bridge.launcher.iabHelper.flagEndAsync();
                        bridge.launcher.iabHelper.launchPurchaseFlow(bridge.launcher, bridge.launcher.getString(R.string.hugeCoinsPile), new HugeCoinsPurchaseListener(bridge), "validateProductNow");
                    }
                    else {
                        Defaults.defaultFour = PurchaseState.FAILED;
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Purchase failed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps with the noAds SKU and NoAdsPurchaseListener; here the fallback writes
            // Defaults.purchaseState.
            case "purchaseNoAds":
                try {
                    if(bridge.iabReady) {
                        if (bridge.launcher.iabHelper != null) bridge.launcher.iabHelper.flagEndAsync();
                        bridge.launcher.iabHelper.launchPurchaseFlow(bridge.launcher, bridge.launcher.getString(R.string.noAds), new NoAdsPurchaseListener(bridge), "validateProductNow");
                    }
                    else {
                        Defaults.purchaseState = PurchaseState.FAILED;
                    }
                } catch(Exception e) {
                    Toast.makeText(bridge.launcher.getApplicationContext(), "Error. Purchase failed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Unknown messages are ignored.
            default:
                break;
        }
        // Returning false tells the Handler to also run its own handleMessage after this callback.
        return false;
    }
}
