package com.velbefen.wingless;

/**
 * Services only the platform can provide (ads, in-app billing, sharing, the market). The game
 * calls them through this interface; the Android side implements it in NativeBridge.
 */
public interface PlatformServices {

    /**
     * Opens the app's page in the market, where the player can rate the game.
     */
    void openMarket();

    /**
     * Shows or hides the banner ad.
     * @param visible if true the banner is shown
     */
    void setBannerVisible(final Boolean visible);

    /**
     * Shares the high score through other apps.
     * @param shareString the formatted score placed into the share text
     */
    void shareHighScore(final String shareString);

    /**
     * Shares the game's text through other apps.
     */
    void shareGame();

    /**
     * Opens a mail chooser to send feedback.
     */
    void sendFeedback();

    /**
     * Shows the interstitial ad if one is loaded.
     */
    void showInterstitial();

    /**
     * Starts the in-app billing setup; prices and purchases need it.
     */
    void initIab();

    /**
     * Starts the purchase of the small coins pile (10,000 coins).
     */
    void buySmallCoins();

    /**
     * Starts the purchase of the medium coins pile (50,000 coins).
     */
    void buyMediumCoins();

    /**
     * Starts the purchase of the big coins pile (100,000 coins).
     */
    void buyBigCoins();

    /**
     * Starts the purchase of the huge coins pile (1,000,000 coins).
     */
    void buyHugeCoins();

    /**
     * Starts the purchase that turns the ads off.
     */
    void buyNoAds();
}
