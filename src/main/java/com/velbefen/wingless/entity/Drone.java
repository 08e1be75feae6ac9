/*
 * Holds a drone's four frame lists and their animations, its position, a polygon hitbox and a kind
 * taken from BirdKind. The constructor parks the drone at x -100 in IDLE. launch puts it in FLYING
 * at a start point, updateHitbox drives the hitbox from position each frame, and stop, reset and
 * resetOnLanding send position back to x -100. spawnAnchor is static, so every Drone reads and
 * writes one shared vector, and each new Drone replaces it.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * дрон: анимации состояний, позиция и хитбокс
 * landed - приземлился ли
 */
public final class Drone {
    public static Vector2 spawnAnchor;
    public Array<Texture> idleFrames;
    public Array<Texture> flyFrames;
    public Array<Texture> landFrames;
    public Array<Texture> deadFrames;
    public int width;
    public int height;
    public Texture texture;
    public Vector2 position;
    public Hitbox hitbox;
    public Boolean landed;
    public Animation idleAnimation;
    public Animation flyAnimation;
    public Animation landAnimation;
    public Animation deadAnimation;
    public int kind;
    public float breakTime;
    public float launchTime;
    public float landTime;
    public float deadTime;
    private float offscreenX = -100;
    private float landingX = 615;
    public float dropSpeed = 65;
    private float spawnX = 1270;
    private float margin = 10;

    /**
     * idleFrames must be non-empty because its first texture sets width and height.
     */
    public Drone(Array<Texture> idleFrames, Array<Texture> flyFrames, Array<Texture> landFrames, Array<Texture> deadFrames, String texturePath) {
        this.idleFrames = idleFrames;
        this.flyFrames = flyFrames;
        this.landFrames = landFrames;
        this.deadFrames = deadFrames;

        width = this.idleFrames.get(0).getWidth();
        height = this.idleFrames.get(0).getHeight();
        texture = new Texture(Gdx.files.b(texturePath));

        position = new Vector2(offscreenX, 0);
        spawnAnchor = new Vector2(offscreenX, 0);

        landed = false;

        kind = BirdKind.IDLE;

        initShape(new Vector2(-100, 0));
    }

    /**
     * создание анимаций и хитбокса
     */
    private void initShape(Vector2 origin) {
        Array<s> idleSpriteArray = new Array<s>();
        Array<s> flySpriteArray = new Array<s>();
        Array<s> landSpriteArray = new Array<s>();
        Array<s> deadSpriteArray = new Array<s>();

        // flyFrames is read with idleFrames' indices, so it needs at least as many textures or get
        // throws; any extra fly textures are left out.
        for (int i = 0; i < idleFrames.size; i++) {
            idleSpriteArray.add(new s(idleFrames.get(i)));
            flySpriteArray.add(new s(flyFrames.get(i)));
        }
        for (int i = 0; i < landFrames.size; i++) {
            landSpriteArray.add(new s(landFrames.get(i)));
        }
        for (int i = 0; i < deadFrames.size; i++) {
            deadSpriteArray.add(new s(deadFrames.get(i)));
        }

        idleAnimation = new Animation(.07f, idleSpriteArray);
        idleAnimation.b_3 = c.c;

        flyAnimation = new Animation(.07f, flySpriteArray);
        flyAnimation.b_3 = c.c;

        landAnimation = new Animation(.07f, landSpriteArray);
        landAnimation.b_3 = c.c;

        // The dead animation runs at 0.02 seconds a frame, faster than the 0.07 used by the other
        // three.
        deadAnimation = new Animation(.02f, deadSpriteArray);
        deadAnimation.b_3 = c.c;

        // hitbox shape...
        hitbox = new Hitbox(origin, new float[]{
                0, -22,
                12, -14,
                20, -14,
                33, 0,
                42, 0,
                54, -9,
                54, -30,
                58, -36,
                50, -38,
                43, -49,
                9, -48,
                10, -26,
        }, height);
    }

    /**
     * сброс позиции и анимаций
     */
    public final void resetOnLanding() {
        // reverse hitbox offset
        if (kind == BirdKind.STOPPING) {
            // A STOPPING drone has its hitbox moved 200 back to the left; other kinds leave the
            // hitbox where it is.
            hitbox.setX(hitbox.position.x - 200);
        }

        idleAnimation.b_3 = c.c;
        flyAnimation.b_3 = c.c;

        position.x = offscreenX;
        position.y = 0;
        spawnAnchor.x = offscreenX;
    }

    /**
     * хитбоксы дрона
     */
    public final void updateHitbox(float delta) {
        // Called with the frame's delta; the drone's position vector, not a separate velocity, is
        // what gets passed to Hitbox.move.
        hitbox.move(position, delta);
    }

    /**
     * остановка
     */
    public final void stop() {
        kind = BirdKind.IDLE;
        landed = false;

        // stop leaves the timers alone but snaps the hitbox to (0, 0) and position to x -100, y 0.
        hitbox.setPositionXY(0, 0);

        position.x = offscreenX;
        position.y = 0;
    }

    /**
     * запуск
     */
    public final void launch(float speedDifferential) {
        kind = BirdKind.FLYING;
        launchTime = 0;

        // Example: a speedDifferential of 50 starts the drone at x 150, y -100.
        position.x = 100 + speedDifferential;
        // make it move below
        position.y = -100;
    }

    /**
     * перезагрузка
     */
    public final void reset() {
        breakTime = 0;
        launchTime = 0;
        // kind becomes IDLE before resetOnLanding runs, so the STOPPING shift never applies here
        // and the hitbox stays at (0, 0).
        kind = BirdKind.IDLE;
        landed = false;

        hitbox.setPositionXY(0, 0);
        resetOnLanding();
    }
}
