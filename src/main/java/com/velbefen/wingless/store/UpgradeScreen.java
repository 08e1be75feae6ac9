/*
 * Shows the store's upgrade page and runs purchases of five upgrades: speed, magnet, ice, shoot
 * and double coin. selectButtons reads each level from the GameData singleton and picks the
 * matching StoreItems sprite. Each render frame draws the background, the coin count, those
 * sprites, the fixed labels and either a price or "--MAX--" for each upgrade. A touch is tested
 * against the back, get-more-coins and upgrade areas. A purchase takes coins, raises the level and
 * writes it to prefs, and after every touch the sprites are reselected and
 * StoreItems.applyUpgradeValues runs. A failed purchase raises a warning that render clears after
 * a timeout.
 */
package com.velbefen.wingless.store;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.entity.StoreAssets;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

import java.text.NumberFormat;
import java.util.Locale;

/** The upgrade screen for the store. */
public final class UpgradeScreen implements o, s
{
	// SpriteBatch
	private j batch;
	
	private WinglessGame game;
	private StoreAssets assets;
	/**
	 * These public sprites are assigned from outside this class, and render and the touch handler
	 * read them with no null check, so they must be set before the screen is drawn or touched.
	 */
	public MovingSprite backButton, coinBadge, getMoreCoinsButton;
	/**
	 * selectButtons sets these from the current levels, so they only reflect a purchase once it
	 * has run again.
	 */
	private MovingSprite speedButton, magnetButton, iceButton, shootButton, doubleCoinButton;
	/**
	 * background and upgradeIcon are drawn directly in render, so like the sprites above they must
	 * be assigned before the first frame.
	 */
	public r background, panel, upgradeIcon;
	
	private l camera;
	/**
	 * Grows each frame in render and is the only clock for the not-enough-coins warning.
	 */
	private float elapsedTime = 0.0f;
	/**
	 * One vector is reused for every touch instead of a new one per event.
	 */
	private k touchPoint = new k();
	/**
	 * Supplies the per-level sprites, hit bounds, prices and maxed checks used by both render and
	 * the touch handler.
	 */
	public StoreItems upgrades;
	
	/**
	 * Set by a failed purchase and cleared in render once more than 3 has passed on elapsedTime
	 * since notEnoughCoinsTime.
	 */
	private Boolean notEnoughCoins = false;
	private float notEnoughCoinsTime = 0.0f;
	
	/**
	 * Shares the game's batch and assets rather than owning its own, and builds StoreItems once
	 * for the life of this screen.
	 */
	public UpgradeScreen(WinglessGame game)
	{
		this.game = game;
		
		this.batch = game.batch;
		this.assets = game.assets;
		
		camera = new l();
		camera.b();
		
		upgrades = new StoreItems(assets);
	}
	
	/**
	 * Maps each saved level from 0 to 5 onto the item with the same two-digit suffix. For example,
	 * speedLevel 2 selects speedItem02. It must run after any level change so the drawn sprite
	 * matches the new level.
	 */
	private void selectButtons()
	{
		switch (GameData.getInstance().speedLevel)
		{
			case 0:
				speedButton = upgrades.speedItem00;
				break;
			case 1:
				speedButton = upgrades.speedItem01;
				break;
			case 2:
				speedButton = upgrades.speedItem02;
				break;
			case 3:
				speedButton = upgrades.speedItem03;
				break;
			case 4:
				speedButton = upgrades.speedItem04;
				break;
			case 5:
				speedButton = upgrades.speedItem05;
				break;
			// Any level outside 0 to 5 leaves the field null, and render dereferences it directly,
			// so levels are expected to stay in that range.
			default:
				speedButton = null;
				break;
		}
		
		switch (GameData.getInstance().magnetLevel)
		{
			case 0:
				magnetButton = upgrades.magnetItem00;
				break;
			case 1:
				magnetButton = upgrades.magnetItem01;
				break;
			case 2:
				magnetButton = upgrades.magnetItem02;
				break;
			case 3:
				magnetButton = upgrades.magnetItem03;
				break;
			case 4:
				magnetButton = upgrades.magnetItem04;
				break;
			case 5:
				magnetButton = upgrades.magnetItem05;
				break;
			default:
				magnetButton = null;
				break;
		}
		
		switch (GameData.getInstance().iceLevel)
		{
			case 0:
				iceButton = upgrades.iceItem00;
				break;
			case 1:
				iceButton = upgrades.iceItem01;
				break;
			case 2:
				iceButton = upgrades.iceItem02;
				break;
			case 3:
				iceButton = upgrades.iceItem03;
				break;
			case 4:
				iceButton = upgrades.iceItem04;
				break;
			case 5:
				iceButton = upgrades.iceItem05;
				break;
			default:
				iceButton = null;
				break;
		}
		
		switch (GameData.getInstance().shootLevel)
		{
			case 0:
				shootButton = upgrades.shootItem00;
				break;
			case 1:
				shootButton = upgrades.shootItem01;
				break;
			case 2:
				shootButton = upgrades.shootItem02;
				break;
			case 3:
				shootButton = upgrades.shootItem03;
				break;
			case 4:
				shootButton = upgrades.shootItem04;
				break;
			case 5:
				shootButton = upgrades.shootItem05;
				break;
			default:
				shootButton = null;
				break;
		}
		
		switch (GameData.getInstance().doubleCoinLevel)
		{
			case 0:
				doubleCoinButton = upgrades.doubleCoinItem00;
				break;
			case 1:
				doubleCoinButton = upgrades.doubleCoinItem01;
				break;
			case 2:
				doubleCoinButton = upgrades.doubleCoinItem02;
				break;
			case 3:
				doubleCoinButton = upgrades.doubleCoinItem03;
				break;
			case 4:
				doubleCoinButton = upgrades.doubleCoinItem04;
				break;
			case 5:
				doubleCoinButton = upgrades.doubleCoinItem05;
				break;
			default:
				doubleCoinButton = null;
				break;
		}
	}

