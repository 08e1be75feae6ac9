package com.velbefen.wingless.assets;

import com.velbefen.wingless.entity.StoreAssets;

/**
 * Counts the missions whose reward is ready to claim, for the badge on the main menu.
 */
public final class MissionCounter {

    /**
     * The shared assets, through which the run's stats are reached.
     */
    public StoreAssets assets;

    /**
     * countMissionsDone is static and reads GameData itself, so the count does not go through this
     * field.
     */
    public MissionCounter(final StoreAssets assets) {
        this.assets = assets;
    }

    /**
     * A mission's state is 0 while not reached, 1 while its reward is ready and 2 once claimed.
     * @return how many of the 24 missions are in state 1
     */
    public static int countMissionsDone() {
        final GameData data = GameData.getInstance();
        // The loop unboxes each entry, so every state field must hold a value here; a null one
        // throws before any count is returned.
        final Integer[] states = {
                data.flyOne3000State, data.flyOne10000State, data.flyOne50000State,
                data.flyTotal10000State, data.flyTotal100000State, data.flyTotal1000000State,
                data.coinsOne100State, data.coinsOne1000State, data.coinsOne5000State,
                data.coinsTotal1000State, data.coinsTotal5000State, data.coinsTotal50000State,
                data.birdsOne20State, data.birdsOne100State, data.birdsOne1000State,
                data.birdsTotal500State, data.birdsTotal1000State, data.birdsTotal50000State,
                data.bonusOne10State, data.bonusOne30State, data.bonusOne100State,
                data.scoreOne100000State, data.scoreOne1000000State, data.scoreOne50000000State
        };
        int count = 0;
        for (final Integer state : states) {
            // Only ready rewards count: unreached (0) and claimed (2) add nothing, so with none
            // ready the badge gets 0.
            if (state.intValue() == 1) count++;
        }
        return count;
    }
}
