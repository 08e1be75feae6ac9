/*
 * Runs an animated main menu: each frame it moves a bird sprite (hazard) with a pickup sprite kept
 * beside it, turns purchase results into a short on-screen message, draws buttons, labels and
 * counters, and sends touches to navigation, settings, purchase and share actions. The constructor
 * leaves hazard and pickup null, and the frame and touch methods use them without null checks, so
 * the no-argument a() must run first because it spawns both. spawnHazard and spawnPickup are the
 * only places those fields are replaced. Defaults.purchaseState links the ads button, which sets
 * PENDING, to the frame method, which reacts to SUCCEEDED or FAILED.
 */
package com.velbefen.wingless.screens;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.Defaults;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MissionCounter;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.assets.PurchaseState;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.BossState;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

public final class MainMenuScreen implements o, s
{
    private WinglessGame        game;
    private com.badlogic.gdx.graphics.g2d.j batch;
    private StoreAssets         assets;
    private l           camera;

    public    r background;
    public    r        logo;

    public    MovingSprite         playButton;
    public    MovingSprite        storeButton;
    public    MovingSprite         statsButton;
	public    MovingSprite         missionsButton;
    public    MovingSprite        musicOnButton;
    public    MovingSprite       musicOffButton;
    public    MovingSprite        soundOnButton;
    public    MovingSprite       soundOffButton;
    public    MovingSprite           adsButton;
    public    MovingSprite         shareButton;
    public    MovingSprite          rateButton;
    public    MovingSprite         aboutButton;
    public    MovingSprite  coinIcon;

    private   float elapsedTime = 0;
    private   k touchPoint = new k();

    /**
     * The bird on screen; it is replaced by spawnHazard whenever it leaves the screen or its
     * flying animation finishes.
     */
    private Drone hazard;
    /**
     * Sprite that follows the hazard while idle and plays its attack animation when the bird is
     * tapped.
     */
    private Boss pickup;
    /**
     * Tap region for the bird, built from (0, 0, 80, 100) and repositioned from the hazard's
     * hitbox every frame.
     */
    private i hitArea;

    /**
     * Transient message state: set when a purchase result arrives and hidden once more than 3
     * seconds of elapsedTime pass.
     */
    private Boolean messageVisible = false;
    private float messageStartTime = 0;
    private j messagePosition = new j();
    private e messageFont;
    private String  message;

    public MainMenuScreen(WinglessGame game)
    {
        this.game = game;
        this.batch = game.batch;
        this.assets = game.assets;

    	camera = new l();
        camera.b();
        hazard = null;
        pickup = null;
        hitArea = new i(0, 0, 80, 100);
    }

    private void spawnHazard()
    {
        if (hazard != null)
            hazard.reset();
        // The previous hazard is reset before being replaced. The next one is the first entry of
        // the list that assets.viewport.a returns for a random value from 0 to 15 truncated to
        // int.
        hazard = ((com.badlogic.gdx.utils.Array<Drone>) assets.viewport.a((int) SpawnUtil.random(0.0f, 15.0f))).get(0);
        // Each new hazard starts at x 1400, with y drawn between 60 and 610.
        hazard.hitbox.setPositionXY(1400.0f, SpawnUtil.random(60f, 610f));
        hazard.landed = true;
        hazard.resetOnLanding();
    }

    private void spawnPickup()
    {
        if (pickup != null)
            pickup.reset();
        // Always takes the first element of the first coin pool list, so the same pickup object
        // can come back after its reset.
        pickup = (Boss) ((com.badlogic.gdx.utils.a_2) assets.coinManager.coinPoolLists.a(0)).a(0);
        pickup.active = true;
    }
    
    // Takes input, spawns the menu bird and starts the music.
    @Override
    public final void a()
    {
        h.d.a(this);

        if (GameData.getInstance().adsEnabled)
            game.app.setBannerVisible(true);

        spawnHazard();
        spawnPickup();

        AudioHelper.playFadedIfMusicOn(assets.menuMusic);
    }

