/*
 * A coin-pack shop screen that both draws the store and tracks four in-app purchases through the
 * shared static flags in Defaults. A tap on a pack marks its flag PENDING and calls the matching
 * buy method on gameRef.app. Each frame the render method checks every flag; SUCCEEDED credits the
 * pack's coins and shows a success message, FAILED shows a failure message, and both reset the
 * flag to IDLE. This class never writes SUCCEEDED or FAILED itself. The back button and the back
 * keys return to the shop through gameRef.showShop.
 */
package com.velbefen.wingless.screens;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.CoinWallet;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.assets.PurchaseState;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

import java.text.NumberFormat;
import java.util.Locale;

public final class CoinShopScreen implements o, s {

	private l camera;
	private com.badlogic.gdx.graphics.g2d.j spriteBatch;
	/**
	 * Comes from the game and is shared with it; the fonts, sounds and item positions used in
	 * rendering all come from here.
	 */
	private StoreAssets resources;

	/**
	 * None of these regions or buttons is assigned in this class, so they must be set before the
	 * first render or tap, or the draw and hit-test calls dereference null.
	 */
	public r backgroundRegion;
	public r panelRegion;
	public r iconRegion;
	public r coinIconRegion;

	public MovingSprite backButton;
	public MovingSprite coinCounter;
	public MovingSprite pack10kButton;
	public MovingSprite pack50kButton;
	public MovingSprite pack100kButton;
	public MovingSprite pack1mButton;

	private WinglessGame gameRef;
	/**
	 * Running clock used only to time the status message.
	 */
	private float elapsedTime = 0;

	/**
	 * One instance is reused and overwritten in place on every tap instead of being allocated per
	 * touch.
	 */
	private k touchPoint = new k();

	private com.badlogic.gdx.graphics.g2d.e messageFont;
	private String messageText;

	private Boolean messageVisible = false;
	/**
	 * Holds the elapsedTime value at the moment the current message appeared.
	 */
	private float messageStartTime = 0;
	private j messagePosition = new j();


	/**
	 * Shares the game's batch and assets but creates its own camera, calling b() on it once at
	 * construction.
	 */
	public CoinShopScreen (WinglessGame game) {
		gameRef = game;
		spriteBatch = gameRef.batch;
		resources = gameRef.assets;

		camera = new l();
		camera.b();
	}

