/*
 * Drives the player ship: it loads the ship's textures and two frame sequences, builds the five
 * upgrade buttons with square click hitboxes, and owns the cursor vector whose y updateFrame
 * steps. The constructor loads assets only. hitbox, initialPosition, fallAnimation,
 * speedAnimation, bulletManager and birdSprites are assigned from outside, and reset, setState and
 * spawnPoint use them. reset puts movement, textures, buttons and the inner
 * com.velbefen.wingless.level.Level back to their starting values. setState switches between
 * normal play, the power-up modes and their endings, mostly restarting level.elapsed.
 */
package com.velbefen.wingless.entity;

import com.velbefen.wingless.assets.AudioHelper;
import com.velbefen.wingless.screen.button.DoubleCoinUpgradeButton;
import com.velbefen.wingless.screen.button.IceUpgradeButton;
import com.velbefen.wingless.screen.button.MagnetUpgradeButton;
import com.velbefen.wingless.screen.button.ShootUpgradeButton;
import com.velbefen.wingless.screen.button.SpeedUpgradeButton;
import com.velbefen.wingless.level.BirdSprites;
import com.velbefen.wingless.level.BulletManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * текстуры, движение и кнопки улучшений
 * поправка направления и движение
 */
public final class Level {
    // constants
    public final float defaultSpeedFactor = 0.7f;
    public final float defaultDirection = 1.0f;
    public final float defaultCursorX = 280;
    public final float screenHeight = 600;
    private final float edgeMargin = 20;
    private final float edgeLimit = 630;
    public Vector2 cursor;
    public Vector2 moveDirection;
    /**
     * Multiplier applied to every cursor.y step in shiftBy; reset sets it to 0.7.
     */
    public float speedFactor;
    public int state;
    /**
     * direction and stepIndex together pick the case of updateFrame that applies next.
     */
    public int direction;
    public int stepIndex;
    public Hitbox hitbox;
    public Texture defaultFrame;
    public Texture flashFrame;
    public Texture landTexture;
    public Texture hitTexture;
    public Texture jumpTexture;
    public Texture deadTexture;
    public Texture shotTexture;
    public Texture specialTexture;
    public Texture frame;
    public Vector2 spawnPosition;
    public Array<Texture> shipFallFrames;
    public Array<Texture> speedFrames;
    public Animation fallAnimation;
    public Animation speedAnimation;
    public int height;
    /**
     * Time since the last step; it is only zeroed, by reset and shiftBy, so the caller has to add
     * to it.
     */
    public float stepTimer;
    public BulletManager bulletManager;
    public com.velbefen.wingless.level.Level level;
    public Vector2 initialPosition;
    public DoubleCoinUpgradeButton doubleCoinButton;
    public MagnetUpgradeButton magnetButton;
    public IceUpgradeButton iceButton;
    public ShootUpgradeButton shootButton;
    public SpeedUpgradeButton speedButton;
    public BirdSprites birdSprites;
    private int width;
    private float savedCursorX;

