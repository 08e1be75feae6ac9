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

/**
 * Holds the store screen's textures, sprites and helper objects in public fields, so the
 * collaborators built below can read them through the reference they are given.
 */
public final class StoreAssets
{
    public Level player;
    public a stage;
    public a skin;

    public c speedButtonTexture;
    public c magnetButtonTexture;
    public c iceButtonTexture;
    public c shootButtonTexture;
    public c doubleCoinButtonTexture;

    public c closeButtonTexture;

    public c backButtonTexture;
    public c buyButtonTexture;

    public c coinIconTexture;
    public c gemIconTexture;

    public c titleTexture;
    public c backgroundTexture;

    public r coinTexture;
    public r gemTexture;

    public MovingSprite pauseButton;
    public MovingSprite pauseBackground;
    public MovingSprite resumeButton;
    public MovingSprite exitButton;
    public MovingSprite gameOverBackground;
    public MovingSprite retryButton;

    public MovingSprite shareButton;
    public MovingSprite menuButton;

    public r shopTexture;

    public GameRef game;
    public FloorSpikes storeConfig;
    public Fonts saveData;
    public MenuLayout itemDatabase;
    public Stats stats;
    public CoinWallet dialogs;
    public BirdSprites speedItems;
    public BulletManager priceTags;
    public CoinManager purchaseHandler;
    public MissionCounter rewardHandler;

    public CeilingSpikes shaderBatch;
    public a_2 viewport;

    /**
     * Order matters: saveData must exist before MenuLayout receives it. Helpers given "this" see a
     * partly built object, so fields assigned after them are still null during their construction.
     */
    public StoreAssets(GameRef app)
    {
        game = app;
        saveData = new Fonts();
        itemDatabase = new MenuLayout(saveData);
        stats = new Stats();
        dialogs = new CoinWallet(this);
        speedItems = new BirdSprites(this);
        priceTags = new BulletManager();
        purchaseHandler = new CoinManager(this);
        rewardHandler = new MissionCounter(this);
    }
}
