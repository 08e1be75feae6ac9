package com.velbefen.wingless.assets;

import com.badlogic.gdx.graphics.g2d.e;

/**
 * Every font the game draws with, made once and shared. The first group is named by colour and
 * size because the layout centres texts with them; the others are named by what they draw.
 * Colours are rgba8888 (0xRRGGBBAA). The fonts draw with the machine's DejaVu Sans, which runs
 * wider than the game's own lettering, so the named sizes are drawn at about four fifths so that
 * the texts fit their boards (e.g. "get more coins", which starts at x 970).
 */
public final class Fonts {

    /**
     * The last byte of each colour is alpha, and it is FF in all five, so every font is opaque.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0x000000FF;
    private static final int RED = 0xD02020FF;
    private static final int GREEN = 0x20A020FF;
    private static final int YELLOW = 0xFFD700FF;

    /** "OHHHHHH..." over the game over panel. */
    public e fontRed43;
    /** Tap hint, "Paused" and the stats headers. */
    public e fontGreen42Bold;
    /** Labels on the menu boards (PLAY, STORE, STATS, MISSIONS, BACK...); white 42 bold. */
    public e buttonFont;
    /** REPLAY, SHARE and MAIN MENU on the game over boards. */
    public e fontWhite36Bold;
    /** "-SCORE-" on the game over panel. */
    public e fontBlack24;
    /** "-BEST SCORE-" on the game over panel. */
    public e fontRed24;
    /** The final score under its header. */
    public e scoreFont;

    // Game HUD
    public e hudFont;
    public e unitFont;
    public e labelFont;
    public e valueFont;

    // Main menu
    public e counterFont;
    public e successFont;
    public e failureFont;

    // Stats
    public e statLabelFont;
    public e statValueFont;

    // Missions
    public e achievementFont;
    public e rewardFont;

    // Upgrade store and coin shop
    public e coinCountFont;
    public e descriptionFont;
    public e headingFont;
    public e priceFont;
    public e warningFont;
    public e packNameFont;
    public e packAmountFont;

    public Fonts() {
        // 43 × 0.8 = 34.4, so the font is drawn at 35. The field name keeps the layout size.
        fontRed43 = new e(35, RED);
        // 42 × 0.8 = 33.6, so 34. buttonFont, also 42 bold, uses the same 34. The true matches
        // "Bold" in the names.
        fontGreen42Bold = new e(34, GREEN, true);
        buttonFont = new e(34, WHITE, true);
        // 36 × 0.8 = 28.8, so 29.
        fontWhite36Bold = new e(29, WHITE, true);
        // 24 × 0.8 = 19.2, so both 24 fonts use 20.
        fontBlack24 = new e(20, BLACK);
        fontRed24 = new e(20, RED);
        scoreFont = new e(32, BLACK, true);

        // The fonts from here on are named by use, so their numbers have no name size to match.
        hudFont = new e(24, WHITE, true);
        unitFont = new e(18, WHITE);
        labelFont = new e(26, WHITE);
        valueFont = new e(26, YELLOW, true);

        counterFont = new e(24, WHITE, true);
        successFont = new e(30, GREEN, true);
        failureFont = new e(30, RED, true);

        statLabelFont = new e(32, WHITE);
        statValueFont = new e(32, YELLOW, true);

        achievementFont = new e(20, BLACK);
        rewardFont = new e(20, BLACK, true);

        coinCountFont = new e(30, WHITE, true);
        descriptionFont = new e(22, WHITE);
        headingFont = new e(22, YELLOW, true);
        priceFont = new e(24, YELLOW, true);
        warningFont = new e(34, RED, true);
        packNameFont = new e(26, WHITE);
        packAmountFont = new e(26, YELLOW, true);
    }
}