    // Updates and draws the menu.
    @Override
    public final void a(float deltaTime)
    {
        // Update. 
        //----------------------

        elapsedTime += h.b.c();

        // Respawns the hazard and pickup together once SpawnUtil.isBeyondLeft reports the hazard
        // past the bound computed from camera.a.a and the hazard's width. Otherwise the hazard's
        // hitbox is advanced by deltaTime.
        if (SpawnUtil.isBeyondLeft(camera.a.a, hazard.hitbox.position.x, hazard.width))
        {
            spawnHazard();
            spawnPickup();
        }
        else hazard.updateHitbox(deltaTime);

        // A tapped bird counts launchTime up. Once deadAnimation.c returns true for that time, the
        // bird is stopped and both sprites are respawned.
        if (hazard.kind == BirdKind.FLYING) {
            hazard.launchTime += deltaTime;
            if (hazard.deadAnimation.c(hazard.launchTime)) {
                hazard.stop();
                spawnHazard();
                spawnPickup();
            }
        }
        // While idle, the pickup is pinned to the hazard at an offset: a hazard at (1400, 300)
        // puts the pickup at (1425, 282).
        if (pickup.state == BossState.IDLE)
        {
            pickup.moveTo(hazard.hitbox.position.x + 25.0f, hazard.hitbox.position.y - 18.0f);
        }

        else if (pickup.state == BossState.ATTACK) {
            pickup.attackTime += deltaTime;
            if (pickup.animation.c(pickup.attackTime)) {
                pickup.stopAttack();
            }
        }

        // Keeps the tap region on the bird by setting its c and d fields to the hitbox position
        // minus 10 and minus 40.
        hitArea.c = (int)hazard.hitbox.position.x - 10;
        hitArea.d = (int)hazard.hitbox.position.y - 40;


        // The message hides once elapsedTime is more than 3.0 past the time it was shown.
        if (messageVisible && elapsedTime - messageStartTime > 3.0f)
            messageVisible = false;

        // The purchase result is reset to IDLE at once, so each success or failure is handled in
        // only one frame.
        if (Defaults.purchaseState == PurchaseState.SUCCEEDED)
        {
            Defaults.purchaseState = PurchaseState.IDLE;

            AudioHelper.playIfSoundOn(assets.titleTexture);            
            // Success turns ads off in GameData and hides the banner, which also stops the ads
            // button and its labels from being drawn on later frames.
            GameData.getInstance().setAdsEnabled(false);
            game.app.setBannerVisible(false);

            // Purchase succeeded
            messageFont = assets.saveData.successFont;
            message = "purchase succeeded!";
            messageVisible = true;
            messageStartTime = elapsedTime;
            // Message is placed at the missions button's position, with its e coordinate 60 lower.
            messagePosition.d = missionsButton.position.d;
            messagePosition.e = missionsButton.position.e - 60.f;
        }
        else if (Defaults.purchaseState == PurchaseState.FAILED)
        {
            // Purchase failed
            Defaults.purchaseState = PurchaseState.IDLE;
            messageFont = assets.saveData.failureFont;
            message = "purchase failed!";
            messageVisible = true;
            messageStartTime = elapsedTime;
            messagePosition.d = missionsButton.position.d;
            messagePosition.e = missionsButton.position.e - 60.f;
        }

        // Render texture.
        //----------------------

        batch.a(camera.f);
        batch.a();

        // Draw background textures
        batch.a(background, 0, 0);

        // The pickup is drawn only when active, with a static texture when idle or an animation
        // frame at attackTime when attacking.
        if (pickup.active)
        {
            if (pickup.state == BossState.IDLE)
                batch.a(pickup.idleTexture, pickup.hitbox.position.x, pickup.hitbox.position.y);
            else if (pickup.state == BossState.ATTACK) 
                batch.a(pickup.animation.a(pickup.attackTime), pickup.hitbox.position.x, pickup.hitbox.position.y);
        }

        // The idle bird animates from the elapsedTime clock. A flying bird uses its own
        // launchTime, so its animation starts at the tap.
        if (hazard.kind == BirdKind.IDLE)
            batch.a(hazard.idleAnimation.b(elapsedTime), hazard.hitbox.position.x, hazard.hitbox.position.y);
        else if (hazard.kind == BirdKind.FLYING)
            batch.a(hazard.deadAnimation.a(hazard.launchTime), hazard.hitbox.position.x, hazard.hitbox.position.y);

        // Draw buttons.
        batch.a(playButton.texture, playButton.position.d, playButton.position.e);
        batch.a(storeButton.texture, storeButton.position.d, storeButton.position.e);
        batch.a(statsButton.texture, statsButton.position.d, statsButton.position.e);
        batch.a(missionsButton.texture, missionsButton.position.d, missionsButton.position.e);

        // Draw button texts.
        assets.saveData.buttonFont.a(batch, "PLAY", camera.a.a + assets.itemDatabase.playButtonPos.d, 
                                               assets.itemDatabase.playButtonPos.e);

        assets.saveData.buttonFont.a(batch, "STORE", camera.a.a + assets.itemDatabase.storeButtonPos.d, 
                                                assets.itemDatabase.storeButtonPos.e);
        assets.saveData.buttonFont.a(batch, "STATS", camera.a.a + assets.itemDatabase.statsButtonPos.d, 
                                                assets.itemDatabase.statsButtonPos.e);
        assets.saveData.buttonFont.a(batch, "MISSIONS", camera.a.a + assets.itemDatabase.missionsButtonPos.d, 
                                                   assets.itemDatabase.missionsButtonPos.e);

        if (GameData.getInstance().adsEnabled)
        {
            batch.a(adsButton.texture, adsButton.position.d, adsButton.position.e);
            assets.saveData.labelFont.a(batch, "no", assets.itemDatabase.coinsPilePos.d, 
                                             assets.itemDatabase.coinsPilePos.e);
            assets.saveData.labelFont.a(batch, "ads", assets.itemDatabase.coinsPile2Pos.d, 
                                              assets.itemDatabase.coinsPile2Pos.e);
        }

        batch.a(shareButton.texture, shareButton.position.d, shareButton.position.e);
        batch.a(rateButton.texture, rateButton.position.d, rateButton.position.e);
        batch.a(aboutButton.texture, aboutButton.position.d, aboutButton.position.e);

        if (GameData.getInstance().musicOn)
            batch.a(musicOnButton.texture, musicOnButton.position.d, musicOnButton.position.e);
        else 
            batch.a(musicOffButton.texture, musicOffButton.position.d, musicOffButton.position.e);

        if (GameData.getInstance().soundOn)
            batch.a(soundOnButton.texture, soundOnButton.position.d, soundOnButton.position.e);
        else
            batch.a(soundOffButton.texture, soundOffButton.position.d, soundOffButton.position.e);

        // The counter and its icon appear only when at least one mission is done;
        // countMissionsDone is called again for the number drawn.
        if (MissionCounter.countMissionsDone() > 0)
        {
            batch.a(coinIcon.texture, coinIcon.position.d, coinIcon.position.e);
            assets.saveData.counterFont.a(batch, Integer.toString(MissionCounter.countMissionsDone()), coinIcon.position.d + 8.f, 
                                                                  coinIcon.position.e + 28.f);
        }

        if (messageVisible)
            messageFont.a(batch, message, messagePosition.d, messagePosition.e);

        batch.c();
    }