	@Override
	public void a(float delta) {
		// The clock adds the value from h.b.c() on each call, not the delta parameter.
		elapsedTime += h.b.c();

		// A message stays up for more than 3 clock units, e.g. shown at 10.0, it is hidden on the
		// first frame where elapsedTime exceeds 13.0.
		if (messageVisible && ((elapsedTime - messageStartTime) > 3)) {
			messageVisible = false;
		}

		if (Defaults.defaultOne == PurchaseState.SUCCEEDED) {
			// The reset comes first so each result is handled exactly once; left at SUCCEEDED, the
			// coins would be added again on every frame.
			Defaults.defaultOne = PurchaseState.IDLE;
			AudioHelper.playIfSoundOn(resources.titleTexture);
			CoinWallet.addCoins(10000);

			messageFont = resources.saveData.successFont;
			messageText = "purchase succeeded!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			// The message sits 570 and 50 away from the resolved pack's position. Only one message
			// exists, so if several packs resolve in the same frame, the last block checked wins.
			messagePosition.d = pack10kButton.position.d + 570;
			messagePosition.e = pack10kButton.position.e + 50;

		}
		else if (Defaults.defaultOne == PurchaseState.FAILED) {
			Defaults.defaultOne = PurchaseState.IDLE;

			messageFont = resources.saveData.failureFont;
			messageText = "purchase failed!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack10kButton.position.d + 570;
			messagePosition.e = pack10kButton.position.e + 50;

		}

		// The same handling repeats for each pack, differing only in flag, coin amount and anchor
		// button.
		if (Defaults.defaultTwo == PurchaseState.SUCCEEDED) {
			Defaults.defaultTwo = PurchaseState.IDLE;
			AudioHelper.playIfSoundOn(resources.titleTexture);
			CoinWallet.addCoins(50000);

			messageFont = resources.saveData.successFont;
			messageText = "purchase succeeded!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack50kButton.position.d + 570;
			messagePosition.e = pack50kButton.position.e + 50;

		}
		else if (Defaults.defaultTwo == PurchaseState.FAILED) {
			Defaults.defaultTwo = PurchaseState.IDLE;

			messageFont = resources.saveData.failureFont;
			messageText = "purchase failed!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack50kButton.position.d + 570;
			messagePosition.e = pack50kButton.position.e + 50;

		}

		if (Defaults.defaultThree == PurchaseState.SUCCEEDED) {
			Defaults.defaultThree = PurchaseState.IDLE;
			AudioHelper.playIfSoundOn(resources.titleTexture);
			CoinWallet.addCoins(100000);

			messageFont = resources.saveData.successFont;
			messageText = "purchase succeeded!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack100kButton.position.d + 570;
			messagePosition.e = pack100kButton.position.e + 50;

		}
		else if (Defaults.defaultThree == PurchaseState.FAILED) {
			Defaults.defaultThree = PurchaseState.IDLE;

			messageFont = resources.saveData.failureFont;
			messageText = "purchase failed!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack100kButton.position.d + 570;
			messagePosition.e = pack100kButton.position.e + 50;

		}

		if (Defaults.defaultFour == PurchaseState.SUCCEEDED) {
			Defaults.defaultFour = PurchaseState.IDLE;
			AudioHelper.playIfSoundOn(resources.titleTexture);
			CoinWallet.addCoins(1000000);

			messageFont = resources.saveData.successFont;
			messageText = "purchase succeeded!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack1mButton.position.d + 570;
			messagePosition.e = pack1mButton.position.e + 50;

		}
		else if (Defaults.defaultFour == PurchaseState.FAILED) {
			Defaults.defaultFour = PurchaseState.IDLE;

			messageFont = resources.saveData.failureFont;
			messageText = "purchase failed!";
			messageVisible = true;
			messageStartTime = elapsedTime;
			messagePosition.d = pack1mButton.position.d + 570;
			messagePosition.e = pack1mButton.position.e + 50;

		}


		// Drawing happens in a fixed order: background, coin counter, the four pack rows, the back
		// button, then any message.
		spriteBatch.a(camera.f);
		spriteBatch.a();
		spriteBatch.a(backgroundRegion, 0, 0);
		
		spriteBatch.a(coinCounter.texture, coinCounter.position.d, coinCounter.position.e);
		// The balance is grouped with US separators, e.g. 1234567 becomes "1,234,567", at a fixed
		// spot regardless of the counter's position.
		resources.saveData.coinCountFont.a(spriteBatch, NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().coins), 580f, 627f);

		spriteBatch.a(pack10kButton.texture, pack10kButton.position.d, pack10kButton.position.e);
		// Each row uses the same offsets from its button: name at +10/+40, coin icon at +270/+8,
		// amount at +305/+37 and price at +480/+27.
		resources.saveData.packNameFont.a(spriteBatch, "small coins pile -", pack10kButton.position.d + 10, pack10kButton.position.e + 40);
		spriteBatch.a(coinIconRegion, pack10kButton.position.d + 270, pack10kButton.position.e + 8);
		resources.saveData.packAmountFont.a(spriteBatch, "10,000", pack10kButton.position.d + 305, pack10kButton.position.e + 37);

		// A label equal to exactly "?" draws no price at all; any other string is drawn as given.
		if (!Defaults.labelOne.equals("?")) {
			resources.saveData.priceFont.a(spriteBatch, Defaults.labelOne, pack10kButton.position.d + 480, pack10kButton.position.e + 27);
		}

		spriteBatch.a(pack50kButton.texture, pack50kButton.position.d, pack50kButton.position.e);
		resources.saveData.packNameFont.a(spriteBatch, "nice coins pile -", pack50kButton.position.d + 10, pack50kButton.position.e + 40);
		spriteBatch.a(coinIconRegion, pack50kButton.position.d + 270, pack50kButton.position.e + 8);
		resources.saveData.packAmountFont.a(spriteBatch, "50,000", pack50kButton.position.d + 305, pack50kButton.position.e + 37);

		if (!Defaults.labelTwo.equals("?")) {
			resources.saveData.priceFont.a(spriteBatch, Defaults.labelTwo, pack50kButton.position.d + 480, pack50kButton.position.e + 27);
		}

