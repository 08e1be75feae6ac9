package com.velbefen.wingless.assets;

import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.j;

/**
 * A texture with a draw position and a touch rectangle. The rectangle normally covers the
 * texture; a sprite may give it another size and keep it startX/startY away from the position.
 */
public final class MovingSprite {

    public r texture;
    /** Bottom-left corner the texture is drawn at. */
    public j position;
    /** The area that takes touches. */
    public Rectangle motion;
    /** How far the touch rectangle starts left of and below the position. */
    public float startX;
    public float startY;

    /**
     * Loads its own texture.
     * @param path the image path inside the assets
     */
    public MovingSprite(final String path) {
        // Both constructors end in the one below, so position and the touch rectangle are set up
        // the same way either way.
        this(new r(h.e.b(path)));
    }

    /**
     * Shares a texture loaded elsewhere, which it must not dispose.
     * @param texture the texture to draw
     */
    public MovingSprite(final r texture) {
        this.texture = texture;
        // Starts at the origin until reset or updatePosition places it.
        position = new j();
        motion = new Rectangle(0f, 0f, texture.c(), texture.l());
    }

    /**
     * Places the sprite with its bottom-left corner at (x, y); the touch rectangle becomes the
     * texture's bounds there.
     */
    public void reset(final float x, final float y) {
        position.d = x;
        position.e = y;
        // This drops any startX/startY offset and any custom rectangle size; a sprite that needs
        // them must set them again after reset.
        motion.x = x;
        motion.y = y;
        motion.width = texture.c();
        motion.height = texture.l();
    }

    /**
     * Moves the sprite to x, keeping its height; the touch rectangle follows, startX left of it.
     */
    public void updatePosition(final float x) {
        position.d = x;
        // Only x moves; motion.y and the height stay as they were. With startX = 10 and x = 200,
        // the rectangle starts at 190.
        motion.x = x - startX;
    }

    /**
     * @return true when (x, y) lies in the touch rectangle
     */
    public boolean contains(final float x, final float y) {
        return motion.contains(x, y);
    }
}
