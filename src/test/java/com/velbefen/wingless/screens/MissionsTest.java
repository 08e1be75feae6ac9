/*
 * Checks mission rewards by setting every public GameData field whose name ends in State. Value 1
 * is counted by the menu badge and value 2 is not. Rewards are collected by tapping 24 rows in two
 * columns, and the saved coin total is checked after each tap.
 */
package com.velbefen.wingless.screens;

import static com.velbefen.wingless.assets.MissionCounter.countMissionsDone;
import static org.junit.Assert.*;

import com.velbefen.wingless.LaunchedGame;
import com.velbefen.wingless.assets.GameData;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The missions screen: each ready reward paid once; the menu's badge counting them. */
public class MissionsTest extends LaunchedGame {

    /** The 24 mission states. */
    private static List<Field> missions() {
        // Fails unless exactly 24 fields match, so adding or renaming a state field breaks both
        // tests.
        final List<Field> states = new ArrayList<>();
        for (final Field field : GameData.class.getFields()) {
            if (field.getName().endsWith("State")) {
                states.add(field);
            }
        }
        assertEquals(24, states.size());
        return states;
    }

    @Test
    public void eachReadyRewardIsPaidOnceThenBack() throws Exception {
        for (final Field state : missions()) {
            // Saving 1 under each field's name before start makes all 24 rewards ready, which is
            // why the badge reads 24.
            saved().a(state.getName(), 1);
        }
        start();
        assertTrue(shows(game.assets.saveData.counterFont, "24", 463, 263));
        tap(640, 230);
        assertSame(game.achievementScreen, screen());
        final int[] rewards = {500, 2000, 10000};
        for (int pass = 0, coins = 0; pass < 2; pass++) {
            for (int i = 0; i < 24; i++) {
                // Rows 0 to 11 sit at x 300 and the rest at x 900, 40 apart from y 630. Row 13 is
                // at (900, 590).
                tap(i < 12 ? 300 : 900, 630 - 40 * (i % 12));
                // Rewards cycle 500, 2000, 10000 by row, so row 4 pays 2000. The second pass must
                // add nothing.
                coins += pass == 0 ? rewards[i % 3] : 0;
                assertEquals(coins, saved().getInteger("coins", 0));
            }
        }
        tap(640, 130);
        assertSame(game.mainMenuScreen, screen());
        // Runs one frame so the menu redraws before the badge is checked again.
        run(20);
        assertFalse(shows(game.assets.saveData.counterFont, "24", 463, 263));
    }

    @Test
    public void theBadgeCountsOnlyMissionsWithARewardReady() throws Exception {
        final GameData data = GameData.getInstance();
        for (final Field state : missions()) {
            state.set(data, 1);
            // Earlier fields were left at 2, so only the current field can make the count 1.
            assertEquals(state.getName(), 1, countMissionsDone());
            state.set(data, 2);
            assertEquals(0, countMissionsDone());
        }
    }
}