		spriteBatch.a(pack100kButton.texture, pack100kButton.position.d, pack100kButton.position.e);
		resources.saveData.packNameFont.a(spriteBatch, "big coins pile -", pack100kButton.position.d + 10, pack100kButton.position.e + 40);
		spriteBatch.a(coinIconRegion, pack100kButton.position.d + 270, pack100kButton.position.e + 8);
		resources.saveData.packAmountFont.a(spriteBatch, "100,000", pack100kButton.position.d + 305, pack100kButton.position.e + 37);

		if (!Defaults.labelThree.equals("?")) {
			resources.saveData.priceFont.a(spriteBatch, Defaults.labelThree, pack100kButton.position.d + 480, pack100kButton.position.e + 27);
		}

		spriteBatch.a(pack1mButton.texture, pack1mButton.position.d, pack1mButton.position.e);
		resources.saveData.packNameFont.a(spriteBatch, "huge coins pile -", pack1mButton.position.d + 10, pack1mButton.position.e + 40);
		spriteBatch.a(coinIconRegion, pack1mButton.position.d + 270, pack1mButton.position.e + 8);
		resources.saveData.packAmountFont.a(spriteBatch, "1,000,000", pack1mButton.position.d + 305, pack1mButton.position.e + 37);

		if (!Defaults.labelFour.equals("?")) {
			resources.saveData.priceFont.a(spriteBatch, Defaults.labelFour, pack1mButton.position.d + 480, pack1mButton.position.e + 27);
		}

		spriteBatch.a(backButton.texture, backButton.position.d, backButton.position.e);
		// The BACK text's first coordinate comes from itemDatabase.backButtonX, which is given
		// camera.a.a, so it follows the camera; the second is read from backButtonPos.
		resources.saveData.buttonFont.a(spriteBatch, "BACK", resources.itemDatabase.backButtonX(camera.a.a), resources.itemDatabase.backButtonPos.e);


		// The message is drawn only while the timer above keeps it visible, and after everything
		// else in the frame.
		if (messageVisible) {
			messageFont.a(spriteBatch, messageText, messagePosition.d, messagePosition.e);
		}


		spriteBatch.c();


	}

	@Override
	public boolean a (int keycode) {
		// Android back key (4) or delete key (67)
		if (keycode == 4 || keycode == 67) { 
			gameRef.showShop();
		}

		// Always returns false, whether or not the key was handled.
		return false;
	}


	@Override
	public boolean a (int screenX, int screenY) {

		touchPoint.a = screenX;
		touchPoint.b = screenY;
		// The hit tests below read touchPoint after camera.a has been applied to it, so this step
		// has to stay before them.
		camera.a(touchPoint);

		// These are separate ifs, not else-ifs. Overlapping buttons would all fire on one tap, and
		// the pack checks still run after showShop.
		if (backButton.contains(touchPoint.a, touchPoint.b)) {
			AudioHelper.playIfSoundOn(resources.clickSound);
			gameRef.showShop();
		}
		if (pack10kButton.contains(touchPoint.a, touchPoint.b)) {
			AudioHelper.playIfSoundOn(resources.clickSound);
			// The flag is set to PENDING before the buy call, so a result written during that call
			// is not overwritten afterwards.
			Defaults.defaultOne = PurchaseState.PENDING;
			gameRef.app.buySmallCoins();
		}
		if (pack50kButton.contains(touchPoint.a, touchPoint.b)) {
			AudioHelper.playIfSoundOn(resources.clickSound);
			Defaults.defaultTwo = PurchaseState.PENDING;
			gameRef.app.buyMediumCoins();
		}
		if (pack100kButton.contains(touchPoint.a, touchPoint.b)) {
			AudioHelper.playIfSoundOn(resources.clickSound);
			Defaults.defaultThree = PurchaseState.PENDING;
			gameRef.app.buyBigCoins();
		}
		if (pack1mButton.contains(touchPoint.a, touchPoint.b)) {
			AudioHelper.playIfSoundOn(resources.clickSound);
			Defaults.defaultFour = PurchaseState.PENDING;
			gameRef.app.buyHugeCoins();
		}

		// Returns false even when a button was hit.
		return false;
	}


	@Override public boolean e () { return false; }
	@Override public boolean f () { return false; }
	/**
	 * a and b form a pair: a passes this and true to h.d, while b passes null and false, undoing
	 * it.
	 */
	@Override public void a () { h.d.a(this); h.d.a(true); }
	@Override public void b () { h.d.a(null); h.d.a(false); }
	/**
	 * Both left empty; this screen keeps no state to pause or resume.
	 */
	@Override public void c () {}
	@Override public void d () {}

}
