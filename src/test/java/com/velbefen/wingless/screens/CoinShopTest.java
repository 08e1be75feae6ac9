/*
 * Drives the coin shop through taps on a launched game. Each test sets 100 coins, opens the store
 * and then its coin-shop button. It checks that a refused or failed purchase leaves the balance at
 * 100 and shows the failure text beside the tapped row.
 */
package com.velbefen.wingless.screens;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.assets.GameData;
import com.badlogic.gdx.graphics.g2d.e;

import org.junit.Test;

import java.util.Arrays;

/** The coin shop's jobs, reached through the store's "get more coins". */
public class CoinShopTest extends LaunchedGame {

    /**
     * The first tap opens the store and the second opens the coin shop, so the game must already
     * be started.
     */
    private void shop() {
        GameData.getInstance().setCoins(100);
        tap(640, 450);
        tap(1100, 625);
        assertSame(game.coinShopScreen, screen());
    }

    @Test
    public void pricesFromBillingShownAndPurchasesRefusedByTheCheckLeaveTheCoins() throws Exception {
        startWithBilling();
        shop();
        final e priceFont = game.assets.saveData.priceFont;
        // There are four rows 80 apart. For i = 2, "$3.99" is expected at y 332, the tap goes to y
        // 340 and the failure text sits at y 355.
        for (int i = 0; i < 4; i++) {
            assertTrue(shows(priceFont, "$" + (i + 1) + ".99", 580, 492 - 80 * i));
            tap(300, 500 - 80 * i);
            refuse();
            assertEquals(100, GameData.getInstance().coins);
            assertTrue(shows(game.assets.saveData.failureFont, "purchase failed!", 670, 515 - 80 * i));
        }
        // Each tap reached billing once, so the recorded product ids follow the rows from top to
        // bottom.
        assertEquals(Arrays.asList("small_coins_pile", "medium_coins_pile", "big_coins_pile", "huge_coins_pile"), billing.bought);
    }

    @Test
    public void aPurchaseFailingWithoutBillingLeavesTheCoins() throws Exception {
        start();
        shop();
        // y 420 is the second row (500 - 80), so its failure text is expected at 515 - 80 = 435.
        tap(300, 420);
        run(100);
        assertEquals(100, GameData.getInstance().coins);
        assertTrue(shows(game.assets.saveData.failureFont, "purchase failed!", 670, 435));
        key(KeyEvent.KEYCODE_BACK);
        assertSame(game.upgradeScreen, screen());
    }
}
