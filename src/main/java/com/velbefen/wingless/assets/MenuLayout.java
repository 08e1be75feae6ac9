/*
 * Holds the menu and overlay screen positions as j objects, built once in the constructor,
 * together with the label strings shown there. Most positions take their first argument from
 * FontUtils.centerOffset for the label in its font, so they depend on both the font and the text;
 * the rest are fixed pairs. The position fields are public and not final, and the X helpers read
 * them at call time, so reassigning a field changes what the helpers return.
 */
package com.velbefen.wingless.assets;

import com.badlogic.gdx.math.j;

/**
 * Holds the layout definitions for Menus and overlays
 */
public final class MenuLayout {

    /**
     * The constructor uses these fonts to compute the positions that depend on text.
     */
    public Fonts           fonts;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Menu
    //////////////////////////////////////////////////////////////////////////////////////////////

    //general
    public j coinIconPos;
    public j distanceUnitPos;
    public j coinCountPos;
    public j distancePos;

    //hints
    public j flapHintPos;
    public j tapHintPos;
    public j pausedPos;

    //objects
    public j playButtonPos;
    public j storeButtonPos;
    public j statsButtonPos;
    public j missionsButtonPos;
    public j coinsPilePos;
    public j coinsPile2Pos;
    public j backButtonPos;

    //stats
    public j bestFlyPos;
    public j totalPos;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Overlay
    //////////////////////////////////////////////////////////////////////////////////////////////
    public j replayPos;
    public j sharePos;
    public j mainMenuPos;

    //score list
    public j row1Pos;
    public j row2Pos;
    public j row3Pos;
    public j scorePos;
    public j bestScorePos;
    public j birdsPos;


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////////////////////////
    public final String  mKey = "M";
    public final String  flapHintText = "OHHHHHH...";
    public final String  tapHintText = "Tap and hold to fly";
    public final String  pausedText = "Paused";
    public final String  playText = "PLAY";
    public final String  storeText = "STORE";
    public final String  statsText = "STATS";
    public final String  missionsText = "MISSIONS";
    public final String  noText = "no";
    public final String  adsText = "ads";
    public final String  backText = "BACK";
    public final String  bestFlyText = "BEST FLY";
    public final String  totalText = "TOTAL";
    public final String  exitText = "EXIT";
    public final String  resumeText = "RESUME";
    public final String  replayText = "REPLAY";
    public final String  shareText = "SHARE";
    public final String  mainMenuText = "MAIN MENU";
    public final String  distanceLabel = "Distance:";
    public final String  coinsLabel = "Coins:";
    public final String  birdHitsLabel = "Birds Hits:";
    public final String  scoreHeader = "-SCORE-";
    public final String  bestScoreHeader = "-BEST SCORE-";


    public MenuLayout(final Fonts fonts)
    {
        this.fonts = fonts;
        // The coin icon and the HUD anchors below it use fixed pairs that do not depend on any
        // font.
        this.coinIconPos = new j(2, 697);
        // HUD anchors besides the coin icon above: the distance unit, the coin count and the distance.
        this.distanceUnitPos = new j(-540, 716);
        this.coinCountPos = new j(0, 714);
        // The distance value sits 90 before its unit in the first argument (-630 against -540),
        // and both share 716.
        this.distancePos = new j(-630, 716);

        // The flap hint and the paused text share 620, and the tap hint sits 50 lower at 570.
        this.flapHintPos = new j(FontUtils.centerOffset(fonts.fontRed43,flapHintText), 620);
        this.tapHintPos = new j(FontUtils.centerOffset(fonts.fontGreen42Bold,tapHintText), 570);
        this.pausedPos = new j(FontUtils.centerOffset(fonts.fontGreen42Bold,pausedText), 620);

        // The four menu buttons step down by 110: 572, 462, 352, 242.
        this.playButtonPos = new j(FontUtils.centerOffset(fonts.buttonFont,playText), 572);
        this.storeButtonPos = new j(FontUtils.centerOffset(fonts.buttonFont,storeText), 462);
        this.statsButtonPos = new j(FontUtils.centerOffset(fonts.buttonFont,statsText), 352);
        this.missionsButtonPos = new j(FontUtils.centerOffset(fonts.buttonFont,missionsText), 242);
        // The two coin-pile positions are fixed pairs, 10 apart in the first argument and 29 apart
        // in the second.
        this.coinsPilePos = new j(314, 140);
        this.coinsPile2Pos = new j(304, 111);
        // The back button is centered in buttonFont like the menu buttons, at 142.
        this.backButtonPos = new j(FontUtils.centerOffset(fonts.buttonFont, backText), 142);

        // Stat headers: BEST FLY at 650 and TOTAL at 405, both centered in fontGreen42Bold.
        this.bestFlyPos = new j(FontUtils.centerOffset(fonts.fontGreen42Bold,bestFlyText), 650);
        this.totalPos = new j(FontUtils.centerOffset(fonts.fontGreen42Bold,totalText), 405);

        // The overlay buttons step down 85 and then 86: 308, 223, 137.
        this.replayPos = new j(FontUtils.centerOffset(fonts.fontWhite36Bold,replayText), 308);
        this.sharePos = new j(FontUtils.centerOffset(fonts.fontWhite36Bold,shareText), 223);
        this.mainMenuPos = new j(FontUtils.centerOffset(fonts.fontWhite36Bold,mainMenuText), 137);

        // The three score rows share -175 and step down by 40: 550, 510, 470.
        this.row1Pos = new j(-175, 550);
        this.row2Pos = new j(-175, 510);
        this.row3Pos = new j(-175, 470);
        // Both headers use 410 but are centered in different fonts, so their first arguments can
        // differ.
        this.scorePos = new j(FontUtils.centerOffset(fonts.fontBlack24,scoreHeader), 410);
        this.bestScorePos = new j(FontUtils.centerOffset(fonts.fontRed24,bestScoreHeader), 410);
        // 40 below the headers' 410, matching the row spacing.
        this.birdsPos = new j(0, 370);
    }

    /**
     * Adds stageX to backButtonPos.d; with stageX 100 and a d of 20, it returns 120.
     */
    public final float backButtonX(final float stageX) {
        return backButtonPos.d + stageX;
    }

    /**
     * Adds stageX to flapHintPos.d.
     */
    public final float flapHintX(final float stageX) {
        return flapHintPos.d + stageX;
    }

    /**
     * Adds stageX to row1Pos.d; the second and third row helpers below do the same for row2Pos and
     * row3Pos.
     */
    public final float firstRowX(final float stageX) {
        return row1Pos.d + stageX;
    }

    public final float secondRowX(final float stageX) {
        return row2Pos.d + stageX;
    }

    public final float thirdRowX(final float stageX) {
        return row3Pos.d + stageX;
    }
}
