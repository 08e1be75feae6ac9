/*
 * Holds an upgrade button's r, its width and height read from that r, and a pressed flag. The
 * shared static value is written by StoreItems.applyUpgradeValues.
 */
package com.velbefen.wingless.screen.button;

import com.velbefen.wingless.entity.Hitbox;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;

public final class MagnetUpgradeButton
{
    public r texture;

    public int width;
    public int height;

    public static float magnetValue;

    public Boolean pressed;

    public Hitbox listener;

    public MagnetUpgradeButton(String atlasFile)
    {
        texture = new r(h.e.b(atlasFile));
        width = texture.c();
        height = texture.l();

        pressed = false;
    }

    /**
     * Needs listener assigned first, since the constructor leaves it null.
     */
    public final void reset()
    {
        this.listener.setPositionXY(0, 0);
        this.pressed = false;
    }
}
