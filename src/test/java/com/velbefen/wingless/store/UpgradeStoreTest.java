/*
 * Checks the upgrade store in two ways. The first is through taps on a launched game, with coins
 * saved before start. The second sets GameData levels directly and reads the StoreItems prices and
 * maxed flags. It also reads the values applyUpgradeValues writes into the upgrade buttons' static
 * fields. Expected prices and effects are worked out per level from 0 to 5.
 */
package com.velbefen.wingless.store;

import static com.velbefen.wingless.store.StoreItems.*;
import static org.junit.Assert.*;

import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;
import com.velbefen.wingless.screens.CoinShopScreen;

import org.junit.Test;

/** The upgrade store's jobs, and the price and effect of each bonus level they rest on. */
public class UpgradeStoreTest extends LaunchedGame {

    /** Saves the coins, launches, taps STORE. */
    private void store(final int coins) {
        // Coins are saved before start so the game loads them instead of its default.
        saved().a("coins", coins);
        start();
        tap(640, 450);
        assertSame(game.upgradeScreen, screen());
    }

    @Test
    public void buyingALevelOfEachBonusTakesItsPriceAndSavesTheLevel() throws Exception {
        store(2000);
        final String[] keys = {"speedItemLevel", "magnetItemLevel", "iceItemLevel", "shootItemLevel", "doubleCoinItemLevel"};
        // Button points are given in the same order as keys: two columns at x 510 and 1130, with
        // rows 100 apart.
        final float[][] buttons = {{510, 515}, {1130, 515}, {510, 415}, {1130, 415}, {510, 315}};
        for (int i = 0; i < 5; i++) {
            tap(buttons[i][0], buttons[i][1]);
            assertEquals(keys[i], 1, saved().getInteger(keys[i], 0));
            // Every first level costs 250, so after the third purchase 2000 - 750 = 1250 coins
            // remain.
            assertEquals(2000 - 250 * (i + 1), saved().getInteger("coins", 0));
        }
        // Five purchases leave 750 coins. The next double-coin level is shown at 1,000, the
        // level-1 price, next to its button.
        assertTrue(shows(game.assets.saveData.coinCountFont, "750", 580, 627));
        assertTrue(shows(game.assets.saveData.priceFont, "1,000", 476, 310));
        // 2400 is 2000 + 400 for level 1, the formula the last test checks this field against.
        assertEquals(2400, DoubleCoinUpgradeButton.doubleCoinValue, 0);
    }

    @Test
    public void tooFewCoinsAreRefusedWithAWarning() throws Exception {
        store(100);
        // 1130, 415 is the shooting button, whose first level costs 250, more than the 100 coins
        // held.
        tap(1130, 415);
        assertEquals(100, GameData.getInstance().coins);
        assertEquals(0, GameData.getInstance().shootLevel);
        assertTrue(shows(game.assets.saveData.warningFont, "Not Enough Coins!", 448, 220));
        // The warning must be gone 3.1 s later.
        run(3100);
        assertFalse(shows(game.assets.saveData.warningFont, "Not Enough Coins!", 448, 220));
    }

    @Test
    public void moreCoinsOpensTheCoinShopAndBackReturns() {
        store(0);
        // This tap opens the coin shop. The tap at 640, 130 leads back to the store from there,
        // and the same tap again leads from the store to the menu.
        tap(1100, 625);
        assertTrue(screen() instanceof CoinShopScreen);
        tap(640, 130);
        assertSame(game.upgradeScreen, screen());
        tap(640, 130);
        assertSame(game.mainMenuScreen, screen());
    }

    /** Sets the five levels to level, level + 1, ... (wrapping past 5), so that each reads its own. */
    private static int[] levels(final int level) {
        // For level 3 this gives speed 3, magnet 4, ice 5, shooting 0 and double coin 1.
        final GameData data = GameData.getInstance();
        data.speedLevel = level;
        data.magnetLevel = (level + 1) % 6;
        data.iceLevel = (level + 2) % 6;
        data.shootLevel = (level + 3) % 6;
        data.doubleCoinLevel = (level + 4) % 6;
        return new int[] {data.speedLevel, data.magnetLevel, data.iceLevel, data.shootLevel, data.doubleCoinLevel};
    }

    @Test
    public void eachLevelCostsMoreUpToTheMaximumOfFive() {
        // The table is indexed by the current level: a level-0 item costs 250 and a level-5 item
        // is maxed with price 0.
        final float[] prices = {250, 1000, 5000, 20000, 100000, 0};
        for (int level = 0; level <= 5; level++) {
            final int[] itemLevels = levels(level);
            assertArrayEquals(new float[] {prices[itemLevels[0]], prices[itemLevels[1]], prices[itemLevels[2]], prices[itemLevels[3]], prices[itemLevels[4]]},
                    new float[] {getSpeedPrice(), getMagnetPrice(), getIcePrice(), getShootPrice(), getDoubleCoinPrice()}, 0);
            assertArrayEquals(new boolean[] {itemLevels[0] == 5, itemLevels[1] == 5, itemLevels[2] == 5, itemLevels[3] == 5, itemLevels[4] == 5},
                    new boolean[] {isSpeedMaxed(), isMagnetMaxed(), isIceMaxed(), isShootMaxed(), isDoubleCoinMaxed()});
        }
    }

    @Test
    public void eachLevelMakesItsBonusFasterOrLonger() {
        for (int level = 0; level <= 5; level++) {
            final int[] itemLevels = levels(level);
            // Reads the levels just set and writes the button statics compared next.
            applyUpgradeValues();
            // speed boost's x speed; then how long magnet, ice, shooting and double coins last
            assertArrayEquals(new float[] {2000 + 400 * itemLevels[0], 8 + itemLevels[1], 4 + itemLevels[2], 4 + itemLevels[3], 6 + itemLevels[4]},
                    new float[] {DoubleCoinUpgradeButton.doubleCoinValue, SpeedUpgradeButton.speedValue,
                            MagnetUpgradeButton.magnetValue, IceUpgradeButton.iceValue, ShootUpgradeButton.shootValue}, 0);
        }
    }
}