    public Level(String idleTexturePath, String flyTexturePath, String landTexturePath, String hitTexturePath, String jumpTexturePath, String deadTexturePath,
                 String buttonDoubleCoinTexturePath, String buttonMagnetTexturePath, String buttonIceTexturePath, String buttonShootTexturePath, String buttonSpeedTexturePath,
                 String shipFallFramePath, String spaceshipSpeedFramePath) {

        defaultFrame = new Texture(Gdx.files.b(idleTexturePath));
        flashFrame = new Texture(Gdx.files.b(flyTexturePath));
        landTexture = new Texture(Gdx.files.b(landTexturePath));
        hitTexture = new Texture(Gdx.files.b(hitTexturePath));
        jumpTexture = new Texture(Gdx.files.b(jumpTexturePath));
        deadTexture = new Texture(Gdx.files.b(deadTexturePath));
        // shotTexture and specialTexture start as the same objects as landTexture and jumpTexture,
        // which reset and setState restore.
        shotTexture = landTexture;
        specialTexture = jumpTexture;
        frame = defaultFrame;

        final int numFrames = 40;
        String[] framePaths = new String[numFrames];
        for (int i = 0; i < numFrames; i++) {
            // Frame numbers are two digits from 01 to 40: a path like fall_%shipFallNum%.png
            // becomes fall_01.png through fall_40.png, and a path without the placeholder loads
            // the same file 40 times.
            String filepath = shipFallFramePath.replace("%shipFallNum%", String.format("%02d", i + 1));
            framePaths[i] = filepath;
        }
        shipFallFrames = new Array<Texture>();
        for (int i = 0; i < numFrames; i += 1) {
            shipFallFrames.add(new Texture(Gdx.files.b(framePaths[i])));
        }
        final int speedFrames_ = 3;
        String[] framePaths_ = new String[speedFrames_];
        for (int i = 0; i < speedFrames_; i++) {
            // The speed effect uses the same scheme with %spaceshipSpeedNum%, giving 01 to 03.
            String filepath = spaceshipSpeedFramePath.replace("%spaceshipSpeedNum%", String.format("%02d", i + 1));
            framePaths_[i] = filepath;
        }
        speedFrames = new Array<Texture>();
        for (int i = 0; i < speedFrames_; i += 1) {
            speedFrames.add(new Texture(Gdx.files.b(framePaths_[i])));
        }
        // width and height come from the idle frame, which frame points to at this point.
        width = frame.getWidth();
        height = frame.getHeight();
        // Purchasable buff display
        //coin
        doubleCoinButton = new DoubleCoinUpgradeButton(buttonDoubleCoinTexturePath);
        // Each button's listener is a square click area parked at x -100. Coin, magnet and ice use
        // 33 by 33, shoot and speed use 32 by 32, and each is offset vertically by its own
        // button's height.
        doubleCoinButton.listener = new Hitbox(new Vector2(-100, 0), new float[]{
                0, -33,
                0, 0,
                33, 0,
                33, -33,
        }, doubleCoinButton.height);

        //magnet
        magnetButton = new MagnetUpgradeButton(buttonMagnetTexturePath);
        magnetButton.listener = new Hitbox(new Vector2(-100, 0), new float[]{
                0, -33,
                0, 0,
                33, 0,
                33, -33,
        }, magnetButton.height);

        //ice
        iceButton = new IceUpgradeButton(buttonIceTexturePath);
        iceButton.listener = new Hitbox(new Vector2(-100, 0), new float[]{
                0, -33,
                0, 0,
                33, 0,
                33, -33,
        }, iceButton.height);

        //shoot
        shootButton = new ShootUpgradeButton(buttonShootTexturePath);
        shootButton.listener = new Hitbox(new Vector2(-100, 0), new float[]{
                0, -32,
                0, 0,
                32, 0,
                32, -32,
        }, shootButton.height);

        //speed
        speedButton = new SpeedUpgradeButton(buttonSpeedTexturePath);
        speedButton.listener = new Hitbox(new Vector2(-100, 0), new float[]{
                0, -32,
                0, 0,
                32, 0,
                32, -32,
        }, speedButton.height);

        // The inner level object is given all five buttons and is reset later through
        // resetPosition.
        level = new com.velbefen.wingless.level.Level(doubleCoinButton, magnetButton, iceButton, shootButton, speedButton);
    }

    /**
     * hitbox, initialPosition and fallAnimation must be set before calling, since none is created
     * in the constructor.
     */
    public final void reset() {
        // New cursor and moveDirection objects are made on each reset, so references kept from
        // before point at stale vectors.
        cursor = new Vector2(defaultCursorX, 0);
        moveDirection = new Vector2(1, 0);

        speedFactor = defaultSpeedFactor;

        // state is set directly, not through setState, so none of NORMAL's side effects on birds
        // or bullets run here.
        state = GameConstants.NORMAL;

        // Movement restarts heading DOWN at step 0, which updateFrame turns into the -125 step
        // first.
        direction = Direction.DOWN;
        stepIndex = 0;
        stepTimer = 0;

        hitbox.setPositionXY(initialPosition.x, initialPosition.y);

        spawnPosition = new Vector2(0, 0);

        fallAnimation.b_3 = c.a;

        shotTexture = landTexture;
        specialTexture = jumpTexture;
        frame = defaultFrame;
        magnetButton.reset();
        doubleCoinButton.reset();
        iceButton.reset();
        shootButton.reset();
        speedButton.reset();
        level.resetPosition();
    }

