/*
 * Launches AndroidLauncher under Robolectric on a 1280 x 720 landscape screen and reaches the
 * NativeBridge through the game's app field. The tests then check the banner and interstitial ads,
 * the store's price labels and purchase states, and the toasts shown when no app handles an
 * intent. Price labels and purchase states live in static Defaults fields that outlive a test, so
 * a @Before step resets them before each test. Billing tests register a fake billing service with
 * the shadow package manager before launching, then poll until the price query fills the labels.
 */
package com.velbefen.wingless.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.GameRef;
import com.velbefen.wingless.assets.PurchaseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The Android jobs, each through AndroidLauncher as the host starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AndroidLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AndroidLauncher launcher;
    private NativeBridge bridge;
    private FakeBillingService billing;

    @Before
    public void resetStoreState() {
        // "?" is the label before any price arrives, so a label still reading "?" means the price
        // query never answered.
        Defaults.labelOne = Defaults.labelTwo = Defaults.labelThree = Defaults.labelFour = "?";
        // The screens set PENDING right before they ask for a purchase.
        Defaults.defaultOne = Defaults.defaultTwo = Defaults.defaultThree = Defaults.defaultFour = Defaults.purchaseState = PurchaseState.PENDING;
    }

    private void launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // The listener is the game; its app field holds the platform bridge the launcher handed
        // over.
        bridge = (NativeBridge) ((GameRef) launcher.gameView.listener).app;
    }

    /** Registers the fake store billing service, launches, and waits for the price query's result. */
    private void launchWithBilling() throws Exception {
        billing = new FakeBillingService();
        // The service must be known to the package manager and answer the bind action, or binding
        // finds nothing and the fake is never reached.
        final ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        final ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, billing);
        launch();
        // Polls for up to 5 seconds: the sleep gives off-thread billing work time, and idle() runs
        // what it posted to the main looper. If the prices never come, the loop ends quietly and
        // the later assertions fail.
        for (final long end = System.currentTimeMillis() + 5000; "?".equals(Defaults.labelFour) && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            idle();
        }
    }

    private static void idle() {
        // Runs only main-looper tasks due now; unlike idleFor, it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Runnable> buyEach() {
        // The five purchases, four coin piles and the ad removal, matched by the five state fields
        // in states().
        return Arrays.asList(bridge::buySmallCoins, bridge::buyMediumCoins, bridge::buyBigCoins, bridge::buyHugeCoins, bridge::buyNoAds);
    }

    private static List<Object> states() {
        return Arrays.asList(Defaults.defaultOne, Defaults.defaultTwo, Defaults.defaultThree, Defaults.defaultFour, Defaults.purchaseState);
    }

    private static List<String> labels() {
        return Arrays.asList(Defaults.labelOne, Defaults.labelTwo, Defaults.labelThree, Defaults.labelFour);
    }

    @Test
    public void gameShowsAndHidesTheBanner() {
        launch();
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
        // Moves the clock 4 seconds so the loading screen's timer can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the loading screen opens the menu
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
        ((WinglessGame) launcher.gameView.listener).showGame(); // a run hides it
        idle();
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndReloadsAfterClosing() {
        launch();
        // The first show uses the ad loaded at launch, and its close handler loads another.
        bridge.showInterstitial();
        idle();
        assertEquals(1, launcher.interstitialAd.shown);
        assertTrue("reloaded after closing", launcher.interstitialAd.a_3.a());
        // With the close handler replaced, showing again uses up the reloaded ad and loads no new
        // one, so of the next two requests only one shows: 1 + 1 = 2.
        launcher.interstitialAd.a(new com.google.android.gms.ads.a_2() { }); // closing no longer reloads
        bridge.showInterstitial();
        bridge.showInterstitial();
        idle();
        assertEquals("the second request found none loaded", 2, launcher.interstitialAd.shown);
    }

    @Test
    public void withoutBillingServiceSetupFailsLabelsStayAndPurchasesFail() {
        launch();
        // No billing service answered the bind, so every purchase fails at once, no label is
        // filled and no toast is shown.
        assertFalse(bridge.iabReady);
        buyEach().forEach(Runnable::run);
        idle();
        assertEquals(Arrays.asList("?", "?", "?", "?"), labels());
        assertEquals(Arrays.asList(PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED), states());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachPurchaseIsRefusedByTheSignatureCheck() throws Exception {
        launchWithBilling();
        for (final Runnable buy : buyEach()) {
            buy.run();
            idle();
            final String sku = billing.bought.get(billing.bought.size() - 1);
            // Mimics the store's answer for that SKU with response code 0, but with a signature
            // the check refuses.
            final Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                    .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}")
                    .putExtra("INAPP_DATA_SIGNATURE", "bm90IGEgc2lnbmF0dXJl");
            // The request code comes from the last intent-sender request, so the result is matched
            // to the purchase just started.
            launcher.onActivityResult(shadowOf(launcher).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, result);
        }
        assertEquals(Arrays.asList("small_coins_pile", "medium_coins_pile", "big_coins_pile", "huge_coins_pile", "no_ads"), billing.bought);
        assertEquals(Arrays.asList(PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED, PurchaseState.FAILED), states());
        // A refused purchase grants nothing, so none is consumed.
        assertTrue(billing.consumed.isEmpty());
    }

    @Test
    public void withNoAppForAnIntentAToastTells() {
        launch();
        // Makes startActivity fail for an intent no activity resolves, so each of the four calls
        // ends in its toast.
        shadowOf(app).checkActivities(true);
        bridge.openMarket();
        assertEquals("Error. Launching market failed", ShadowToast.getTextOfLatestToast());
        bridge.shareHighScore("1");
        assertEquals("Error. Sharing failed", ShadowToast.getTextOfLatestToast());
        bridge.sendFeedback();
        assertEquals("Error. Launching feedback failed", ShadowToast.getTextOfLatestToast());
        bridge.shareGame();
        assertEquals("Error. Sharing failed", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
