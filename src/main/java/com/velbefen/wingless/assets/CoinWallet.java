package com.velbefen.wingless.assets;

import com.velbefen.wingless.entity.StoreAssets;

/**
 * The player's spendable coins, kept in GameData.
 */
public final class CoinWallet {

    /**
     * The shared assets, through which the run's stats are reached.
     */
    public StoreAssets assets;

    public CoinWallet(final StoreAssets assets) {
        this.assets = assets;
    }

    /**
     * Adds coins to the saved balance.
     * @param amount the coins to add
     */
    public static void addCoins(final int amount) {
        // A plain int sum. A negative amount takes coins away, and a total past 2,147,483,647
        // wraps to a negative number.
        GameData.getInstance().setCoins(GameData.getInstance().coins + amount);
    }
}
