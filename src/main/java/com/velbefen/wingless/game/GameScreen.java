/*
 * Runs one play session of a side-scrolling game. Each call of the per-frame method advances the
 * player, ticks power-up timers, recycles spikes, places pickups, drone patterns and coin layouts,
 * resolves collisions and collection, and then draws through HudRenderer. State is shared through
 * world, taken from the game, and controller, a RunSession built from world and the camera. The
 * frame step reads the world through controller.world, while the input methods use world directly.
 * The input methods change only controller.touching and world.stats.phase, and the next frame acts
 * on those values: READY waits for a touch, PAUSED skips simulation, and GAME_OVER moves only the
 * player.
 */
package com.velbefen.wingless.game;

import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.assets.GameData;
import com.velbefen.wingless.level.BirdSprites;
import com.velbefen.wingless.level.CollisionHelper;
import com.velbefen.wingless.level.HudRenderer;
import com.velbefen.wingless.level.LevelBuilder;
import com.velbefen.wingless.level.PatternSpawner;
import com.velbefen.wingless.level.CoinManager;
import com.velbefen.wingless.level.RunSession;
import com.velbefen.wingless.spawn.SpawnUtil;
import com.velbefen.wingless.entity.BirdKind;
import com.velbefen.wingless.entity.BossState;
import com.velbefen.wingless.entity.Boss;
import com.velbefen.wingless.entity.Drone;
import com.velbefen.wingless.entity.Direction;
import com.velbefen.wingless.entity.GameConstants;
import com.velbefen.wingless.entity.GamePhase;
import com.velbefen.wingless.entity.Hitbox;
import com.velbefen.wingless.entity.ItemTypeSwitchMap;
import com.velbefen.wingless.entity.Level;
import com.velbefen.wingless.entity.Ship;
import com.velbefen.wingless.entity.StoreAssets;
import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;
import com.velbefen.wingless.WinglessGame;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.s;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * The overrides coordinate only through world.stats.phase and controller.touching, and none of
 * them calls another override; the two private helpers are the only shared code between them.
 */
public final class GameScreen implements o, s {
    /**
     * Assigned from game.assets in the constructor; the input methods read the phase and the
     * overlay buttons through this reference.
     */
    public StoreAssets world;
    private WinglessGame game;
    private l camera;
    /**
     * Its touching flag is the handoff from the input methods to the frame step, and its world and
     * camera are what the frame step simulates and positions.
     */
    public RunSession controller;
    private HudRenderer renderer;
    private float elapsedTime = 0f;
    /**
     * Reused for every touch event: the screen coordinates are written into it and passed to
     * camera.a, and the button tests then read back whatever values it holds.
     */
    private k touchPoint;

    /**
     * camera.b() is called before the camera is handed to RunSession and HudRenderer, so both
     * receive it after that call; the renderer also gets the game's batch and the shared world.
     */
    public GameScreen(final WinglessGame game) {
        this.touchPoint = new k();
        this.game = game;
        this.world = game.assets;
        this.camera = new l();
        this.camera.b();
        this.controller = new RunSession(this.world, this.camera);
        this.renderer = new HudRenderer(this.game.batch, this.world, this.camera);
    }

    /**
     * Prepares a fresh run on each call: touching is cleared before controller.reset(), and the
     * phase is then forced to READY, so the frame step waits for a new press before simulating.
     * menuMusic.c() is called before gameMusic is played through AudioHelper.
     */
    @Override
    public final void a() {
        h.d.a(this);
        h.d.a(true);
        this.game.app.setBannerVisible(Boolean.FALSE);
        this.controller.touching = false;
        this.controller.reset();
        this.world.stats.phase = GamePhase.READY;
        this.world.menuMusic.c();
        AudioHelper.playFadedIfMusicOn(this.world.gameMusic);
    }

    /**
     * Acts only when the phase is already PAUSED, so callers must set the phase first; it also
     * requires MAGNET or MAGNET_ENDING and checks GameData.soundOn itself before calling
     * shootSound.c().
     */
    private void playPauseSound() {
        if (this.world.stats.phase == GamePhase.PAUSED && (this.world.player.state == GameConstants.MAGNET || this.world.player.state == GameConstants.MAGNET_ENDING) && GameData.getInstance().soundOn) {
            this.world.bulletManager.shootSound.c();
        }
    }

    /**
     * Mirror of the pause helper: it requires RUNNING and a MAGNET state, and leaves the
     * sound-setting check to AudioHelper.playIfSoundOn.
     */
    private void playResumeSound() {
        if (this.world.stats.phase == GamePhase.RUNNING && (this.world.player.state == GameConstants.MAGNET || this.world.player.state == GameConstants.MAGNET_ENDING)) {
            AudioHelper.playIfSoundOn(this.world.bulletManager.shootSound);
        }
    }

    /**
     * Coins earned in the run are added to the saved total only when the phase is PAUSED at this
     * point; for example 12 run coins on top of 100 saved stores 112. In any other phase GameData
     * is left alone here, and engineSound and gameMusic both get c() in every case.
     */
    @Override
    public final void b() {
        h.d.a(null);
        h.d.a(false);
        if (this.world.stats.phase == GamePhase.PAUSED) {
            final GameData instance = GameData.getInstance();
            final int savedCoins = GameData.getInstance().coins;
            instance.setCoins(this.world.stats.coins + savedCoins);
        }
        this.world.engineSound.c();
        this.world.gameMusic.c();
    }

