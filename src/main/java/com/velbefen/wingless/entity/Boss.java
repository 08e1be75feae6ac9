/*
 * Keeps a boss's textures, size, motion vectors, flags and a state taken from BossState. It also
 * holds a frame animation built from the projectiles textures and a polygon hitbox. The
 * constructor sizes the boss from idleTexture, marks it active in IDLE and parks the hitbox at x
 * -100. moveTo positions only the hitbox, while startAttack, stopAttack and reset switch state and
 * flags without touching textures.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * то как выглядит босс
 * animation - проигрывание анимации
 */
public final class Boss {
    public Texture idleTexture;
    public Texture doubleCoinTexture;
    public Hitbox hitbox;
    public int width;
    public int height;
    public Vector2 velocity;
    public Vector2 target;
    public Boolean active;
    public Boolean dead;
    public Array<Texture> projectiles;
    public Animation animation;
    public float attackTime;
    public int state;

    /**
     * idleTexture must be non-null because its width and height are read here, and height also
     * sets the hitbox's vertical offset.
     */
    public Boss(Texture idleTexture, Texture doubleCoinTexture, Array<Texture> projectiles) {
        this.idleTexture = idleTexture;
        this.doubleCoinTexture = doubleCoinTexture;
        this.projectiles = projectiles;

        width = idleTexture.getWidth();
        height = idleTexture.getHeight();

        active = true;

        state = BossState.IDLE;
        velocity = new Vector2(0, 0);
        target = new Vector2(0, 0);
        dead = false;

        initShape(new Vector2(-100, 0));
    }

    /**
     * создание хитбоксов и анимации босса
     */
    private void initShape(Vector2 origin) {
        // Makes one animation frame per projectile texture, in list order, and shows each for 0.03
        // seconds.
        Array<s> frames = new Array<s>();
        for (int i = 0; i < projectiles.size; i++) {
            frames.add(new s(projectiles.get(i)));
        }
        animation = new Animation(.03f, frames);
        animation.b_3 = c.c;

        // hitbox shape...
        hitbox = new Hitbox(origin, new float[]{
                0, -15,
                3, -6,
                7, -2,
                14, 0,
                23, -3,
                27, -7,
                29, -14,
                27, -22,
                22, -27,
                14, -29,
                6, -26,
                2, -22,
        }, height);
    }

    /**
     * меняем позицию хитбокса
     */
    public final void moveTo(float _x, float _y) {
        hitbox.setPositionXY(_x, _y);
    }

    /**
     * Unlike the constructor, reset leaves active false, so the boss has to be reactivated
     * elsewhere; velocity and target are zeroed in place, keeping the same Vector2 objects.
     */
    public final void reset() {
        state = BossState.IDLE;
        active = false;
        dead = false;
        velocity.x = 0;
        velocity.y = 0;
        target.x = 0;
        target.y = 0;
    }

    /**
     * переход к атаке
     */
    public final void startAttack() {
        state = BossState.ATTACK;
        // attackTime restarts at 0 on every new attack.
        attackTime = 0;
    }

    /**
     * Returns to IDLE and clears both flags but keeps velocity, target and attackTime as they
     * were.
     */
    public final void stopAttack() {
        state = BossState.IDLE;

        active = false;
        dead = false;
    }
}