    @Override
    public final boolean a(int keycode)
    {
        // 66 is the Enter key.
        if (keycode == 66)
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.showGame();
        }
        return false;        
    }

    @Override
    public final boolean a(int screenX, int screenY)
    {
        touchPoint.a = screenX;
        touchPoint.b = screenY;
        // camera.a is applied to touchPoint in place, and every hit test below reads the
        // coordinates it leaves there.
        camera.a(touchPoint);

        // Only the first matching branch runs, so a button that overlaps the bird takes the touch
        // before the bird tap check at the end.
        if (playButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.showGame();
        }
        else if (storeButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.showShop();
        }
        else if (statsButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.setScreen(game.statsScreen);
        }
        else if (missionsButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.setScreen(game.achievementScreen);
        }
        else if (musicOnButton.contains(touchPoint.a, touchPoint.b))
        {
            // Update music state and save to data store.
            GameData gameData = GameData.getInstance();
            // The toggled flag is written under "isMusicIsOn" and prefs.a() is called right after,
            // so the setting is stored at once.
            gameData.musicOn = !GameData.getInstance().musicOn;
            gameData.prefs.a("isMusicIsOn", gameData.musicOn);
            gameData.prefs.a();

            AudioHelper.playIfSoundOn(assets.clickSound);

            // Turning music on starts the menu track with a fade; turning it off stops it.
            if (GameData.getInstance().musicOn)
                AudioHelper.playFadedIfMusicOn(assets.menuMusic);
            else
                assets.menuMusic.c();
        }
        else if (soundOnButton.contains(touchPoint.a, touchPoint.b))
        {
            // Update sound state and save to data store.
            GameData gameData = GameData.getInstance();
            // Same pattern as music under "isSoundIsOn". The click plays after the flag flips, so
            // it follows the new sound setting.
            gameData.soundOn = !GameData.getInstance().soundOn;
            gameData.prefs.a("isSoundIsOn", gameData.soundOn);
            gameData.prefs.a();

            AudioHelper.playIfSoundOn(assets.clickSound);
        }
        else if (adsButton.contains(touchPoint.a, touchPoint.b))
        {
            // The ads button does nothing once ads are disabled, although its hit area is still
            // checked before share, rate and about.
            if (GameData.getInstance().adsEnabled)
            {
                AudioHelper.playIfSoundOn(assets.clickSound);

                if (SpawnUtil.isPaused)
                {
                    GameData.getInstance().setAdsEnabled(!GameData.getInstance().adsEnabled);
                    game.app.setBannerVisible(GameData.getInstance().adsEnabled);
                }
                // PENDING is set before buyNoAds is called; the frame method reacts only when the
                // state becomes SUCCEEDED or FAILED and then resets it to IDLE.
                Defaults.purchaseState = PurchaseState.PENDING;
                game.app.buyNoAds();
            }
        }
        else if (shareButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.app.shareGame();
        }
        else if (rateButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.app.openMarket();
        }
        else if (aboutButton.contains(touchPoint.a, touchPoint.b))
        {
            AudioHelper.playIfSoundOn(assets.clickSound);
            game.app.sendFeedback();
        }
        else if (hazard.kind != BirdKind.FLYING && hitArea.a(touchPoint.a, touchPoint.b)) 
        {
            AudioHelper.playIfSoundOn(assets.coinSound);
            hazard.launch(200.0f);
            pickup.startAttack();
            GameData.getInstance().setTapCount(GameData.getInstance().tapCount + 1); 
        }
        return false;        
    }

    // Releases input and resets the menu bird.
    @Override
    public final void b()
    {
        h.d.a(null);
    	// Only the hazard is reset here; the pickup keeps its state until the next spawnPickup.
    	hazard.reset();
    }

    @Override
    public final void c()
    {}

    @Override
    public final void d()
    {}

    @Override
    public final boolean e()
    {
        return false;
    }

    @Override
    public final boolean f()
    {
        return false;
    }

}
