/*
 * Holds one in-memory copy of the saved game state and mirrors each field to a preferences key.
 * The first getInstance call reads every key with a default, so a first launch starts with music,
 * sound and ads on and every counter, level and mission state at 0. WinglessGame.create makes that
 * first call before the stores and screens are built. Each setter changes its field and writes the
 * same value under its key; fields without a setter have no save path in this class.
 */
package com.velbefen.wingless.assets;

import com.badlogic.gdx.Preferences;

/**
 * The saved settings, statistics, coins, upgrade levels and mission states. Everything is read
 * from the preferences once, when the instance is first asked for; setters and callers write
 * changes back through prefs and flush them at once.
 */
public final class GameData {

    /**
     * Created by getInstance and never replaced, so every caller shares the same fields.
     */
    private static GameData instance;

    /**
     * Every key read and written in this class lives under the name "wingless".
     */
    public Preferences prefs;

    // Settings
    public boolean musicOn;
    public boolean soundOn;
    /**
     * True unless a false was saved through setAdsEnabled.
     */
    public boolean adsEnabled;
    /** Times the bird on the main menu was tapped. */
    public int tapCount;

    /** Spendable coins. */
    public int coins;

    // Statistics
    public int gamesPlayed;
    public int bestDistanceInOneTime;
    public int bestCoinsInOneTime;
    public int bestBirdsInOneTime;
    public int highScore;
    public int distanceLifetime;
    public int coinsLifetime;
    public int birdsLifetime;

    // Upgrade levels, 0 to 5
    public int speedLevel;
    public int magnetLevel;
    public int iceLevel;
    public int shootLevel;
    public int doubleCoinLevel;

    // Missions: 0 = not reached, 1 = reward ready, 2 = reward claimed
    public Integer flyOne3000State;
    public Integer flyOne10000State;
    public Integer flyOne50000State;
    public Integer flyTotal10000State;
    public Integer flyTotal100000State;
    public Integer flyTotal1000000State;
    public Integer coinsOne100State;
    public Integer coinsOne1000State;
    public Integer coinsOne5000State;
    public Integer coinsTotal1000State;
    public Integer coinsTotal5000State;
    public Integer coinsTotal50000State;
    public Integer birdsOne20State;
    public Integer birdsOne100State;
    public Integer birdsOne1000State;
    public Integer birdsTotal500State;
    public Integer birdsTotal1000State;
    public Integer birdsTotal50000State;
    public Integer bonusOne10State;
    public Integer bonusOne30State;
    public Integer bonusOne100State;
    public Integer scoreOne100000State;
    public Integer scoreOne1000000State;
    public Integer scoreOne50000000State;

