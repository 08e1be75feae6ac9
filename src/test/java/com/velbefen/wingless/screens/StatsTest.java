/*
 * Saves eight stat values before launch and taps the stats button. It then checks that each value
 * is drawn in the stat value font at x 380 on its own row, with commas every three digits.
 */
package com.velbefen.wingless.screens;

import static org.junit.Assert.*;

import com.velbefen.wingless.LaunchedGame;

import org.junit.Test;

/** The stats screen: the saved figures, each on its row. */
public class StatsTest extends LaunchedGame {

    @Test
    public void savedFiguresShownThenBack() throws Exception {
        final String[] keys = {"statsBestDistanceOneTime", "statsBestCoinsOneTime", "statsBestBirdsOneTime", "highScore",
                "statsBestDistanceLifeTime", "statsBestCoinsLifeTime", "statsBestBirdsLifeTime", "gamesPlayed"};
        final int[] figures = {1, 20, 300, 4000, 50000, 600000, 7000000, 80};
        for (int i = 0; i < 8; i++) {
            saved().a(keys[i], figures[i]);
        }
        start();
        tap(640, 340);
        assertSame(game.statsScreen, screen());
        final String[] shown = {"1", "20", "300", "4,000", "50,000", "600,000", "7,000,000", "80"};
        // Rows step down by 50 from 600. A gap of 100 between 450 and 350 separates the one-run
        // figures from the lifetime ones.
        final int[] rows = {600, 550, 500, 450, 350, 300, 250, 200};
        for (int i = 0; i < 8; i++) {
            assertTrue(shown[i], shows(game.assets.saveData.statValueFont, shown[i], 380, rows[i]));
        }
        tap(640, 130);
        assertSame(game.mainMenuScreen, screen());
    }
}