	@Override
	public void a()
	{
		h.d.a(this);
		h.d.a(true);
		
		// Reselects the sprites on every show, so levels changed since the last visit appear
		// before the first frame.
		selectButtons();
	}

	@Override
	public void a(float delta)
	{
		elapsedTime += h.b.c();
		// Example: a failure at elapsedTime 10.0 keeps the warning until the first frame where
		// elapsedTime passes 13.0.
		if (notEnoughCoins && (elapsedTime - notEnoughCoinsTime > 3)) notEnoughCoins = false;
		
		batch.a(camera.f);
		batch.a();
		
		// Draw the background
		batch.a(background, 0.0f, 0.0f);
		
		// Draw the back button
		batch.a(backButton.texture, backButton.position.d, backButton.position.e);
		
		// Draw the back button label
		assets.saveData.buttonFont.a(batch, "BACK", assets.itemDatabase.backButtonX(camera.a.a), assets.itemDatabase.backButtonPos.e);
		
		/* Draw the coins */
		// Draw the coin badge
		batch.a(coinBadge.texture, coinBadge.position.d, coinBadge.position.e);
		
		// Draw the get more coins button
		batch.a(getMoreCoinsButton.texture, getMoreCoinsButton.position.d, getMoreCoinsButton.position.e);
		
		// Draw the get more coins text
		assets.saveData.buttonFont.a(batch, "get more coins", 970.0f, 631.0f);
		
		// Draw the coin count
		assets.saveData.coinCountFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(GameData.getInstance().coins), 580.0f, 627.0f);
		
		/* Upgrades */
		// Upgrade buttons
		batch.a(speedButton.texture, speedButton.position.d, speedButton.position.e);
		batch.a(magnetButton.texture, magnetButton.position.d, magnetButton.position.e);
		batch.a(magnetButton.texture, magnetButton.position.d, magnetButton.position.e);
		batch.a(iceButton.texture, iceButton.position.d, iceButton.position.e);
		batch.a(shootButton.texture, shootButton.position.d, shootButton.position.e);
		batch.a(doubleCoinButton.texture, doubleCoinButton.position.d, doubleCoinButton.position.e);
		
		// Upgrade descriptions
		assets.saveData.descriptionFont.a(batch, "make speed faster", 152.0f, 545.0f);
		// Layout is two columns on rows 100 apart. The left column has descriptions at x 152,
		// headings at 465 and prices at 476, and the right column sits 620 further right at 772,
		// 1085 and 1096. Rows sit at y 545, 445 and 345, so shoot is row two on the right.
		assets.saveData.descriptionFont.a(batch, "make magnet last longer", 772.0f, 545.0f);
		
		assets.saveData.descriptionFont.a(batch, "make ice last longer", 152.0f, 445.0f);
		assets.saveData.descriptionFont.a(batch, "make shoot last longer", 772.0f, 445.0f);
		assets.saveData.descriptionFont.a(batch, "double coins last longer", 152.0f, 345.0f);
		
		// Upgrade headings
		assets.saveData.headingFont.a(batch, "upgrade", 465.0f, 545.0f);
		assets.saveData.headingFont.a(batch, "upgrade", 1085.0f, 545.0f);
		
		assets.saveData.headingFont.a(batch, "upgrade", 465.0f, 445.0f);
		assets.saveData.headingFont.a(batch, "upgrade", 1085.0f, 445.0f);
		
		assets.saveData.headingFont.a(batch, "upgrade", 465.0f, 345.0f);
		
		// Upgrade icons
		batch.a(upgradeIcon, 448.0f, 486.0f);
		// Each icon sits 17 left of its heading and 59 below it, for example 1085 minus 17 gives
		// 1068 and 545 minus 59 gives 486.
		batch.a(upgradeIcon, 1068.0f, 486.0f);
		
