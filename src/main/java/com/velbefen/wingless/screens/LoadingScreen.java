/*
 * Shows a logo while a running total grows each frame, then loads every sound, music stream and
 * image the game uses on the first frame where the total passes 3 or SpawnUtil.isPaused is set,
 * and finally calls game.showMenu(). The loading work writes straight into fields of objects that
 * WinglessGame owns: its StoreAssets, the main menu, upgrade, stats, achievement and coin shop
 * screens, and the game screen's RunSession. All of those objects must already exist when the
 * threshold is crossed. Positions are fixed numbers in a space whose top edge is 720, set through
 * MovingSprite.reset or by writing fields directly. a() passes this object to h.d.a and b() later
 * passes null to the same call; the logo goes through the game's shared batch after the loading
 * check on every frame.
 */
package com.velbefen.wingless.screens;

import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.assets.MovingSprite;
import com.velbefen.wingless.entity.CeilingSpikes;
import com.velbefen.wingless.entity.FloorSpikes;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.Level;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.level.RunSession;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.velbefen.wingless.store.UpgradeScreen;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

/**
 * Implements both o and s; the four boolean overrides return false for every argument, and c() and
 * d() have empty bodies.
 */
public final class LoadingScreen implements o, s {

    /**
     * Kept from the constructor; the frame method reaches the shared assets, every screen and
     * game.app through it.
     */
    private WinglessGame game;
    /**
     * Loaded once in the constructor from logoScreen/logo.png and passed to the batch at 0,0 on
     * every frame.
     */
    private r logoTexture;
    /**
     * Taken from game.batch rather than created here, so this screen shares the batch with the
     * rest of the game.
     */
    private com.badlogic.gdx.graphics.g2d.j batch;
    private l camera;
    /**
     * Starts at 0 and is never reset in this class, so once it passes 3 the loading condition in
     * a(float) stays true on later frames.
     */
    private float elapsed = 0f;

    /**
     * Only the logo is loaded here; everything else waits for the frame method, so the logo is
     * ready before the first frame while the rest is still pending.
     */
    public LoadingScreen(final WinglessGame game) {
        this.game = game;
        batch = game.batch;
        camera = new l();
        camera.b();
        logoTexture = new r(h.e.b("logoScreen/logo.png"));
    }

