/*
 * Gathers many public fields of types a, c, r and MovingSprite, plus data and manager objects,
 * into one holder that is passed around by reference. The constructor builds only the data and
 * manager objects. The player, a, c, r, MovingSprite, spike and viewport fields stay null after
 * construction, because nothing here assigns them.
 */
package com.velbefen.wingless.entity;

import com.velbefen.wingless.assets.CoinWallet;
import com.velbefen.wingless.assets.Fonts;
import com.velbefen.wingless.assets.GameRef;
import com.velbefen.wingless.assets.MenuLayout;
import com.velbefen.wingless.assets.MissionCounter;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.level.BirdSprites;
import com.velbefen.wingless.level.BulletManager;
import com.velbefen.wingless.level.CoinManager;
import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.utils.a_2;

public final class StoreAssets
{
    public Level player;
    public a menuMusic;
    public a gameMusic;

    public c engineSound;
    public c gameOverSound;
    public c coinSound;
    public c whooshSound;
    public c iceBreakSound;

    public c iceFreezeSound;

    public c clickSound;
    public c birdHitSound;

    public c doubleCoinSound;
    public c magnetSound;

    public c titleTexture;
    public c errorSound;

    public r skyTexture;
    public r topBarTexture;

    public MovingSprite pauseButton;
    public MovingSprite pauseBackground;
    public MovingSprite resumeButton;
    public MovingSprite exitButton;
    public MovingSprite gameOverBackground;
    public MovingSprite retryButton;

    public MovingSprite shareButton;
    public MovingSprite menuButton;

    public r smallCoinTexture;

    public GameRef game;
    public FloorSpikes floorSpikes;
    public Fonts saveData;
    public MenuLayout itemDatabase;
    public Stats stats;
    public CoinWallet coinWallet;
    public BirdSprites birdSprites;
    public BulletManager bulletManager;
    public CoinManager coinManager;
    public MissionCounter missionCounter;

    public CeilingSpikes ceilingSpikes;
    public a_2 viewport;

    /**
     * Sets game first, then builds saveData before itemDatabase, which takes saveData as an
     * argument. CoinWallet, BirdSprites, CoinManager and MissionCounter receive this object while
     * it is still being built. During their own construction each sees only the fields assigned
     * above its line. CoinWallet, for example, sees game, saveData, itemDatabase and stats, while
     * birdSprites, bulletManager, coinManager and missionCounter are still null.
     */
    public StoreAssets(GameRef app)
    {
        game = app;
        saveData = new Fonts();
        itemDatabase = new MenuLayout(saveData);
        stats = new Stats();
        coinWallet = new CoinWallet(this);
        birdSprites = new BirdSprites(this);
        bulletManager = new BulletManager();
        coinManager = new CoinManager(this);
        missionCounter = new MissionCounter(this);
    }
}
