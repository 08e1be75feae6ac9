package com.velbefen.wingless.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velbefen.wingless.PlatformServices;
import com.velbefen.wingless.android.billing.InventoryListener;

/**
 * Bridge to all platform-specific services (such as Ads, In-App-Billing).<br/>
 * Ads and in-app-billing requests are passed on through Android's {@link Handler}.
 */
public final class NativeBridge implements PlatformServices {

    /**
     * These keys must match the case labels in BridgeMessageHandler exactly, or the message is
     * silently ignored.
     */
    private final String messageKey = "message";
    private final String showBannerKey = "showBannerAd";
    private final String hideBannerKey = "hideBannerAd";
    private final String showInterstitialKey = "showInterstitialAd";
    private final String initIabKey = "initIab";
    private final String purchaseSmallKey = "purchaseSmallCoinsPile";
    private final String purchaseMediumKey = "purchaseMediumCoinsPile";
    private final String purchaseBigKey = "purchaseBigCoinsPile";
    private final String purchaseHugeKey = "purchaseHugeCoinsPile";
    private final String purchaseNoAdsKey = "purchaseNoAds";

    AndroidLauncher launcher;
    private Handler handler;

    /**
     * Becomes true only after a successful billing setup; purchase requests check it before
     * launching a flow.
     */
    Boolean iabReady = false;
    /**
     * Receives the inventory query started after setup and fills in the price labels.
     */
    InventoryListener iabCallback = new PriceLoadListener(this);

    /**
     * Constructor with reference to the main gdx application
     * @param inLauncher the launcher activity
     */
    public NativeBridge(final com.badlogic.gdx.backends.android.a_2 inLauncher){
        launcher = (AndroidLauncher)inLauncher;
        // The Handler binds to the thread that creates the bridge, so construct it on the UI
        // thread; messages then touch views safely.
        handler = new Handler(new BridgeMessageHandler(this));
    }

    /**
     * Opens the Google Android App Market with the App.
     */
    @Override
    public final void openMarket() {
        // The market URL comes from resources; a device without any app for the URI only gets a
        // toast.
        final Uri marketUri = Uri.parse(launcher.getString(R.string.appMarketUrl));
        final Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);

        try {
            launcher.startActivity(goMarket);
        }
        catch (final ActivityNotFoundException e) {
            Toast.makeText(launcher.getApplicationContext(), "Error. Launching market failed", Toast.LENGTH_SHORT).show();      
        }
    }

    /**
     * Sets the visibility of the banner ad
     * @param visible if true we display the banner ad
     */
    @Override
    public final void setBannerVisible(final Boolean visible) {
        //The change is handed to the handler, which runs on the UI thread.
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        if (visible) {
            bundle.putString(messageKey, showBannerKey);
        }
        else {
            bundle.putString(messageKey, hideBannerKey);
        }
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Shares the high score through other apps
     * @param shareString score text placed between the high score prefix and suffix
     */
    @Override
    public final void shareHighScore(final String shareString) {
        final String shareTitle = launcher.getString(R.string.shareTitle);
        final String shareText = launcher.getString(R.string.highScorePrefix) + " " + shareString + " " + launcher.getString(R.string.highScoreSuffix);

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            launcher.startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
        catch (final ActivityNotFoundException e) {
            Toast.makeText(launcher.getApplicationContext(), "Error. Sharing failed", Toast.LENGTH_SHORT).show();      
        }
    }

    /**
     * Shares the game's text through other apps
     */
    @Override
    public final void shareGame() {
        final String shareTitle = launcher.getString(R.string.shareTitle);
        final String shareText = launcher.getString(R.string.shareText);

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            launcher.startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
        catch (final ActivityNotFoundException e) {
            Toast.makeText(launcher.getApplicationContext(), "Error. Sharing failed", Toast.LENGTH_SHORT).show();      
        }
    }

    /**
     * Opens a mail chooser to send feedback
     */
    @Override
    public final void sendFeedback() {
        final String mailToAddress = launcher.getString(R.string.feedbackMailTo);
        final String mailHeader = launcher.getString(R.string.feedbackMailHeader);
        final String mailTitle = launcher.getString(R.string.feedbackMailTitle);

        final Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to mail apps.
        feedbackIntent.setType("message/rfc822");
        String [] recipients = { mailToAddress };
        feedbackIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        feedbackIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailHeader);

        try {
            launcher.startActivity(Intent.createChooser(feedbackIntent, mailTitle));
        }
        catch (final ActivityNotFoundException e) {
            Toast.makeText(launcher.getApplicationContext(), "Error. Launching feedback failed", Toast.LENGTH_SHORT).show();      
        }
    }

    /**
     * Requests showing the interstitial ad
     */
    @Override
    public final void showInterstitial(){

        //The request is handed to the handler, which runs on the UI thread.
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, showInterstitialKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the in-app-billing initialization
     */
    @Override
    public final void initIab() {

        //The request is handed to the handler, which runs on the UI thread.
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, initIabKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the purchase of the small coins pile
     */
    @Override
    public final void buySmallCoins() {
        // Purchases are queued like the other requests; the result arrives asynchronously in the
        // matching purchase listener.
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, purchaseSmallKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the purchase of the medium coins pile
     */
    @Override
    public final void buyMediumCoins() {
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, purchaseMediumKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the purchase of the big coins pile
     */
    @Override
    public final void buyBigCoins() {
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, purchaseBigKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the purchase of the huge coins pile
     */
    @Override
    public final void buyHugeCoins() {
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, purchaseHugeKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Requests the purchase of disabling ads
     */
    @Override
    public final void buyNoAds() {
        final Message msg = handler.obtainMessage();
        final Bundle bundle = new Bundle();
        bundle.putString(messageKey, purchaseNoAdsKey);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