    @Override
    public boolean a(final int keycode) {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean a(final int screenX, final int screenY) {
        return false;
    }

    /**
     * Pairs with b(), which passes null to the same h.d.a call. initIab runs here rather than in
     * the constructor, so it happens when a() is invoked, not when the object is built.
     */
    @Override
    public void a() {
        h.d.a(this);
        game.app.initIab();
    }

    /**
     * Adds to elapsed, runs the loading block when the condition holds, then passes the logo to
     * the batch; the logo step comes after the block, so even the frame that loads everything
     * still includes it.
     */
    @Override
    public void a(final float delta) {
        // For example, if h.b.c() returned about 0.016 on each frame, elapsed would first pass 3
        // after roughly 188 frames (3 / 0.016 = 187.5).
        elapsed = elapsed + h.b.c();
        // Once the logo has been shown for 3 seconds (or loading is skipped), load every asset and open the menu
        if (elapsed > 3 || SpawnUtil.isPaused) {
            // This check comes before adsEnabled is read, so the banner check below reads
            // adsEnabled after any change that setAdsEnabled(false) makes.
            if (SpawnUtil.isActive) {
                GameData.getInstance().setAdsEnabled(false);
            }
            // The banner is only requested when adsEnabled is true; nothing in this block hides it
            // in the other case.
            if (GameData.getInstance().adsEnabled) {
                game.app.setBannerVisible(true);
            }
            // Local alias for the field; it refers to the same WinglessGame object, and the rest
            // of the block reaches game.assets and each screen through it.
            final WinglessGame game = this.game;
            final StoreAssets assets = game.assets;
            // Menu and game music come from h.c.b while the effects below come from h.c.a; the
            // menu music, game music and engine sound are each followed by a d() call straight
            // after loading, and a new entry of the same kind should follow that pattern.
            assets.menuMusic = h.c.b(h.e.b("music/menu_music.mp3"));
            assets.menuMusic.d();
            assets.gameMusic = h.c.b(h.e.b("music/game_music.mp3"));
            assets.gameMusic.d();
            assets.gameOverSound = h.c.a(h.e.b("sounds/ahhhh.mp3"));
            assets.coinSound = h.c.a(h.e.b("sounds/coin_collected.mp3"));
            assets.whooshSound = h.c.a(h.e.b("sounds/spaceship_whoosh_long.mp3"));
            assets.iceBreakSound = h.c.a(h.e.b("sounds/ice_break.mp3"));
            assets.iceFreezeSound = h.c.a(h.e.b("sounds/ice_freeze.mp3"));
            assets.clickSound = h.c.a(h.e.b("sounds/button_click.mp3"));
            assets.birdHitSound = h.c.a(h.e.b("sounds/bird_hit.mp3"));
            assets.doubleCoinSound = h.c.a(h.e.b("sounds/double_coins_bonus.mp3"));
            assets.magnetSound = h.c.a(h.e.b("sounds/magnet.mp3"));
            assets.titleTexture = h.c.a(h.e.b("sounds/item_bought.wav"));
            assets.engineSound = h.c.a(h.e.b("sounds/spaceship_engine.mp3"));
            assets.engineSound.d();
            assets.errorSound = h.c.a(h.e.b("sounds/error.mp3"));
            // Plain images are wrapped directly in r, while buttons and panels become MovingSprite
            // objects built from a path or from a shared r.
            assets.skyTexture = new r(h.e.b("gameScreen/general/sky01.jpg"));
            assets.topBarTexture = new r(h.e.b("gameScreen/topAndBottom/textBackground.png"));
            assets.smallCoinTexture = new r(h.e.b("gameScreen/coins/small_coin.png"));
            assets.pauseButton = new MovingSprite("gameScreen/topAndBottom/pauseButton.png");
            assets.pauseBackground = new MovingSprite("gameScreen/pause/pauseBackground.png");
            // resumeButton and exitButton each load pauseBoard.png as separate objects, as retry,
            // share and menu do with gameOverBoard.png, so each keeps its own position.
            assets.resumeButton = new MovingSprite("gameScreen/pause/pauseBoard.png");
            assets.exitButton = new MovingSprite("gameScreen/pause/pauseBoard.png");
            assets.gameOverBackground = new MovingSprite("gameScreen/gameOver/gameOverBackground.png");
            assets.retryButton = new MovingSprite("gameScreen/gameOver/gameOverBoard.png");
            assets.shareButton = new MovingSprite("gameScreen/gameOver/gameOverBoard.png");
            assets.menuButton = new MovingSprite("gameScreen/gameOver/gameOverBoard.png");
            // Floor and ceiling spikes only get their positions further down, after the player has
            // been set up.
            assets.floorSpikes = new FloorSpikes("gameScreen/topAndBottom/spike_bottom.png");
            assets.ceilingSpikes = new CeilingSpikes("gameScreen/topAndBottom/spike_top.png");
            // Thirteen paths: two normal frames, two gun frames, two magnet frames, five bonus
            // images, then two path patterns carrying the placeholders %shipFallNum% and
            // %spaceshipSpeedNum%.
            assets.player = new Level(
                    "gameScreen/spaceship/normal/spaceship01.png",
                    "gameScreen/spaceship/normal/spaceship02.png",
                    "gameScreen/spaceship/gun/1.png",
                    "gameScreen/spaceship/gun/2.png",
                    "gameScreen/spaceship/magnet/1.png",
                    "gameScreen/spaceship/magnet/2.png",
                    "gameScreen/bonuses/speedBonus.png",
                    "gameScreen/bonuses/iceBonus.png",
                    "gameScreen/bonuses/shootBonus.png",
                    "gameScreen/bonuses/doubleCoinsBonus.png",
                    "gameScreen/bonuses/magnetBonus.png",
                    "gameScreen/spaceship/falling/spaceship_falling_%shipFallNum%.png",
                    "gameScreen/spaceship/speed/spaceship_speed_%spaceshipSpeedNum%.png"
            );
            // Game over layout: all four sit at x 0 and stack by y. The background is at 70, then
            // retry at 260, share at 175 and menu at 90, so the three buttons are 85 apart from
            // top to bottom.
            assets.gameOverBackground.reset(0, 70);
            assets.retryButton.reset(0, 260);
            assets.shareButton.reset(0, 175);
            assets.menuButton.reset(0, 90);
            // The pause button is set field by field instead of through reset. Its motion
            // rectangle spans x 1130 to 1280 and y 590 to 720, so it reaches the same 720 used
            // below as the top for the ceiling spikes.
            final MovingSprite pauseButton = assets.pauseButton;
            pauseButton.startX = 100f;
            pauseButton.startY = 100f;
            pauseButton.motion.x = 1130f;
            pauseButton.motion.y = 590f;
            pauseButton.motion.width = 150f;
            pauseButton.motion.height = 130f;
            // 1230 and 690 equal motion.x plus startX (1130 + 100) and motion.y plus startY (590 +
            // 100); changing one of these values without the others breaks that relation.
            pauseButton.position.d = 1230f;
            pauseButton.position.e = 690f;
            // Pause overlay: the background is at y 340, and resume and exit are both given y 360
            // at x 0.
            assets.pauseBackground.reset(0, 340);
            assets.resumeButton.reset(0, 360);
            assets.exitButton.reset(0, 360);
            //Spaceship
            final Level spaceship = assets.player;
            // Start coordinates for the spaceship; both initialPosition and the hitbox's
            // startPoint are built from them.
            final float startX = 50f;
            final float startY = 400f;
            // startPoint is shared with the hitbox below, while initialPosition gets its own copy so
            // later changes to one vector do not shift the other.
            final com.badlogic.gdx.math.Vector2 startPoint = new com.badlogic.gdx.math.Vector2(startX, startY);
            spaceship.initialPosition = new com.badlogic.gdx.math.Vector2(startPoint);
            // The cursor starts as its own zero vector, unrelated to startPoint.
            spaceship.cursor = new com.badlogic.gdx.math.Vector2(0, 0);
            // The outline is 19 x,y offset pairs (38 floats), with x from 0 to 59 and y from 0
            // down to -38. spaceship.height is read here, after the Level constructor has run and
            // before reset() below.
            spaceship.hitbox = new Hitbox(startPoint, new float[]{
                    0, -33,
                    0, -28,
                    6, -22,
                    7, -5,
                    11, 0,
                    21, 0,
                    21, -10,
                    18, -13,
                    18, -16,
                    24, -16,
                    28, -13,
                    36, -13,
                    45, -18,
                    47, -18,
                    51, -20,
                    59, -28,
                    59, -32,
                    54, -38,
                    4, -38
            }, spaceship.height);

            // Each entry of speedFrames is wrapped in a new g2d.s and collected into flyFrameList,
            // which goes to speedAnimation together with 0.015f. An empty speedFrames leaves the
            // loop body unrun and passes an empty list.
            final com.badlogic.gdx.utils.a_2 flyFrameList = new com.badlogic.gdx.utils.a_2();
            for (int i = 0; i < spaceship.speedFrames.size; i++) {
                flyFrameList.a(new com.badlogic.gdx.graphics.g2d.s(spaceship.speedFrames.get(i)));
            }
            spaceship.speedAnimation = new com.badlogic.gdx.graphics.g2d.a(0.015f, flyFrameList);

            // Same wrapping for shipFallFrames; fallAnimation gets 0.075f, five times the 0.015f
            // given to speedAnimation.
            final com.badlogic.gdx.utils.a_2 fallFrameList = new com.badlogic.gdx.utils.a_2();
            for (int i = 0; i < spaceship.shipFallFrames.size; i++) {
                fallFrameList.a(new com.badlogic.gdx.graphics.g2d.s(spaceship.shipFallFrames.get(i)));
            }
            spaceship.fallAnimation = new com.badlogic.gdx.graphics.g2d.a(0.075f, fallFrameList);
            // Called only after the position, cursor, hitbox and both animations have been
            // assigned, so whatever reset reads from them is already in place.
            spaceship.reset();
            //Spikes
            assets.floorSpikes.setPosition(new com.badlogic.gdx.math.Vector2(0, 0));
            // The ceiling row's y is 720 minus its own height, read after its constructor ran; for
            // example, a height of 60 gives y 660. The floor row sits at 0,0.
            assets.ceilingSpikes.setPosition(new com.badlogic.gdx.math.Vector2(0, 720 - assets.ceilingSpikes.height));
            //Main menu
            final MainMenuScreen mainMenuScreen = game.mainMenuScreen;
            // The background goes through h.e.b, while board.png is passed to r as a bare string;
            // the four main buttons are all built on that one logo object.
            mainMenuScreen.background = new r(h.e.b("menuScreen/menuBackground.png"));
            mainMenuScreen.logo = new r("menuScreen/board.png");
            mainMenuScreen.playButton = new MovingSprite(mainMenuScreen.logo);
            mainMenuScreen.storeButton = new MovingSprite(mainMenuScreen.logo);
            mainMenuScreen.statsButton = new MovingSprite(mainMenuScreen.logo);
            mainMenuScreen.missionsButton = new MovingSprite(mainMenuScreen.logo);
            mainMenuScreen.musicOnButton = new MovingSprite("menuScreen/musicOn.png");
            mainMenuScreen.musicOffButton = new MovingSprite("menuScreen/musicOff.png");
            mainMenuScreen.soundOnButton = new MovingSprite("menuScreen/soundOn.png");
            mainMenuScreen.soundOffButton = new MovingSprite("menuScreen/soundOff.png");
            mainMenuScreen.adsButton = new MovingSprite("menuScreen/menuCircle.png");
            mainMenuScreen.shareButton = new MovingSprite("menuScreen/share.png");
            mainMenuScreen.rateButton = new MovingSprite("menuScreen/rate.png");
            mainMenuScreen.aboutButton = new MovingSprite("menuScreen/feedback.png");
            mainMenuScreen.coinIcon = new MovingSprite("menuScreen/completedMissionCircle.png");
            // The four main buttons share x 468 and step down by 110, from y 520 to 190.
            mainMenuScreen.playButton.reset(468, 520);
            mainMenuScreen.storeButton.reset(468, 410);
            mainMenuScreen.statsButton.reset(468, 300);
            mainMenuScreen.missionsButton.reset(468, 190);
            // Bottom row at y 70: the left group is at x 75, 185 and 295 and the right group at
            // 915, 1025 and 1135, each 110 apart. Each on/off pair is given identical coordinates.
            mainMenuScreen.musicOnButton.reset(75, 70);
            mainMenuScreen.musicOffButton.reset(75, 70);
            mainMenuScreen.soundOnButton.reset(185, 70);
            mainMenuScreen.soundOffButton.reset(185, 70);
            mainMenuScreen.adsButton.reset(295, 70);
            mainMenuScreen.shareButton.reset(915, 70);
            mainMenuScreen.rateButton.reset(1025, 70);
            mainMenuScreen.aboutButton.reset(1135, 70);
            mainMenuScreen.coinIcon.reset(455f, 235f);
            //Store
            final UpgradeScreen upgradeScreen = game.upgradeScreen;
            // backButton is built on the panel object. Its position of 468,90 matches the back
            // buttons of the stats, achievement and coin shop screens, and coinBadge at 468,580
            // matches the coin shop's coinCounter.
            upgradeScreen.background = new r(h.e.b("storeScreen/storeBackground.png"));
            upgradeScreen.panel = new r("storeScreen/board.png");
            upgradeScreen.backButton = new MovingSprite(upgradeScreen.panel);
            upgradeScreen.coinBadge = new MovingSprite("storeScreen/coinsBoard.png");
            upgradeScreen.getMoreCoinsButton = new MovingSprite("storeScreen/getMoreCoinsBoard.png");
            upgradeScreen.upgradeIcon = new r("storeScreen/coin.png");
            upgradeScreen.backButton.reset(468, 90);
            upgradeScreen.coinBadge.reset(468, 580);
            upgradeScreen.getMoreCoinsButton.reset(920, 590);
            //Stats
            final StatsScreen statsScreen = game.statsScreen;
            statsScreen.background = new r(h.e.b("statsScreen/statsBackground.png"));
            // Stats and achievements each make their own object from menuScreen/board.png rather
            // than reusing the menu's logo, so each screen holds a separate instance.
            statsScreen.overlayTexture = new r("menuScreen/board.png");
            statsScreen.backButton = new MovingSprite(statsScreen.overlayTexture);
            statsScreen.backButton.reset(468, 90);
            //Achievements
            final AchievementScreen achievementScreen = game.achievementScreen;
            achievementScreen.background = new r(h.e.b("missionsScreen/missionsBackground.png"));
            achievementScreen.overlayTexture = new r("menuScreen/board.png");
            achievementScreen.backButton = new MovingSprite(achievementScreen.overlayTexture);
            // D, E and F are the bases for every achievement's Panel, Claimable and Claimed sprite
            // in turn; E loads the same file as the first of the eight completed-board paths.
            achievementScreen.decorTextureD = new r("missionsScreen/missionTodoBoard.png");
            achievementScreen.decorTextureE = new r("missionsScreen/missionCompletedBoard/missionCompletedBoard1.png");
            achievementScreen.decorTextureF = new r("missionsScreen/missionCollectedBoard.png");
            final String[] completedPaths = {
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard1.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard2.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard3.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard4.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard5.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard6.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard7.png",
                    "missionsScreen/missionCompletedBoard/missionCompletedBoard8.png"
            };
            // The fill loop is bounded by the literal 8, which has to match the length of
            // completedPaths: extra paths would be skipped, and fewer would throw
            // ArrayIndexOutOfBoundsException.
            achievementScreen.frameRegions = new com.badlogic.gdx.utils.a_2();
            for (int idx = 0; idx < 8; idx++) {
                achievementScreen.frameRegions.a(new r(h.e.b(completedPaths[idx])));
            }
            achievementScreen.extraFrameRegions = new com.badlogic.gdx.utils.a_2();
            // The loop bound is read from frameRegions.b, and each element read with
            // frameRegions.a(idx) is cast to r before being wrapped in a g2d.s.
            for (int idx = 0; idx < achievementScreen.frameRegions.b; idx++) {
                achievementScreen.extraFrameRegions.a(new com.badlogic.gdx.graphics.g2d.s((r) achievementScreen.frameRegions.a(idx)));
            }
            // frameAnimation gets 0.12f against the spaceship's 0.015f and 0.075f, and it is the
            // only one here whose b_3 is then set, to c.c.
            achievementScreen.frameAnimation = new com.badlogic.gdx.graphics.g2d.a(0.12f, achievementScreen.extraFrameRegions);
            achievementScreen.frameAnimation.b_3 = com.badlogic.gdx.graphics.g2d.c.c;
            // Every achievement gets three sprites over the shared D, E and F objects, which makes
            // 24 achievements and 72 sprites; each name gives a category, One or Total, and a
            // number.
            achievementScreen.flyOne3000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyOne3000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyOne3000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.flyOne10000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyOne10000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyOne10000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.flyOne50000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyOne50000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyOne50000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.flyTotal10000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyTotal10000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyTotal10000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.flyTotal100000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyTotal100000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyTotal100000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.flyTotal1000000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.flyTotal1000000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.flyTotal1000000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsOne100Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsOne100Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsOne100Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsOne1000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsOne1000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsOne1000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsOne5000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsOne5000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsOne5000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsTotal1000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsTotal1000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsTotal1000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsTotal5000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsTotal5000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsTotal5000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.coinsTotal50000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.coinsTotal50000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.coinsTotal50000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsOne20Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsOne20Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsOne20Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsOne100Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsOne100Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsOne100Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsOne1000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsOne1000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsOne1000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsTotal500Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsTotal500Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsTotal500Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsTotal1000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsTotal1000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsTotal1000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.birdsTotal50000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.birdsTotal50000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.birdsTotal50000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.bonusOne10Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.bonusOne10Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.bonusOne10Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.bonusOne30Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.bonusOne30Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.bonusOne30Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.bonusOne100Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.bonusOne100Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.bonusOne100Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.scoreOne100000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.scoreOne100000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.scoreOne100000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.scoreOne1000000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.scoreOne1000000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.scoreOne1000000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            achievementScreen.scoreOne50000000Panel = new MovingSprite(achievementScreen.decorTextureD);
            achievementScreen.scoreOne50000000Claimable = new MovingSprite(achievementScreen.decorTextureE);
            achievementScreen.scoreOne50000000Claimed = new MovingSprite(achievementScreen.decorTextureF);
            // Two columns, at x 60 and 670, each with 12 rows 40 apart from y 615 down to 175; a
            // row's Panel, Claimable and Claimed share the same coordinates. The left column holds
            // the One entries for fly, coins, birds and bonus; the right column holds fly, coins
            // and birds Total, then the score One entries.
            achievementScreen.backButton.reset(468, 90);
            achievementScreen.flyOne3000Panel.reset(60, 615);
            achievementScreen.flyOne3000Claimable.reset(60, 615);
            achievementScreen.flyOne3000Claimed.reset(60, 615);
            achievementScreen.flyOne10000Panel.reset(60, 575);
            achievementScreen.flyOne10000Claimable.reset(60, 575);
            achievementScreen.flyOne10000Claimed.reset(60, 575);
            achievementScreen.flyOne50000Panel.reset(60, 535);
            achievementScreen.flyOne50000Claimable.reset(60, 535);
            achievementScreen.flyOne50000Claimed.reset(60, 535);
            achievementScreen.flyTotal10000Panel.reset(670, 615);
            achievementScreen.flyTotal10000Claimable.reset(670, 615);
            achievementScreen.flyTotal10000Claimed.reset(670, 615);
            achievementScreen.flyTotal100000Panel.reset(670, 575);
            achievementScreen.flyTotal100000Claimable.reset(670, 575);
            achievementScreen.flyTotal100000Claimed.reset(670, 575);
            achievementScreen.flyTotal1000000Panel.reset(670, 535);
            achievementScreen.flyTotal1000000Claimable.reset(670, 535);
            achievementScreen.flyTotal1000000Claimed.reset(670, 535);
            achievementScreen.coinsOne100Panel.reset(60, 495);
            achievementScreen.coinsOne100Claimable.reset(60, 495);
            achievementScreen.coinsOne100Claimed.reset(60, 495);
            achievementScreen.coinsOne1000Panel.reset(60, 455);
            achievementScreen.coinsOne1000Claimable.reset(60, 455);
            achievementScreen.coinsOne1000Claimed.reset(60, 455);
            achievementScreen.coinsOne5000Panel.reset(60, 415);
            achievementScreen.coinsOne5000Claimable.reset(60, 415);
            achievementScreen.coinsOne5000Claimed.reset(60, 415);
            achievementScreen.coinsTotal1000Panel.reset(670, 495);
            achievementScreen.coinsTotal1000Claimable.reset(670, 495);
            achievementScreen.coinsTotal1000Claimed.reset(670, 495);
            achievementScreen.coinsTotal5000Panel.reset(670, 455);
            achievementScreen.coinsTotal5000Claimable.reset(670, 455);
            achievementScreen.coinsTotal5000Claimed.reset(670, 455);
            achievementScreen.coinsTotal50000Panel.reset(670, 415);
            achievementScreen.coinsTotal50000Claimable.reset(670, 415);
            achievementScreen.coinsTotal50000Claimed.reset(670, 415);
            achievementScreen.birdsOne20Panel.reset(60, 375);
            achievementScreen.birdsOne20Claimable.reset(60, 375);
            achievementScreen.birdsOne20Claimed.reset(60, 375);
            achievementScreen.birdsOne100Panel.reset(60, 335);
            achievementScreen.birdsOne100Claimable.reset(60, 335);
            achievementScreen.birdsOne100Claimed.reset(60, 335);
            achievementScreen.birdsOne1000Panel.reset(60, 295);
            achievementScreen.birdsOne1000Claimable.reset(60, 295);
            achievementScreen.birdsOne1000Claimed.reset(60, 295);
            achievementScreen.birdsTotal500Panel.reset(670, 375);
            achievementScreen.birdsTotal500Claimable.reset(670, 375);
            achievementScreen.birdsTotal500Claimed.reset(670, 375);
            achievementScreen.birdsTotal1000Panel.reset(670, 335);
            achievementScreen.birdsTotal1000Claimable.reset(670, 335);
            achievementScreen.birdsTotal1000Claimed.reset(670, 335);
            achievementScreen.birdsTotal50000Panel.reset(670, 295);
            achievementScreen.birdsTotal50000Claimable.reset(670, 295);
            achievementScreen.birdsTotal50000Claimed.reset(670, 295);
            achievementScreen.bonusOne10Panel.reset(60, 255);
            achievementScreen.bonusOne10Claimable.reset(60, 255);
            achievementScreen.bonusOne10Claimed.reset(60, 255);
            achievementScreen.bonusOne30Panel.reset(60, 215);
            achievementScreen.bonusOne30Claimable.reset(60, 215);
            achievementScreen.bonusOne30Claimed.reset(60, 215);
            achievementScreen.bonusOne100Panel.reset(60, 175);
            achievementScreen.bonusOne100Claimable.reset(60, 175);
            achievementScreen.bonusOne100Claimed.reset(60, 175);
            achievementScreen.scoreOne100000Panel.reset(670, 255);
            achievementScreen.scoreOne100000Claimable.reset(670, 255);
            achievementScreen.scoreOne100000Claimed.reset(670, 255);
            achievementScreen.scoreOne1000000Panel.reset(670, 215);
            achievementScreen.scoreOne1000000Claimable.reset(670, 215);
            achievementScreen.scoreOne1000000Claimed.reset(670, 215);
            achievementScreen.scoreOne50000000Panel.reset(670, 175);
            achievementScreen.scoreOne50000000Claimable.reset(670, 175);
            achievementScreen.scoreOne50000000Claimed.reset(670, 175);
            //Game
            final RunSession runSession = game.gameScreen.controller;
            // Hands the world's bullet manager and birds to the player, which uses them in setState; this
            // needs the game screen and its session to exist before loading finishes.
            runSession.world.player.bulletManager = runSession.world.bulletManager;
            runSession.world.player.birdSprites = runSession.world.birdSprites;
            //Buy coins
            final CoinShopScreen coinShopScreen = game.coinShopScreen;
            // Background, coin and pile images go through h.e.b, while the board is a bare string
            // that feeds backButton; all four pack buttons share iconRegion.
            coinShopScreen.backgroundRegion = new r(h.e.b("buyCoinsScreen/background.png"));
            coinShopScreen.panelRegion = new r("buyCoinsScreen/board.png");
            coinShopScreen.backButton = new MovingSprite(coinShopScreen.panelRegion);
            coinShopScreen.coinIconRegion = new r(h.e.b("buyCoinsScreen/coin.png"));
            coinShopScreen.coinCounter = new MovingSprite("buyCoinsScreen/coinsBoard.png");
            coinShopScreen.iconRegion = new r(h.e.b("buyCoinsScreen/coinsPileBoard.png"));
            coinShopScreen.pack10kButton = new MovingSprite(coinShopScreen.iconRegion);
            coinShopScreen.pack50kButton = new MovingSprite(coinShopScreen.iconRegion);
            coinShopScreen.pack100kButton = new MovingSprite(coinShopScreen.iconRegion);
            coinShopScreen.pack1mButton = new MovingSprite(coinShopScreen.iconRegion);
            coinShopScreen.backButton.reset(468, 90);
            coinShopScreen.coinCounter.reset(468, 580);
            // The pack buttons share x 100 and step down by 80, from y 465 to 225.
            coinShopScreen.pack10kButton.reset(100, 465);
            coinShopScreen.pack50kButton.reset(100, 385);
            coinShopScreen.pack100kButton.reset(100, 305);
            coinShopScreen.pack1mButton.reset(100, 225);

            // Called only after every field above is filled, so the menu and the screens reached
            // from it find their textures and sprites in place.
            game.showMenu();
        }
        // Runs on every frame, whether or not the block above ran: camera.f is handed to the
        // batch, then the logo is passed at 0,0 between the batch's a() and c() calls.
        batch.a(camera.f);
        batch.a();
        batch.a(logoTexture, 0f, 0f);
        batch.c();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    /**
     * Undoes the registration made in a() by passing null to the same h.d.a call.
     */
    @Override
    public void b() {
        h.d.a(null);
    }
}