		batch.a(upgradeIcon, 448.0f, 386.0f);
		batch.a(upgradeIcon, 1068.0f, 386.0f);
		
		batch.a(upgradeIcon, 448.0f, 286.0f);
		
		// Upgrade prices
		if (upgrades.isSpeedMaxed()) assets.saveData.priceFont.a(batch, "--MAX--", 476.0f, 510.0f);
		else assets.saveData.priceFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(upgrades.getSpeedPrice()), 476.0f, 510.0f);
		
		// Prices sit 35 below their description row. A maxed upgrade shows "--MAX--", and
		// otherwise the price is grouped with US separators, so 12500 prints as 12,500.
		if (upgrades.isMagnetMaxed()) assets.saveData.priceFont.a(batch, "--MAX--", 1096.0f, 510.0f);
		else assets.saveData.priceFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(upgrades.getMagnetPrice()), 1096.0f, 510.0f);
		
		if (upgrades.isIceMaxed()) assets.saveData.priceFont.a(batch, "--MAX--", 476.0f, 410.0f);
		else assets.saveData.priceFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(upgrades.getIcePrice()), 476.0f, 410.0f);
		
		if (upgrades.isShootMaxed()) assets.saveData.priceFont.a(batch, "--MAX--", 1096.0f, 410.0f);
		else assets.saveData.priceFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(upgrades.getShootPrice()), 1096.0f, 410.0f);
		
		if (upgrades.isDoubleCoinMaxed()) assets.saveData.priceFont.a(batch, "--MAX--", 476.0f, 310.0f);
		else assets.saveData.priceFont.a(batch, NumberFormat.getNumberInstance(Locale.US).format(upgrades.getDoubleCoinPrice()), 476.0f, 310.0f);
		
		// Offsets from the back button's position, 20 left and 130 up, so the warning moves with
		// that button.
		if (notEnoughCoins) assets.saveData.warningFont.a(batch, "Not Enough Coins!", backButton.position.d - 20.0f, backButton.position.e + 130.0f);
		
		batch.c();
	}

	@Override
	public boolean a(int keycode)
	{
		// Back (4) or backspace (67) returns to the menu
		if (keycode == 4 || keycode == 67) game.showMenu();
		return false;
	}
	
	@Override
	public boolean a(int screenX, int screenY)
	{
		// Set the touchPoint
		touchPoint.a = screenX; touchPoint.b = screenY;
		// The hit tests below read touchPoint only after camera.a has been applied to it, so they
		// never see the raw screen values.
		camera.a(touchPoint);
		
		// This test stands apart from the else-if chain, so after showMenu the same point is still
		// tested against the other buttons.
		if (backButton.contains(touchPoint.a, touchPoint.b))
		{
			AudioHelper.playIfSoundOn(assets.clickSound);
			game.showMenu();
		}
		
		/* Get More Coins Button*/
		if (getMoreCoinsButton.contains(touchPoint.a, touchPoint.b))
		{
			AudioHelper.playIfSoundOn(assets.clickSound);
			// From here on the branches are an else-if chain, so one touch acts on at most one of
			// get-more-coins and the five upgrades.
			game.setScreen(game.coinShopScreen);
		}
		
		/* Speed Upgrade */
		else if (upgrades.speedBounds.a(touchPoint.a, touchPoint.b))
		{
			// A tap on a maxed upgrade does nothing: it plays no sound, shows no warning and takes
			// no coins.
			if (!upgrades.isSpeedMaxed())
			{
				StoreItems items = upgrades;
				Boolean purchased = false;
				// Coins must be strictly greater than the price. With 500 coins and a price of 500
				// the purchase fails and the warning appears.
				if (GameData.getInstance().coins > items.getSpeedPrice())
				{
					// The price is subtracted first and the result is cast to int before it is
					// stored through setCoins.
					GameData.getInstance().setCoins((int) (GameData.getInstance().coins - items.getSpeedPrice()));
					GameData data = GameData.getInstance();
					data.speedLevel = GameData.getInstance().speedLevel + 1;
					// The new level is written to data.prefs under a key named for this upgrade,
					// and each branch uses its own key.
					data.prefs.a("speedItemLevel", data.speedLevel);
					data.prefs.a();
					AudioHelper.playIfSoundOn(items.assets.titleTexture);
					purchased = true;
				}
				// Records the failure time so render can measure how long the warning has shown.
				if (!purchased) {AudioHelper.playIfSoundOn(assets.errorSound); notEnoughCoins = true; notEnoughCoinsTime = elapsedTime;} // Otherwise, play the purchase failed sound
			}
		}
		
		/* Magnet Upgrade */
		else if (upgrades.magnetBounds.a(touchPoint.a, touchPoint.b))
		{
			// Same steps as speed, using the magnet price, magnetLevel and the "magnetItemLevel"
			// key.
			if (!upgrades.isMagnetMaxed())
			{
				StoreItems items = upgrades;
				Boolean purchased = false;
				if (GameData.getInstance().coins > items.getMagnetPrice())
				{
					GameData.getInstance().setCoins((int) (GameData.getInstance().coins - items.getMagnetPrice()));
					GameData data = GameData.getInstance();
					data.magnetLevel = GameData.getInstance().magnetLevel + 1;
					data.prefs.a("magnetItemLevel", data.magnetLevel);
					data.prefs.a();
					AudioHelper.playIfSoundOn(items.assets.titleTexture);
					purchased = true;
				}
				if (!purchased) {AudioHelper.playIfSoundOn(assets.errorSound); notEnoughCoins = true; notEnoughCoinsTime = elapsedTime;} // Otherwise, play the purchase failed sound
			}
		}
		
		/* Ice Upgrade */
		else if (upgrades.iceBounds.a(touchPoint.a, touchPoint.b))
		{
			// Same steps as speed, using the ice price, iceLevel and the "iceItemLevel" key.
			if (!upgrades.isIceMaxed())
			{
				StoreItems items = upgrades;
				Boolean purchased = false;
				if (GameData.getInstance().coins > items.getIcePrice())
				{
					GameData.getInstance().setCoins((int) (GameData.getInstance().coins - items.getIcePrice()));
					GameData data = GameData.getInstance();
					data.iceLevel = GameData.getInstance().iceLevel + 1;
					data.prefs.a("iceItemLevel", data.iceLevel);
					data.prefs.a();
					AudioHelper.playIfSoundOn(items.assets.titleTexture);
					purchased = true;
				}
				if (!purchased) {AudioHelper.playIfSoundOn(assets.errorSound); notEnoughCoins = true; notEnoughCoinsTime = elapsedTime;} // Otherwise, play the purchase failed sound
			}
		}
		
		/* Shoot Upgrade */
		else if (upgrades.shootBounds.a(touchPoint.a, touchPoint.b))
		{
			// Same steps as speed, using the shoot price, shootLevel and the "shootItemLevel" key.
			if (!upgrades.isShootMaxed())
			{
				StoreItems items = upgrades;
				Boolean purchased = false;
				if (GameData.getInstance().coins > items.getShootPrice())
				{
					GameData.getInstance().setCoins((int) (GameData.getInstance().coins - items.getShootPrice()));
					GameData data = GameData.getInstance();
					data.shootLevel = GameData.getInstance().shootLevel + 1;
					data.prefs.a("shootItemLevel", data.shootLevel);
					data.prefs.a();
					AudioHelper.playIfSoundOn(items.assets.titleTexture);
					purchased = true;
				}
				if (!purchased) {AudioHelper.playIfSoundOn(assets.errorSound); notEnoughCoins = true; notEnoughCoinsTime = elapsedTime;} // Otherwise, play the purchase failed sound
			}
		}
		
		/* Double Coin Upgrade */
		else if (upgrades.doubleCoinBounds.a(touchPoint.a, touchPoint.b) && !upgrades.isDoubleCoinMaxed())
		{
			// This branch puts the maxed check in its condition, but a maxed tap still ends with
			// no purchase and no warning, as in the other branches.
			StoreItems items = upgrades;
			Boolean purchased = false;
			if (GameData.getInstance().coins > items.getDoubleCoinPrice())
			{
				GameData.getInstance().setCoins((int) (GameData.getInstance().coins - items.getDoubleCoinPrice()));
				GameData data = GameData.getInstance();
				data.doubleCoinLevel = GameData.getInstance().doubleCoinLevel + 1;
				data.prefs.a("doubleCoinItemLevel", data.doubleCoinLevel);
				data.prefs.a();
				AudioHelper.playIfSoundOn(items.assets.titleTexture);
				purchased = true;
			}
			if (!purchased) {AudioHelper.playIfSoundOn(assets.errorSound); notEnoughCoins = true; notEnoughCoinsTime = elapsedTime;} // Otherwise, play the purchase failed sound
		}
		
		// Runs after every touch, including ones that hit nothing or went to another screen, so
		// the sprites and applied values track the current levels.
		selectButtons();
		// Called only after the sprites are reselected, so the upgrade values are applied from the
		// same saved levels.
		upgrades.applyUpgradeValues();
		
		return false;
	}
	
	@Override public boolean f() {return false;}
	@Override public boolean e() {return false;}
	
	/**
	 * Reverses the pair of h.d calls made on show, passing null and false where that method passed
	 * this and true.
	 */
	@Override public void b() {h.d.a(null); h.d.a(false);}
	@Override public void c() {}
	@Override public void d() {}
}
