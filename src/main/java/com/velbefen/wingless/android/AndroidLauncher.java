/*
 * Builds the game screen as a full-screen RelativeLayout with bannerAd along the top and the game
 * view below it, then wires a NativeBridge into WinglessGame and starts loading both ads. Its
 * public fields bannerAd, interstitialAd and iabHelper are shared state: BridgeMessageHandler and
 * the purchase listeners reach them through NativeBridge.launcher. iabHelper stays null until an
 * "initIab" message creates it, and onDestroy releases it and sets it back to null. Activity
 * results go to the billing helper first and only fall through to the superclass when it does not
 * handle them.
 */
package com.velbefen.wingless.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.android.billing.BillingHelper;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;

public class AndroidLauncher extends com.badlogic.gdx.backends.android.a_2 {

	/**
	 * Set in onCreate; BridgeMessageHandler switches its visibility on the show and hide banner
	 * messages.
	 */
	public e_2 bannerAd;
	public f interstitialAd;
	/**
	 * Null until BridgeMessageHandler handles "initIab"; onDestroy sets it back to null, so a
	 * later "initIab" would build a new helper.
	 */
	public BillingHelper iabHelper = null;

	/**
	 * Builds a fresh request on every call; it is called once from onCreate and again from
	 * AdClosedListener, so a new interstitial is requested each time that listener fires.
	 */
	final void loadInterstitial() {
		final b_2 adRequest = new c_2().a();
		interstitialAd.a(adRequest);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {		
		Log.d("APP - IAB", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// The billing helper gets the first chance at the result; the superclass sees only results
		// it reports as unhandled.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("APP - IAB", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Any exception ends setup at that step and only shows a toast, so the fields assigned
		// after the failing step keep their earlier values.
		try {
			final com.badlogic.gdx.backends.android.d config = new com.badlogic.gdx.backends.android.d();
			config.h = false;
			config.i = false;
			config.k = true;

			// Window features must be requested before content is set, so this runs before
			// setContentView at the end of the block.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

			// Create the layout
			final RelativeLayout layout = new RelativeLayout(this);
			layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));

			// Get new Google mobile ads adView
			bannerAd = new e_2(this);
			// The banner starts hidden and becomes visible only when a "showBannerAd" message
			// arrives.
			bannerAd.setVisibility(View.GONE);
			bannerAd.setAdSize(d_2.g);
			bannerAd.setAdUnitId(getString(R.string.bannerAdUnitID));
			// The id is needed so the game view's BELOW rule further down can anchor to the
			// banner.
			bannerAd.setId(R.id.bannerAdID);
			final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			bannerAd.setLayoutParams(adParams);
			bannerAd.setBackgroundColor(Color.BLACK);
			layout.addView(bannerAd);

			//Make our native bridge
			final NativeBridge platformBridge = new NativeBridge(this);

			final View gameView = a(new WinglessGame(platformBridge), config);
			RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			gameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			gameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			// Places the game view under the banner and aligns it to the parent bottom.
			gameParams.addRule(RelativeLayout.BELOW, bannerAd.getId());
			gameView.setLayoutParams(gameParams);
			layout.addView(gameView);

			setContentView(layout);

			//set up the interstitial ad
			interstitialAd = new f(this);
			interstitialAd.a(getString(R.string.interstitialAdUnitID));
			interstitialAd.a(new AdClosedListener(this));

			// This request is used only for the banner; loadInterstitial builds its own.
			final b_2 adRequest = new c_2().a();

			// Start loading the ads.
			bannerAd.a(adRequest);
			loadInterstitial();

		} catch (Exception except) {
			Toast.makeText(getApplicationContext(), "Error. Initialize game failed", Toast.LENGTH_SHORT).show();    	
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the helper: unbinding happens only when both a service connection and a context
		// exist, and the references are cleared afterwards either way.
		if (iabHelper != null) {
			// Release the billing helper and unbind from the billing service
			final BillingHelper helper = iabHelper;
			helper.logDebug("Disposing.");
			helper.setupDone = false;
			if (helper.serviceConnection != null) {
				helper.logDebug("Unbinding from service.");
				if (helper.context != null) {
					helper.context.unbindService(helper.serviceConnection);
				}
			}
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.purchaseListener = null;
		}
		iabHelper = null;
	}
}