    private GameData() {
        prefs = new Preferences("wingless");

        // Keys do not always match field names: musicOn is read from "isMusicIsOn" and soundOn
        // from "isSoundIsOn". Any writer must use these same strings, or the saved value is not
        // found on the next load.
        musicOn = prefs.getBoolean("isMusicIsOn", true);
        soundOn = prefs.getBoolean("isSoundIsOn", true);
        adsEnabled = prefs.getBoolean("adsEnabled", true);
        tapCount = prefs.getInteger("tapCount", 0);

        coins = prefs.getInteger("coins", 0);

        gamesPlayed = prefs.getInteger("gamesPlayed", 0);
        bestDistanceInOneTime = prefs.getInteger("statsBestDistanceOneTime", 0);
        bestCoinsInOneTime = prefs.getInteger("statsBestCoinsOneTime", 0);
        bestBirdsInOneTime = prefs.getInteger("statsBestBirdsOneTime", 0);
        highScore = prefs.getInteger("highScore", 0);
        // The lifetime totals are stored under "statsBest...LifeTime" keys, e.g. distanceLifetime
        // under "statsBestDistanceLifeTime".
        distanceLifetime = prefs.getInteger("statsBestDistanceLifeTime", 0);
        coinsLifetime = prefs.getInteger("statsBestCoinsLifeTime", 0);
        birdsLifetime = prefs.getInteger("statsBestBirdsLifeTime", 0);

        // Upgrade levels use keys ending in "ItemLevel". WinglessGame.create calls
        // StoreItems.applyUpgradeValues right after getInstance, so these values are loaded before
        // it runs.
        speedLevel = prefs.getInteger("speedItemLevel", 0);
        magnetLevel = prefs.getInteger("magnetItemLevel", 0);
        iceLevel = prefs.getInteger("iceItemLevel", 0);
        shootLevel = prefs.getInteger("shootItemLevel", 0);
        doubleCoinLevel = prefs.getInteger("doubleCoinItemLevel", 0);

        // Mission keys equal their field names, unlike several keys above, so each setter below
        // writes the same string the constructor reads.
        flyOne3000State = prefs.getInteger("flyOne3000State", 0);
        flyOne10000State = prefs.getInteger("flyOne10000State", 0);
        flyOne50000State = prefs.getInteger("flyOne50000State", 0);
        flyTotal10000State = prefs.getInteger("flyTotal10000State", 0);
        flyTotal100000State = prefs.getInteger("flyTotal100000State", 0);
        flyTotal1000000State = prefs.getInteger("flyTotal1000000State", 0);
        coinsOne100State = prefs.getInteger("coinsOne100State", 0);
        coinsOne1000State = prefs.getInteger("coinsOne1000State", 0);
        coinsOne5000State = prefs.getInteger("coinsOne5000State", 0);
        coinsTotal1000State = prefs.getInteger("coinsTotal1000State", 0);
        coinsTotal5000State = prefs.getInteger("coinsTotal5000State", 0);
        coinsTotal50000State = prefs.getInteger("coinsTotal50000State", 0);
        birdsOne20State = prefs.getInteger("birdsOne20State", 0);
        birdsOne100State = prefs.getInteger("birdsOne100State", 0);
        birdsOne1000State = prefs.getInteger("birdsOne1000State", 0);
        birdsTotal500State = prefs.getInteger("birdsTotal500State", 0);
        birdsTotal1000State = prefs.getInteger("birdsTotal1000State", 0);
        birdsTotal50000State = prefs.getInteger("birdsTotal50000State", 0);
        bonusOne10State = prefs.getInteger("bonusOne10State", 0);
        bonusOne30State = prefs.getInteger("bonusOne30State", 0);
        bonusOne100State = prefs.getInteger("bonusOne100State", 0);
        scoreOne100000State = prefs.getInteger("scoreOne100000State", 0);
        scoreOne1000000State = prefs.getInteger("scoreOne1000000State", 0);
        scoreOne50000000State = prefs.getInteger("scoreOne50000000State", 0);
    }

    /**
     * The one instance, loaded from the preferences on first use.
     */
    public static GameData getInstance() {
        // The first call builds the instance and reads all keys; later calls return the same
        // object without touching prefs.
        if (instance == null) {
            instance = new GameData();
        }
        return instance;
    }

    /**
     * Turns the ads on or off and saves the choice.
     */
    public void setAdsEnabled(final boolean enabled) {
        // Both the field and the stored key change on each call, so the in-memory copy and the
        // saved copy stay equal; every setter below follows the same pattern.
        adsEnabled = enabled;
        prefs.a("adsEnabled", enabled);
        prefs.a();
    }

    /**
     * Sets how often the menu bird was tapped and saves it.
     */
    public void setTapCount(final int count) {
        // There is no check on the count; any int is stored as given.
        tapCount = count;
        prefs.a("tapCount", count);
        prefs.a();
    }

    /**
     * Sets the spendable coins and saves them.
     */
    public void setCoins(final int amount) {
        // Stored exactly as passed. CoinWallet.addCoins sends coins + amount, so addCoins(10000)
        // with 5,000 saved calls setCoins(15000); nothing here clamps a negative or overflowed
        // sum.
        coins = amount;
        prefs.a("coins", amount);
        prefs.a();
    }

    // Mission states: each setter stores the state and saves it at once.

    public void setFlyOne3000State(final int state) {
        // The int is boxed into the Integer field. Nothing limits it to 0, 1 or 2, so callers must
        // pass one of those.
        flyOne3000State = state;
        prefs.a("flyOne3000State", state);
        prefs.a();
    }

