/*
 * Holds one shot's texture, size, velocity, armed and fired flags, trigger x and a small hitbox;
 * Level's MAGNET case sets triggerX, velocity.x, armed and fired on each one.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * корабль
 * текстура корабля, размеры
 * hitbox - хитбокс
 * position - позиция
 */
public final class Ship {
    public Texture texture;
    public int width;
    public int height;
    public Vector2 velocity;
    public Hitbox hitbox;
    public Boolean fired;
    public Boolean armed;
    public float triggerX;

    public Ship(Texture texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();

        velocity = new Vector2(0, 0);
        fired = false;
        armed = false;

        Vector2 origin = new Vector2(0, 0);
        // A 9 by 4 outline tapering to a point at the left, placed from origin (0, 0) and offset
        // by the texture height.
        hitbox = new Hitbox(origin, new float[]{
                0, -2,
                2, 0,
                8, 0,
                9, -1,
                9, -3,
                8, -4,
                2, -4
        }, height);
    }
}
