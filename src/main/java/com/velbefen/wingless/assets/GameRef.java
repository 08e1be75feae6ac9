package com.velbefen.wingless.assets;

import com.badlogic.gdx.Game;
import com.velbefen.wingless.PlatformServices;

/**
 * The game as the shared assets see it: StoreAssets keeps it so the run can reach the platform
 * (for the interstitial ad) without knowing the screens.
 */
public abstract class GameRef extends Game {

    /**
     * The platform bridge handed over by the launcher.
     */
    public PlatformServices app;
}
