/*
 * Loads a spike texture for the floor and lays 30 upward-pointing hitboxes side by side, one
 * texture width apart, from a start position.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/*Лист шипов на полу
* spikes - хитбоксы шипов
* position - начальная позиция ряда шипов*/
public final class FloorSpikes {
    public Texture texture;
    public int width;
    public int height;
    public Vector2 position;
    public Array<Hitbox> spikes;

    public FloorSpikes(String texturePath) {
        texture = new Texture(Gdx.files.b(texturePath));
        spikes = new Array<Hitbox>();

        width = texture.getWidth();
        height = texture.getHeight();
    }

    public final void setPosition(Vector2 _position) {
        position = new Vector2(_position);

        // A base 44 wide between y -50 and -40 that rises to a tip at (20, 0).
        float[] hitboxPoints = new float[]{
                0, -50,
                0, -40,
                20, 0,
                40, -40,
                44, -40,
                44, -50,
        };

        // Earlier hitboxes stay in spikes, so a second call leaves 60; each hitbox gets its own
        // clone of the points.
        for (int i = 0; i < 30; i++) {
            float x = _position.x + width * i;
            float y = _position.y;

            Vector2 spikeOrigin = new Vector2(x, y);
            Hitbox spikeHitbox = new Hitbox(spikeOrigin, hitboxPoints.clone(), height);

            spikes.add(spikeHitbox);
        }

    }
}
