/*
 * Loads one spike texture and, from a start position, lays a row of 30 downward-pointing hitboxes
 * along x, one texture width apart.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/*Создает потолок шипов
* texture - текстура
* spikes - хитбоксы шипов*/
public final class CeilingSpikes {
    public Texture texture;
    public int width;
    public int height;
    public Vector2 position;
    public Array<Hitbox> spikes;

    public CeilingSpikes(String texturePath) {
        texture = new Texture(Gdx.files.b(texturePath));
        spikes = new Array<Hitbox>();

        width = texture.getWidth();
        height = texture.getHeight();
    }

    public final void setPosition(Vector2 _position) {
        position = new Vector2(_position);

        // A strip 44 wide along the top edge (y 0 to -10) with a point hanging down to (20, -50).
        float[] hitboxPoints = new float[]{
                0, -10,
                0, 0,
                44, 0,
                44, -10,
                40, -10,
                20, -50,
        };

        // Each call appends 30 more hitboxes and keeps the earlier ones; with a texture 44 wide
        // and a start x of 0 they sit at x 0, 44, ..., 1276.
        for (int i = 0; i < 30; i++) {
            float x = _position.x + width * i;
            float y = _position.y;

            Vector2 spikeOrigin = new Vector2(x, y);
            Hitbox spikeHitbox = new Hitbox(spikeOrigin, hitboxPoints.clone(), height);

            spikes.add(spikeHitbox);
        }
    }
}