    public void setFlyOne10000State(final int state) {
        flyOne10000State = state;
        prefs.a("flyOne10000State", state);
        prefs.a();
    }

    public void setFlyOne50000State(final int state) {
        flyOne50000State = state;
        prefs.a("flyOne50000State", state);
        prefs.a();
    }

    public void setFlyTotal10000State(final int state) {
        flyTotal10000State = state;
        prefs.a("flyTotal10000State", state);
        prefs.a();
    }

    public void setFlyTotal100000State(final int state) {
        flyTotal100000State = state;
        prefs.a("flyTotal100000State", state);
        prefs.a();
    }

    public void setFlyTotal1000000State(final int state) {
        flyTotal1000000State = state;
        prefs.a("flyTotal1000000State", state);
        prefs.a();
    }

    public void setCoinsOne100State(final int state) {
        coinsOne100State = state;
        prefs.a("coinsOne100State", state);
        prefs.a();
    }

    public void setCoinsOne1000State(final int state) {
        coinsOne1000State = state;
        prefs.a("coinsOne1000State", state);
        prefs.a();
    }

    public void setCoinsOne5000State(final int state) {
        coinsOne5000State = state;
        prefs.a("coinsOne5000State", state);
        prefs.a();
    }

    public void setCoinsTotal1000State(final int state) {
        coinsTotal1000State = state;
        prefs.a("coinsTotal1000State", state);
        prefs.a();
    }

    public void setCoinsTotal5000State(final int state) {
        coinsTotal5000State = state;
        prefs.a("coinsTotal5000State", state);
        prefs.a();
    }

    public void setCoinsTotal50000State(final int state) {
        coinsTotal50000State = state;
        prefs.a("coinsTotal50000State", state);
        prefs.a();
    }

    /**
     * Like every mission setter, it writes only its own key, so the saved states of other missions
     * are untouched.
     */
    public void setBirdsOne20State(final int state) {
        birdsOne20State = state;
        prefs.a("birdsOne20State", state);
        prefs.a();
    }

    public void setBirdsOne100State(final int state) {
        birdsOne100State = state;
        prefs.a("birdsOne100State", state);
        prefs.a();
    }

    public void setBirdsOne1000State(final int state) {
        birdsOne1000State = state;
        prefs.a("birdsOne1000State", state);
        prefs.a();
    }

    public void setBirdsTotal500State(final int state) {
        birdsTotal500State = state;
        prefs.a("birdsTotal500State", state);
        prefs.a();
    }

    public void setBirdsTotal1000State(final int state) {
        birdsTotal1000State = state;
        prefs.a("birdsTotal1000State", state);
        prefs.a();
    }

    public void setBirdsTotal50000State(final int state) {
        birdsTotal50000State = state;
        prefs.a("birdsTotal50000State", state);
        prefs.a();
    }

    /**
     * On the next launch the constructor reads this state back under the same key, with 0 if it
     * was never saved.
     */
    public void setBonusOne10State(final int state) {
        bonusOne10State = state;
        prefs.a("bonusOne10State", state);
        prefs.a();
    }

    public void setBonusOne30State(final int state) {
        bonusOne30State = state;
        prefs.a("bonusOne30State", state);
        prefs.a();
    }

    public void setBonusOne100State(final int state) {
        bonusOne100State = state;
        prefs.a("bonusOne100State", state);
        prefs.a();
    }

    public void setScoreOne100000State(final int state) {
        scoreOne100000State = state;
        prefs.a("scoreOne100000State", state);
        prefs.a();
    }

    public void setScoreOne1000000State(final int state) {
        scoreOne1000000State = state;
        prefs.a("scoreOne1000000State", state);
        prefs.a();
    }

    /**
     * Last of the 24 mission setters; a new mission needs a field, a constructor read and a
     * setter, all using the same key.
     */
    public void setScoreOne50000000State(final int state) {
        scoreOne50000000State = state;
        prefs.a("scoreOne50000000State", state);
        prefs.a();
    }
}