    /**
     * Stores newState and applies that mode's side effects; a value with no case is still stored
     * but changes nothing else. Every case except NORMAL restarts level.elapsed at 0.
     */
    public final void setState(int newState) {
        state = newState;

        switch (state) {
            case GameConstants.NORMAL:
                frame = defaultFrame;

                // refresh birds if frozen
                if (birdSprites.frozen && birdSprites.game.stats.phase != GamePhase.GAME_OVER) {
                    birdSprites.frozen = false;
                    for (Array<Drone> drone : (Iterable<Array<Drone>>) birdSprites.game.viewport) {
                        for (Drone item : drone) {
                            item.resetOnLanding();
                        }
                    }
                }

                // If magnet shots were still firing, firing is cleared and shootSound's c is
                // called once.
                if (bulletManager.firing) {
                    bulletManager.firing = false;
                    bulletManager.shootSound.c();
                }
                break;
            case GameConstants.SHIELD:
                // The cursor x in effect is saved so SHIELD_ENDING can restore it; entering SHIELD_ENDING
                // without a prior SHIELD restores 0 or a stale value.
                savedCursorX = cursor.x;
                // The shield replaces cursor x with the static doubleCoinValue from
                // DoubleCoinUpgradeButton.
                cursor.x = DoubleCoinUpgradeButton.doubleCoinValue;
                level.elapsed = 0.0f;
                speedAnimation.b_3 = c.c;
                break;
            case GameConstants.SHIELD_ENDING:
                cursor.x = savedCursorX;
                level.elapsed = 0.0f;
                speedAnimation.b_3 = c.a;
                frame = defaultFrame;
                break;
            case GameConstants.SHOOT:
                level.elapsed = 0.0f;
                // SHOOT freezes the birds through birdSprites.freezeAll; the NORMAL case is where
                // they are thawed.
                birdSprites.freezeAll();
                frame = defaultFrame;
                break;
            case GameConstants.SHOOT_ENDING:
                level.elapsed = 0.0f;
                break;
            case GameConstants.MAGNET: {
                level.elapsed = 0.0f;
                // startX and cursorX are read once, before the loop, so all shots share the same
                // base.
                float startX = hitbox.position.x;
                float cursorX = cursor.x;
                bulletManager.firing = true;
                // spread the shots along the path ahead of the ship
                float index = 0.0f;
                for (Ship bullet : (Iterable<Ship>) bulletManager.bullets) {
                    // Shots are spaced cursorX/14 apart, starting from the ship's x: with cursorX
                    // 280 and startX 100 they trigger at 100, 120, 140 and so on, and each flies
                    // at 980.
                    bullet.triggerX = index * cursorX / 14.0f + startX;
                    // Every shot flies forward at 700 plus cursorX, faster than the ship.
                    bullet.velocity.x = 700.0f + cursorX;
                    // armed is set and fired cleared on every shot, whatever state it was in
                    // before.
                    bullet.armed = true;
                    bullet.fired = false;
                    index = 1.0f + index;
                }
                // The sound is started once for the whole volley, not once per shot.
                AudioHelper.playIfSoundOn(bulletManager.shootSound);
                shotTexture = landTexture;
                break;
            }
            case GameConstants.MAGNET_ENDING:
                level.elapsed =0.0f;
                break;
            case GameConstants.DOUBLE_COIN:
                level.elapsed =0.0f;
                break;
            case GameConstants.DOUBLE_COIN_ENDING:
                level.elapsed =0.0f;
                break;
            case GameConstants.SPEED:
                level.elapsed = 0.0f;
                specialTexture = jumpTexture;
                break;
            case GameConstants.SPEED_ENDING:
                level.elapsed = 0.0f;
                break;
        }
    }

