package com.velbefen.wingless;

import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.GameRef;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.game.GameScreen;
import com.velbefen.wingless.screens.AchievementScreen;
import com.velbefen.wingless.screens.CoinShopScreen;
import com.velbefen.wingless.screens.LoadingScreen;
import com.velbefen.wingless.screens.MainMenuScreen;
import com.velbefen.wingless.screens.StatsScreen;
import com.velbefen.wingless.store.StoreItems;
import com.velbefen.wingless.store.UpgradeScreen;

/**
 * The game itself: owns the one sprite batch, the shared assets and every screen, and switches
 * between the screens. The launcher creates it with the platform bridge.
 */
public final class WinglessGame extends GameRef {

    /**
     * The one batch every screen draws with. It is null until create() builds it.
     */
    public com.badlogic.gdx.graphics.g2d.j batch;
    public StoreAssets assets;

    public MainMenuScreen mainMenuScreen;
    public UpgradeScreen upgradeScreen;
    public StatsScreen statsScreen;
    public AchievementScreen achievementScreen;
    public GameScreen gameScreen;
    public CoinShopScreen coinShopScreen;

    /**
     * Keeps the bridge only; everything that loads textures waits for create(), when the
     * application is up.
     * @param platform the platform services (ads, billing, sharing)
     */
    public WinglessGame(final PlatformServices platform) {
        // The bridge is stored before create() runs, so it is already set when every screen is
        // built there.
        app = platform;
    }

    /**
     * Builds the batch, the saved data, the shared assets and every screen before the loading
     * screen is shown, because the loading screen lays out all the others. The bonus effects are
     * set from the saved upgrade levels here too, so a run started before any store visit has
     * them.
     */
    @Override
    public void create() {
        batch = new com.badlogic.gdx.graphics.g2d.j();
        // This call is made for its side effect. The first call reads every saved value from the
        // preferences, before the upgrade values and the screens use them.
        GameData.getInstance();
        StoreItems.applyUpgradeValues();
        // The assets are made before the screens, so each screen is built with a game whose assets
        // field is already set.
        assets = new StoreAssets(this);
        mainMenuScreen = new MainMenuScreen(this);
        upgradeScreen = new UpgradeScreen(this);
        statsScreen = new StatsScreen(this);
        achievementScreen = new AchievementScreen(this);
        gameScreen = new GameScreen(this);
        coinShopScreen = new CoinShopScreen(this);
        // The loading screen comes last, so it finds every other screen built. The game keeps no
        // field for it.
        setScreen(new LoadingScreen(this));
    }

    /**
     * Shows the main menu.
     */
    public void showMenu() {
        setScreen(mainMenuScreen);
    }

    /**
     * Shows the game screen, which starts a run.
     */
    public void showGame() {
        setScreen(gameScreen);
    }

    /**
     * Shows the upgrade store.
     */
    public void showShop() {
        setScreen(upgradeScreen);
    }
}