    /**
     * Per-frame step. Nothing is simulated while the phase is READY and no touch is held, but the
     * renderer at the end is still reached.
     */
    @Override
    public final void a(final float delta) {
        this.elapsedTime += h.b.c();
        // The camera reference is the player's x plus 590 and is set on every frame, including
        // READY, PAUSED and GAME_OVER; a player at x 1000 gives 1590. Every off-screen test,
        // overlay placement and bullet update below reads this value.
        this.controller.camera.a.a = this.controller.world.player.hitbox.position.x + 640f - 50f;
        // The first frame with touching set in READY both switches the phase to RUNNING and
        // simulates in that same frame; every other phase enters here even without a touch.
        if (this.controller.world.stats.phase != GamePhase.READY || this.controller.touching) {
            if (this.controller.world.stats.phase == GamePhase.READY) {
                this.controller.world.stats.phase = GamePhase.RUNNING;
            }
            // A paused frame skips all simulation, including the SpawnUtil.stateTime clock, but the
            // renderer below still draws every frame.
            if (this.controller.world.stats.phase != GamePhase.PAUSED) {
                // SpawnUtil.stateTime advances in every unpaused phase, GAME_OVER included, while the
                // rest of the world freezes at game over.
                SpawnUtil.stateTime += delta;
                // Labelled so that game over, a fatal spike or drone collision, or a tutorial hit
                // can leave the rest of the step with a break while still reaching the render
                // call.
                updateBlock: {
                    // At game over only the player keeps stepping, forced to direction DOWN;
                    // spikes, spawns, pickups, coins and the distance stat stay frozen.
                    if (this.controller.world.stats.phase == GamePhase.GAME_OVER) {
                        final Level player = this.controller.world.player;
                        player.direction = Direction.DOWN;
                        player.stepTimer += delta;
                        player.updateFrame();
                        player.hitbox.move(player.cursor, delta);
                        break updateBlock;
                    }
                    final Level player = this.controller.world.player;
                    final Boolean touching = this.controller.touching;
                    // While SHIELD is active the cursor is not advanced, so speedFactor keeps its
                    // last value; SHIELD_ENDING does advance it. Growth stops once cursor x
                    // reaches 600. speedFactor tracks x linearly: every 100 units above
                    // defaultCursorX adds 0.15.
                    if (player.state != GameConstants.SHIELD) {
                        final Vector2 velocity = player.cursor;
                        if (velocity.x < 600.0f) {
                            velocity.a(player.moveDirection, delta);
                            player.speedFactor = player.defaultSpeedFactor + (velocity.x - player.defaultCursorX) * 0.0015f;
                        }
                    }
                    player.stepTimer += delta;
                    // Holding a touch turns DOWN into UP and releasing turns UP into DOWN; a
                    // direction other than these two is left as it is.
                    if (touching && player.direction == Direction.DOWN) {
                        player.direction = Direction.UP;
                    }
                    else if (!touching && player.direction == Direction.UP) {
                        player.direction = Direction.DOWN;
                    }
                    player.updateFrame();
                    // cursor doubles as the velocity passed to move, and the shield bounce below
                    // rewrites its y before it is applied.
                    final Vector2 playerVelocity = player.cursor;
                    // While shielded the player bounces between the top and bottom edges on its own
                    if (player.state == GameConstants.SHIELD || player.state == GameConstants.SHIELD_ENDING) {
                        // At the edges the bounce sets the direction, a y velocity of 100 toward
                        // the opposite edge and a matching stepIndex of 1 or -1, overriding the
                        // touch-driven direction set above for that frame.
                        if (player.direction == Direction.UP && player.hitbox.position.y > 630f) {
                            player.direction = Direction.DOWN;
                            player.stepIndex = 1;
                            playerVelocity.y = -100.0f;
                        }
                        if (player.direction == Direction.DOWN && player.hitbox.position.y < 20.0f) {
                            player.direction = Direction.UP;
                            player.stepIndex = -1;
                            playerVelocity.y = 100.0f;
                        }
                    }
                    player.hitbox.move(playerVelocity, delta);
                    // The player's level object also serves as the power-up timer: its elapsed
                    // value grows on every simulated frame whatever the state, and each state
                    // below compares it with its own limit.
                    final com.velbefen.wingless.level.Level timer = player.level;
                    timer.elapsed += delta;
                    // Active power-ups run out after their duration; the ending states flash the frames before returning to normal
                    switch (ItemTypeSwitchMap.MAP[player.state - 1]) {
                        case GameConstants.SHIELD: {
                            // SHIELD lasts 4 seconds of elapsed time before it hands over to
                            // SHIELD_ENDING.
                            if (timer.elapsed > 4.0f) {
                                player.setState(GameConstants.SHIELD_ENDING);
                                break;
                            }
                            break;
                        }
                        case GameConstants.SHIELD_ENDING: {
                            // The thresholds are tested from the largest down, so only the highest
                            // one passed applies. This toggles the frame roughly every 0.3
                            // seconds: flash, default, flash, default, flash, then NORMAL after
                            // 1.8. For example, an elapsed of 1.0 first passes 0.90 and shows
                            // flashFrame.
                            if (timer.elapsed > 1.80f) {
                                player.setState(GameConstants.NORMAL);
                                break;
                            }
                            if (timer.elapsed > 1.50f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 1.20f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.90f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 0.60f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.29999995f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            break;
                        }
                        case GameConstants.SHOOT: {
                            // The SHOOT limit is read from MagnetUpgradeButton.magnetValue on
                            // every frame, so a change to that static also applies to a power-up
                            // already running.
                            if (timer.elapsed > MagnetUpgradeButton.magnetValue) {
                                player.setState(GameConstants.SHOOT_ENDING);
                                break;
                            }
                            break;
                        }
                        case GameConstants.SHOOT_ENDING: {
                            // Same flashing schedule as SHIELD_ENDING, ending in NORMAL after 1.8.
                            if (timer.elapsed > 1.80f) {
                                player.setState(GameConstants.NORMAL);
                                break;
                            }
                            if (timer.elapsed > 1.50f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 1.20f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.90f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 0.60f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.29999995f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            break;
                        }
                        case GameConstants.MAGNET: {
                            // The MAGNET limit comes from IceUpgradeButton.iceValue and is read
                            // each frame like the other upgrade limits.
                            if (timer.elapsed > IceUpgradeButton.iceValue) {
                                player.setState(GameConstants.MAGNET_ENDING);
                                break;
                            }
                            break;
                        }
                        case GameConstants.MAGNET_ENDING: {
                            if (timer.elapsed > 1.80f) {
                                player.setState(GameConstants.NORMAL);
                                break;
                            }
                            // Besides the frame, this schedule swaps shotTexture in step with it:
                            // hitTexture goes with flashFrame and landTexture with defaultFrame.
                            if (timer.elapsed > 1.50f) {
                                player.frame = player.flashFrame;
                                player.shotTexture = player.hitTexture;
                                break;
                            }
                            if (timer.elapsed > 1.20f) {
                                player.frame = player.defaultFrame;
                                player.shotTexture = player.landTexture;
                                break;
                            }
                            if (timer.elapsed > 0.90f) {
                                player.frame = player.flashFrame;
                                player.shotTexture = player.hitTexture;
                                break;
                            }
                            if (timer.elapsed > 0.60f) {
                                player.frame = player.defaultFrame;
                                player.shotTexture = player.landTexture;
                                break;
                            }
                            if (timer.elapsed > 0.29999995f) {
                                player.frame = player.flashFrame;
                                player.shotTexture = player.hitTexture;
                                break;
                            }
                            break;
                        }
                        case GameConstants.DOUBLE_COIN: {
                            // The DOUBLE_COIN limit is ShootUpgradeButton.shootValue.
                            if (timer.elapsed > ShootUpgradeButton.shootValue) {
                                player.setState(GameConstants.DOUBLE_COIN_ENDING);
                                break;
                            }
                            break;
                        }
                        case GameConstants.DOUBLE_COIN_ENDING: {
                            if (timer.elapsed > 1.80f) {
                                player.setState(GameConstants.NORMAL);
                                break;
                            }
                            if (timer.elapsed > 1.50f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 1.20f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.90f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            if (timer.elapsed > 0.60f) {
                                player.frame = player.defaultFrame;
                                break;
                            }
                            if (timer.elapsed > 0.29999995f) {
                                player.frame = player.flashFrame;
                                break;
                            }
                            break;
                        }
                        case GameConstants.SPEED: {
                            // The SPEED limit is SpeedUpgradeButton.speedValue.
                            if (timer.elapsed > SpeedUpgradeButton.speedValue) {
                                player.setState(GameConstants.SPEED_ENDING);
                                break;
                            }
                            break;
                        }
                        case GameConstants.SPEED_ENDING: {
                            if (timer.elapsed > 1.80f) {
                                player.setState(GameConstants.NORMAL);
                                break;
                            }
                            // specialTexture alternates with the frame here: deadTexture goes with
                            // flashFrame and jumpTexture with defaultFrame.
                            if (timer.elapsed > 1.50f) {
                                player.frame = player.flashFrame;
                                player.specialTexture = player.deadTexture;
                                break;
                            }
                            if (timer.elapsed > 1.20f) {
                                player.frame = player.defaultFrame;
                                player.specialTexture = player.jumpTexture;
                                break;
                            }
                            if (timer.elapsed > 0.90f) {
                                player.frame = player.flashFrame;
                                player.specialTexture = player.deadTexture;
                                break;
                            }
                            if (timer.elapsed > 0.60f) {
                                player.frame = player.defaultFrame;
                                player.specialTexture = player.jumpTexture;
                                break;
                            }
                            if (timer.elapsed > 0.29999995f) {
                                player.frame = player.flashFrame;
                                player.specialTexture = player.deadTexture;
                                break;
                            }
                            break;
                        }
                    }
                    // Obstacles that scrolled out of view are moved ahead by the length of their row
                    for (final Hitbox hitbox : this.controller.world.ceilingSpikes.spikes) {
                        if (SpawnUtil.isBeyondLeft(this.controller.camera.a.a, hitbox.position.x, this.controller.world.ceilingSpikes.width)) {
                            // Moving a spike by width times count puts it just past the last one
                            // in its row: with 10 spikes 64 wide, a spike gone off the left jumps
                            // 640 ahead. This keeps the row endless with a fixed number of
                            // hitboxes, as long as they stay evenly spaced by width.
                            hitbox.translate(this.controller.world.ceilingSpikes.width * this.controller.world.ceilingSpikes.spikes.size);
                        }
                    }
                    for (final Hitbox hitbox2 : this.controller.world.floorSpikes.spikes) {
                        if (SpawnUtil.isBeyondLeft(this.controller.camera.a.a, hitbox2.position.x, this.controller.world.floorSpikes.width)) {
                            hitbox2.translate(this.controller.world.floorSpikes.width * this.controller.world.floorSpikes.spikes.size);
                        }
                    }
                    // Overlay buttons and backgrounds are placed relative to the camera reference
                    // only on simulated, non-game-over frames, so paused and game-over screens
                    // keep the positions from the last running frame.
                    this.controller.world.gameOverBackground.updatePosition(this.controller.camera.a.a - 245.0f);
                    this.controller.world.retryButton.updatePosition(this.controller.camera.a.a - 170.0f);
                    this.controller.world.shareButton.updatePosition(this.controller.camera.a.a - 170.0f);
                    this.controller.world.menuButton.updatePosition(this.controller.camera.a.a - 170.0f);
                    this.controller.world.pauseButton.updatePosition(this.controller.camera.a.a + 590.0f);
                    this.controller.world.pauseBackground.updatePosition(this.controller.camera.a.a - 245.0f);
                    this.controller.world.resumeButton.updatePosition(this.controller.camera.a.a + 35.0f);
                    this.controller.world.exitButton.updatePosition(this.controller.camera.a.a - 230.0f);
                    // Pickup spawning shares the player's level object, which also holds
                    // the five pickups.
                    final com.velbefen.wingless.level.Level bonuses = this.controller.world.player.level;
                    // distance still holds the value written at the end of the previous frame,
                    // because it is recomputed only as the last step.
                    final float distance = this.controller.world.stats.distance;
                    bonuses.playerX = this.controller.world.player.hitbox.position.x;
                    bonuses.cameraX = this.controller.camera.a.a;
                    // A pickup that has left the view on the left has pressed cleared; the spawn
                    // below sets it again when it places that pickup.
                    if (SpawnUtil.isBeyondLeft(bonuses.cameraX, bonuses.doubleCoinButton.listener.position.x, bonuses.doubleCoinButton.width)) {
                        bonuses.doubleCoinButton.pressed = false;
                    }
                    if (SpawnUtil.isBeyondLeft(bonuses.cameraX, bonuses.magnetButton.listener.position.x, bonuses.magnetButton.width)) {
                        bonuses.magnetButton.pressed = false;
                    }
                    if (SpawnUtil.isBeyondLeft(bonuses.cameraX, bonuses.iceButton.listener.position.x, bonuses.iceButton.width)) {
                        bonuses.iceButton.pressed = false;
                    }
                    if (SpawnUtil.isBeyondLeft(bonuses.cameraX, bonuses.shootButton.listener.position.x, bonuses.shootButton.width)) {
                        bonuses.shootButton.pressed = false;
                    }
                    if (SpawnUtil.isBeyondLeft(bonuses.cameraX, bonuses.speedButton.listener.position.x, bonuses.speedButton.width)) {
                        bonuses.speedButton.pressed = false;
                    }
                    // Place one random power-up ahead of the player at a random height
                    if (distance - bonuses.lastSpawnDistance > com.velbefen.wingless.level.Level.spawnInterval) {
                        // Example: with a spawnInterval of 50 and the last spawn at distance 100,
                        // the next pickup is placed on the first frame where distance exceeds 150.
                        // Each kind has a single object, so choosing a kind that is still on
                        // screen moves it ahead.
                        bonuses.lastSpawnDistance = distance;
                        // kind is truncated to an integer to select one of the five cases. If the
                        // truncated value matched no case, nothing would be placed, but
                        // lastSpawnDistance has already advanced.
                        final int kind = (int)SpawnUtil.random(1.0f, 5.0f);
                        // spawnY truncates a random height between 60 and 630. x is fixed at 1400
                        // ahead of the player, beyond the camera reference, which sits 590 ahead.
                        final int spawnY = (int)SpawnUtil.random(60.0f, 630.0f);
                        switch (kind) {
                            case 1: {
                                bonuses.doubleCoinButton.listener.setPositionXY(bonuses.playerX + 1400.0f, spawnY);
                                bonuses.doubleCoinButton.pressed = true;
                                break;
                            }
                            case 2: {
                                bonuses.magnetButton.listener.setPositionXY(bonuses.playerX + 1400.0f, spawnY);
                                bonuses.magnetButton.pressed = true;
                                break;
                            }
                            case 3: {
                                bonuses.iceButton.listener.setPositionXY(bonuses.playerX + 1400.0f, spawnY);
                                bonuses.iceButton.pressed = true;
                                break;
                            }
                            case 4: {
                                bonuses.shootButton.listener.setPositionXY(bonuses.playerX + 1400.0f, spawnY);
                                bonuses.shootButton.pressed = true;
                                break;
                            }
                            case 5: {
                                bonuses.speedButton.listener.setPositionXY(bonuses.playerX + 1400.0f, spawnY);
                                bonuses.speedButton.pressed = true;
                                break;
                            }
                        }
                    }
                    // birds receives the camera reference and delta as fields before the loop, and
                    // the drone updates below read them from there.
                    final BirdSprites birds = this.controller.world.birdSprites;
                    birds.cameraX = this.controller.camera.a.a;
                    birds.delta = delta;
                    // Finished keys are gathered and removed after the loop. Removing them while
                    // iterating pickedColumns would break the iteration.
                    final ArrayList<Float> finishedGroups = new ArrayList<Float>();
                    // Each key in pickedColumns is truncated to int to fetch its drone group from
                    // birds.game.viewport.a; the casts require pickedColumns to be a List of Float
                    // and each group to hold Drone objects.
                    for (final float groupKey : (java.util.List<Float>) birds.pickedColumns) {
                        final com.badlogic.gdx.utils.Array group = (com.badlogic.gdx.utils.Array) birds.game.viewport.a((int)groupKey);
                        boolean allGone = true;
                        final Iterator<Drone> droneIterator = ((Iterable<Drone>) group).iterator();
                        while (droneIterator.hasNext()) {
                            final Drone drone = droneIterator.next();
                            // Every drone's hitbox is updated before its state is examined,
                            // whether or not the drone is visible.
                            drone.updateHitbox(birds.delta);
                            // Only off-screen drones in the IDLE state count as gone. A FLYING or
                            // BROKEN drone keeps its group alive until its animation finishes.
                            if (SpawnUtil.isBeyondLeft(birds.cameraX, drone.hitbox.position.x, drone.width) && drone.kind == BirdKind.IDLE) {
                                // landed is cleared again on every frame in which the drone stays
                                // off-screen and IDLE.
                                drone.landed = false;
                            }
                            else {
                                allGone = false;
                            }
                            if (drone.kind == BirdKind.FLYING) {
                                drone.launchTime += birds.delta;
                                // When the hit animation ends, the drone is put back to IDLE,
                                // hidden and parked at the origin so it can be reused, rather than
                                // fully reset.
                                if (drone.deadAnimation.c(drone.launchTime)) {
                                    drone.kind = BirdKind.IDLE;
                                    drone.landed = false;
                                    drone.hitbox.setPositionXY(0.0f, 0.0f);
                                }
                            }
                            if (drone.kind != BirdKind.BROKEN) {
                                continue;
                            }
                            // BROKEN drones follow the same pattern with breakTime and
                            // landAnimation.c, but once that reports true they end in
                            // drone.reset() rather than the manual parking used for FLYING.
                            drone.breakTime += birds.delta;
                            if (!drone.landAnimation.c(drone.breakTime)) {
                                continue;
                            }
                            drone.reset();
                        }
                        // A group whose drones were all off-screen and IDLE this frame is queued
                        // for removal; an empty group also qualifies, because allGone starts true.
                        if (allGone) {
                            finishedGroups.add(groupKey);
                        }
                    }
                    birds.pickedColumns.removeAll(finishedGroups);
                    final PatternSpawner patternSpawner = birds.spawner;
                    // cursor.a receives Drone.spawnAnchor and delta on every frame. A new pattern
                    // is spawned whenever the player is within 1500 of cursor x, and the first
                    // pass spawns unconditionally because started is false.
                    patternSpawner.cursor.a(Drone.spawnAnchor, delta);
                    if (patternSpawner.world.player.hitbox.position.x + 1500.0f > patternSpawner.cursor.x || !patternSpawner.started) {
                        patternSpawner.started = true;
                        // Stages 1 to 8 each spawn the pattern with the same number, and stage 9
                        // draws one of the eight at random; a drawn value with no case spawns
                        // nothing but still counts as a repeat.
                        switch (patternSpawner.stage) {
                            case 1: {
                                patternSpawner.spawnPattern1();
                                break;
                            }
                            case 2: {
                                patternSpawner.spawnPattern2();
                                break;
                            }
                            case 3: {
                                patternSpawner.spawnPattern3();
                                break;
                            }
                            case 4: {
                                patternSpawner.spawnPattern4();
                                break;
                            }
                            case 5: {
                                patternSpawner.spawnPattern5();
                                break;
                            }
                            case 6: {
                                patternSpawner.spawnPattern6();
                                break;
                            }
                            case 7: {
                                patternSpawner.spawnPattern7();
                                break;
                            }
                            case 8: {
                                patternSpawner.spawnPattern8();
                                break;
                            }
                            case 9: {
                                switch ((int)SpawnUtil.random(1.0f, 9.0f)) {
                                    case 1: {
                                        patternSpawner.spawnPattern1();
                                        break;
                                    }
                                    case 2: {
                                        patternSpawner.spawnPattern2();
                                        break;
                                    }
                                    case 3: {
                                        patternSpawner.spawnPattern3();
                                        break;
                                    }
                                    case 4: {
                                        patternSpawner.spawnPattern4();
                                        break;
                                    }
                                    case 5: {
                                        patternSpawner.spawnPattern5();
                                        break;
                                    }
                                    case 6: {
                                        patternSpawner.spawnPattern6();
                                        break;
                                    }
                                    case 7: {
                                        patternSpawner.spawnPattern7();
                                        break;
                                    }
                                    case 8: {
                                        patternSpawner.spawnPattern8();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // Each stage is used twice before moving on; stage 9 picks patterns at random
                        ++patternSpawner.repeats;
                        // Trace: stage 1 spawns with repeats going to 1 and then 2; at 2 the stage
                        // moves to 2 and repeats returns to 0. At stage 9 the stage check fails,
                        // so repeats keeps counting and the stage never changes again.
                        if (patternSpawner.repeats == 2 && patternSpawner.stage < 9) {
                            patternSpawner.repeats = 0;
                            ++patternSpawner.stage;
                        }
                    }
                    // Bullets are updated with the camera reference and the player position before
                    // the ship loop near the end, so that loop reads the armed flags as this
                    // update left them.
                    this.controller.world.bulletManager.updateBullets(this.controller.camera.a.a, new j(this.controller.world.player.hitbox.position.x, this.controller.world.player.hitbox.position.y), delta);
                    final CoinManager coinManager = this.controller.world.coinManager;
                    // coinManager.update gets the camera reference, delta and player before any
                    // new layout is added in this frame.
                    coinManager.update(this.controller.camera.a.a, delta, this.controller.world.player);
                    final LevelBuilder levelBuilder = coinManager.spawner;
                    // A new coin layout is built when the player comes within 1500 of
                    // startPosition.x, which then moves 4000 further. With startPosition at 4000,
                    // a player passing x 2500 triggers a build, and the next trigger waits until x
                    // passes 6500.
                    if (levelBuilder.world.player.hitbox.position.x + 1500.0f > levelBuilder.startPosition.x || !levelBuilder.started) {
                        levelBuilder.started = true;
                        // One of 21 builders is picked by truncating a random value; startPosition
                        // advances by 4000 whatever was picked.
                        switch ((int)SpawnUtil.random(1.0f, 21.0f)) {
                            case 1: {
                                levelBuilder.buildTripleBars();
                                break;
                            }
                            case 2: {
                                levelBuilder.buildFiveBars();
                                break;
                            }
                            case 3: {
                                levelBuilder.buildFourBarsNarrow();
                                break;
                            }
                            case 4: {
                                levelBuilder.buildSevenBars();
                                break;
                            }
                            case 5: {
                                levelBuilder.buildFiveBarsCapped();
                                break;
                            }
                            case 6: {
                                levelBuilder.buildSplitColumns();
                                break;
                            }
                            case 7: {
                                levelBuilder.buildSixteenRowPattern();
                                break;
                            }
                            case 8: {
                                levelBuilder.buildFrameBlocks();
                                break;
                            }
                            case 9: {
                                levelBuilder.buildWideArch();
                                break;
                            }
                            case 10: {
                                levelBuilder.buildDiagonalArch();
                                break;
                            }
                            case 11: {
                                levelBuilder.buildCrossMarks();
                                break;
                            }
                            case 12: {
                                levelBuilder.buildScatteredMarks();
                                break;
                            }
                            case 13: {
                                levelBuilder.buildBracketFrame();
                                break;
                            }
                            case 14: {
                                levelBuilder.buildSevenColumnsA();
                                break;
                            }
                            case 15: {
                                levelBuilder.buildSevenColumnsB();
                                break;
                            }
                            case 16: {
                                levelBuilder.buildBorderFrame();
                                break;
                            }
                            case 17: {
                                levelBuilder.buildSevenColumnsC();
                                break;
                            }
                            case 18: {
                                levelBuilder.buildFiveColumnsWave();
                                break;
                            }
                            case 19: {
                                levelBuilder.buildEightColumnsEdges();
                                break;
                            }
                            case 20: {
                                levelBuilder.buildEightColumnsZigzag();
                                break;
                            }
                            case 21: {
                                levelBuilder.buildTwentyColumnsMosaic();
                                break;
                            }
                        }
                        levelBuilder.startPosition.x += 4000.0f;
                    }
                    // Collisions are skipped entirely while the shield is active
                    if (this.controller.world.player.state != GameConstants.SHIELD && this.controller.world.player.state != GameConstants.SHIELD_ENDING) {
                        final Iterator<Hitbox> topIterator = this.controller.world.ceilingSpikes.spikes.iterator();
                        while (topIterator.hasNext()) {
                            // Touching a ceiling or floor spike ends the run through
                            // controller.gameOver() and leaves the step at once, so pickups, coins
                            // and the distance stat are not updated in that frame.
                            if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, topIterator.next().shape)) {
                                this.controller.gameOver();
                                break updateBlock;
                            }
                        }
                        final Iterator<Hitbox> bottomIterator = this.controller.world.floorSpikes.spikes.iterator();
                        while (bottomIterator.hasNext()) {
                            if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, bottomIterator.next().shape)) {
                                this.controller.gameOver();
                                break updateBlock;
                            }
                        }
                        // During SHOOT and SHOOT_ENDING drones cannot end the run, and
                        // shatterCubes is called instead on every frame the state lasts.
                        if (this.controller.world.player.state != GameConstants.SHOOT && this.controller.world.player.state != GameConstants.SHOOT_ENDING) {
                            if (this.controller.world.birdSprites.hasPlayerCollision()) {
                                // In tutorial mode a drone hit sets TUTORIAL instead of ending the
                                // run. That phase is excluded by none of the checks above, so
                                // later frames still simulate, and the first frame without a hit
                                // puts the phase back to RUNNING.
                                if (SpawnUtil.tutorialMode) {
                                    this.controller.world.stats.phase = GamePhase.TUTORIAL;
                                    break updateBlock;
                                }
                                this.controller.gameOver();
                                break updateBlock;
                            }
                            else if (SpawnUtil.tutorialMode) {
                                this.controller.world.stats.phase = GamePhase.RUNNING;
                            }
                        }
                        else {
                            this.controller.world.birdSprites.shatterCubes();
                        }
                    }
                    // A pickup is consumed whenever it is touched. Its effect applies only from
                    // the NORMAL state, so touching a second pickup during a power-up, or during
                    // its ending, wastes it. stats.bonuses counts only the pickups that were
                    // applied.
                    if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, this.controller.world.player.doubleCoinButton.listener.shape)) {
                        // doubleCoinButton starts SHIELD, magnetButton SHOOT, iceButton MAGNET,
                        // shootButton DOUBLE_COIN and speedButton SPEED, as the blocks below set
                        // them. Pickups are collected even under the shield, because these checks
                        // sit outside the shield guard.
                        this.controller.world.player.doubleCoinButton.reset();
                        if (this.controller.world.player.state == GameConstants.NORMAL) {
                            AudioHelper.playIfSoundOn(this.controller.world.whooshSound);
                            this.controller.world.player.setState(GameConstants.SHIELD);
                            ++this.controller.world.stats.bonuses;
                        }
                    }
                    // Pickups are tested in a fixed order. If two are touched in one frame, the
                    // first applies its state and the second is consumed for nothing, because the
                    // state is no longer NORMAL.
                    if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, this.controller.world.player.magnetButton.listener.shape)) {
                        this.controller.world.player.magnetButton.reset();
                        if (this.controller.world.player.state == GameConstants.NORMAL) {
                            AudioHelper.play(this.controller.world.iceFreezeSound, 0.7f);
                            this.controller.world.player.setState(GameConstants.SHOOT);
                            ++this.controller.world.stats.bonuses;
                        }
                    }
                    // The magnet plays no pickup sound here. Its looping sound is managed through
                    // bulletManager.shootSound in the pause and resume helpers.
                    if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, this.controller.world.player.iceButton.listener.shape)) {
                        this.controller.world.player.iceButton.reset();
                        if (this.controller.world.player.state == GameConstants.NORMAL) {
                            this.controller.world.player.setState(GameConstants.MAGNET);
                            ++this.controller.world.stats.bonuses;
                        }
                    }
                    if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, this.controller.world.player.shootButton.listener.shape)) {
                        this.controller.world.player.shootButton.reset();
                        if (this.controller.world.player.state == GameConstants.NORMAL) {
                            AudioHelper.play(this.controller.world.doubleCoinSound, 0.7f);
                            this.controller.world.player.setState(GameConstants.DOUBLE_COIN);
                            ++this.controller.world.stats.bonuses;
                        }
                    }
                    if (CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, this.controller.world.player.speedButton.listener.shape)) {
                        this.controller.world.player.speedButton.reset();
                        if (this.controller.world.player.state == GameConstants.NORMAL) {
                            AudioHelper.play(this.controller.world.magnetSound, 0.6f);
                            this.controller.world.player.setState(GameConstants.SPEED);
                            ++this.controller.world.stats.bonuses;
                        }
                    }
                    final Iterator<Float> coinGroupIterator = this.controller.world.coinManager.activeSpawns.iterator();
                    while (coinGroupIterator.hasNext()) {
                        final float coinGroupKey = coinGroupIterator.next();
                        // Each active spawn key is truncated to int to fetch its coin list from
                        // coinPoolLists.a, and every coin in every active list is tested on each
                        // frame.
                        final Iterator<Boss> coinIterator = ((Iterable<Boss>) this.controller.world.coinManager.coinPoolLists.a((int)coinGroupKey)).iterator();
                        while (coinIterator.hasNext()) {
                            final Boss coin = coinIterator.next();
                            // A coin counts only once: it must be active and IDLE, and startAttack()
                            // is expected to move it out of that state. Double coin adds 2 per
                            // coin during both the active and the ending state.
                            if (coin.active && coin.state == BossState.IDLE && CollisionHelper.overlaps(this.controller.world.player.hitbox.shape, coin.hitbox.shape)) {
                                coin.startAttack();
                                AudioHelper.playIfSoundOn(this.controller.world.coinSound);
                                // Example: three coins collected during DOUBLE_COIN_ENDING add 6,
                                // while the same three collected in any other state add 3.
                                if (this.controller.world.player.state == GameConstants.DOUBLE_COIN || this.controller.world.player.state == GameConstants.DOUBLE_COIN_ENDING) {
                                    this.controller.world.stats.coins += 2;
                                    continue;
                                }
                                else {
                                    ++this.controller.world.stats.coins;
                                }
                            }
                        }
                    }
                    // Ships marked hit hand over to the bird system on every frame in which
                    // hit stays set.
                    final Iterator<Ship> shipIterator = ((Iterable<Ship>) this.controller.world.bulletManager.bullets).iterator();
                    while (shipIterator.hasNext()) {
                        final Ship ship = shipIterator.next();
                        if (ship.armed) {
                            this.controller.world.birdSprites.strikeCubes(ship);
                        }
                    }
                    // distance depends on x alone: a player at x 3000 has distance 200. Because
                    // this is the last step, the pickup spawn at the top of the next frame reads
                    // this value.
                    this.controller.world.stats.distance = this.controller.world.player.hitbox.position.x / 15.0f;
                }
            }
        }
        // Drawing happens on every call, whether the game is waiting, paused or over, because it
        // lies outside every phase check and the labelled block.
        this.renderer.render();
    }

    /**
     * Handles a touch at screen coordinates. touching is cleared first, then touchPoint gets the
     * coordinates and is passed through camera.a, and only the buttons of the current phase are
     * tested: pause while running, resume and exit while paused, and retry, share and menu after
     * game over.
     */
    @Override
    public final boolean a(final int screenX, final int screenY) {
        this.controller.touching = false;
        this.touchPoint.a = screenX;
        this.touchPoint.b = screenY;
        this.camera.a(this.touchPoint);
        if (this.world.stats.phase == GamePhase.RUNNING) {
            if (this.world.pauseButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                this.world.stats.phase = GamePhase.PAUSED;
                // The phase is set to PAUSED before the helper is called, because the helper acts
                // only in PAUSED.
                this.playPauseSound();
            }
        }
        else if (this.world.stats.phase == GamePhase.PAUSED) {
            // Resume and exit are tested independently, so a point inside both would resume and
            // then call showMenu.
            if (this.world.resumeButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                this.world.stats.phase = GamePhase.RUNNING;
                this.playResumeSound();
            }
            if (this.world.exitButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                this.game.showMenu();
            }
        }
        else if (this.world.stats.phase == GamePhase.GAME_OVER) {
            if (this.world.retryButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                this.controller.reset();
            }
            if (this.world.shareButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                // The final score is formatted with US digit grouping, so 1234567 becomes
                // 1,234,567 before it is passed to shareHighScore.
                this.game.app.shareHighScore(NumberFormat.getNumberInstance(Locale.US).format(this.world.stats.finalScore));
            }
            if (this.world.menuButton.contains(this.touchPoint.a, this.touchPoint.b)) {
                AudioHelper.playIfSoundOn(this.world.clickSound);
                this.game.showMenu();
            }
        }
        // engineSound.c() is called on every such event, whatever the phase and whether or not a
        // button matched.
        this.world.engineSound.c();
        return false;
    }

    /**
     * Forces PAUSED in every phase except GAME_OVER, READY included, so a run that had not started
     * also waits for the resume button.
     */
    @Override
    public final void c() {
        if (this.world.stats.phase != GamePhase.GAME_OVER) {
            this.world.stats.phase = GamePhase.PAUSED;
            this.playPauseSound();
        }
    }

    /**
     * Changes no phase: the resume helper plays only if the phase is already RUNNING, so after c()
     * has set PAUSED nothing plays here, and play resumes through the button or the key.
     */
    @Override
    public final void d() {
        this.playResumeSound();
    }

    /**
     * Clears touching without changing the phase, so on the next frame a player moving UP falls
     * back to DOWN.
     */
    @Override
    public final boolean e() {
        this.controller.touching = false;
        this.world.engineSound.c();
        return false;
    }

    /**
     * touching is set before the phase check, so in READY the next frame starts the run;
     * engineSound plays only in RUNNING or READY.
     */
    @Override
    public final boolean f() {
        this.controller.touching = true;
        if (this.world.stats.phase == GamePhase.RUNNING || this.world.stats.phase == GamePhase.READY) {
            AudioHelper.playIfSoundOn(this.world.engineSound);
        }
        return false;
    }

    @Override
    public final boolean a(final int keyCode) {
        // 4 and 67 act as back, 62 toggles pause
        if (keyCode == 4 || keyCode == 67) {
            if (this.world.stats.phase == GamePhase.RUNNING) {
                this.world.stats.phase = GamePhase.PAUSED;
                this.playPauseSound();
            }
            else if (this.world.stats.phase == GamePhase.READY || this.world.stats.phase == GamePhase.PAUSED || this.world.stats.phase == GamePhase.GAME_OVER) {
                this.game.showMenu();
            }
        }
        if (keyCode == 62) {
            if (this.world.stats.phase == GamePhase.RUNNING) {
                this.world.stats.phase = GamePhase.PAUSED;
                this.playPauseSound();
            }
            else if (this.world.stats.phase == GamePhase.PAUSED) {
                this.world.stats.phase = GamePhase.RUNNING;
                this.playResumeSound();
            }
        }
        // Every key, handled or not, ends by setting touching true, so a key press also turns the
        // player's direction UP and in READY starts the run on the next frame. touching stays set
        // until a(int, int), e() or a() clears it.
        this.controller.touching = true;
        if (this.world.stats.phase == GamePhase.RUNNING || this.world.stats.phase == GamePhase.READY) {
            AudioHelper.playIfSoundOn(this.world.engineSound);
        }
        return false;
    }
}