    /**
     * Returns the same spawnPosition object on each call, set to hitbox.position plus 30 in x and
     * 20 in y. It needs reset first, because spawnPosition is created there, and a caller that
     * keeps the vector sees it change on the next call.
     */
    public final Vector2 spawnPoint() {
        spawnPosition.x = hitbox.position.x + 30;
        spawnPosition.y = hitbox.position.y + 20;

        return spawnPosition;
    }

    /**
     * direction of fly
     */
    public final void updateFrame() {
        // Takes at most one step per call, and only once stepTimer passes that step's threshold;
        // shiftBy then zeroes stepTimer.
        if (direction == Direction.UP) {
            // Going UP, stepIndex climbs from -6 to 5 and the value rises by 75 each step, from
            // -325 to 500, with short waits of 0.005 to 0.015. At 6 no case matches, so cursor.y
            // holds 500 times speedFactor.
            switch (stepIndex) {
                case -6:
                    if (stepTimer > 0.005f)
                        shiftBy(-325, 1);
                    break;
                case -5:
                    if (stepTimer > 0.005f)
                        shiftBy(-250, 1);
                    break;
                case -4:
                    if (stepTimer > 0.005f)
                        shiftBy(-175, 1);
                    break;
                case -3:
                    if (stepTimer > 0.005f)
                        shiftBy(-100, 1);
                    break;
                case -2:
                    if (stepTimer > 0.01f)
                        shiftBy(-25, 1);
                    break;
                case -1:
                    if (stepTimer > 0.01f)
                        shiftBy(50, 1);
                    break;
                case 0:
                    if (stepTimer > 0.015f)
                        shiftBy(125, 1);
                    break;
                case 1:
                    if (stepTimer > 0.015f)
                        shiftBy(200, 1);
                    break;
                case 2:
                    if (stepTimer > 0.015f)
                        shiftBy(275, 1);
                    break;
                case 3:
                    if (stepTimer > 0.015f)
                        shiftBy(350, 1);
                    break;
                case 4:
                    if (stepTimer > 0.015f)
                        shiftBy(425, 1);
                    break;
                case 5:
                    if (stepTimer > 0.015f)
                        shiftBy(500, 1);
                    break;

            }
        } else if (direction == Direction.DOWN) {
            // Going DOWN, stepIndex falls from 6 to -5 and the value drops by 75 each step, from
            // 325 to -500, waiting 0.02 near the top and up to 0.05 near the bottom. From reset
            // (step 0, speedFactor 0.7) the first step sets cursor.y to -87.5 and the index to -1;
            // after step -5 gives -350, index -6 has no case and cursor.y stays there.
            switch (stepIndex) {
                case -5:
                    if (stepTimer > 0.05f)
                        shiftBy(-500, -1);
                    break;
                case -4:
                    if (stepTimer > 0.05f)
                        shiftBy(-425, -1);
                    break;
                case -3:
                    if (stepTimer > 0.05f)
                        shiftBy(-350, -1);
                    break;
                case -2:
                    if (stepTimer > 0.05f)
                        shiftBy(-275, -1);
                    break;
                case -1:
                    if (stepTimer > 0.04f)
                        shiftBy(-200, -1);
                    break;
                case 0:
                    if (stepTimer > 0.04f)
                        shiftBy(-125, -1);
                    break;
                case 1:
                    if (stepTimer > 0.04f)
                        shiftBy(-50, -1);
                    break;
                case 2:
                    if (stepTimer > 0.04f)
                        shiftBy(25, -1);
                    break;
                case 3:
                    if (stepTimer > 0.02f)
                        shiftBy(100, -1);
                    break;
                case 4:
                    if (stepTimer > 0.02f)
                        shiftBy(175, -1);
                    break;
                case 5:
                    if (stepTimer > 0.02f)
                        shiftBy(250, -1);
                    break;
                case 6:
                    if (stepTimer > 0.02f)
                        shiftBy(325, -1);
                    break;
            }
        }
    }

    /**
     * сдвинуть позицию
     */
    private void shiftBy(float deltaCursor, int deltaStep) {
        // cursor.y is replaced, not added to: -200 with the default speedFactor 0.7 gives -140.
        cursor.y = deltaCursor * speedFactor;
        // advance step
        stepIndex += deltaStep;
        // reset timer
        stepTimer = 0;
    }
}
