// Stand-in for libGDX's SpriteBatch (obfuscated name g2d.j): draws into one in-memory 1280 x 720
// picture (java.awt, ARGB) through the projection matrix from the camera; libGDX is y-up, the
// picture y-down. begin() clears the picture to black; after end() it holds the finished frame,
// which frame() returns and saveFrame(..) writes as PNG. Written from the callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class j {
    static final int WIDTH = 1280, HEIGHT = 720;
    private static BufferedImage frame;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Matrix4 projection = new Matrix4();
    Graphics2D graphics;

    public j() {
        // libGDX sizes the default projection from the Graphics width and height, but here it is
        // fixed at 1280 x 720.
        projection.setToOrtho2D(0, 0, WIDTH, HEIGHT);
    }

    /** setProjectionMatrix */
    public void a(Matrix4 matrix) {
        projection.set(matrix);
    }

    /** begin */
    public void a() {
        if (graphics != null) throw new IllegalStateException("j.c() (end) must be called before a() (begin).");
        graphics = frame().createGraphics();
        // This clears the picture to black; libGDX's begin clears nothing.
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, WIDTH, HEIGHT);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /** end */
    public void c() {
        if (graphics == null) throw new IllegalStateException("j.a() (begin) must be called before c() (end).");
        graphics.dispose();
        graphics = null;
    }

    /** draw(texture, x, y): the texture's bottom-left corner at world (x, y). */
    public void a(Texture texture, float x, float y) {
        BufferedImage img = texture.image();
        draw(img, x, y, img.getWidth(), img.getHeight());
    }

    /** draw(region, x, y) */
    public void a(s region, float x, float y) {
        a(region.texture, x, y);
    }

    private void draw(BufferedImage img, float x, float y, float width, float height) {
        if (graphics == null) throw new IllegalStateException("j.a() (begin) must be called before drawing.");
        int left = Math.round(toImageX(x)), right = Math.round(toImageX(x + width));
        int top = Math.round(toImageY(y + height)), bottom = Math.round(toImageY(y));
        graphics.drawImage(img, left, top, right - left, bottom - top, null);
    }

    // World to picture pixels through the projection matrix (2D part).
    float toImageX(float x) {
        float ndc = projection.val[Matrix4.M00] * x + projection.val[Matrix4.M03];
        return (ndc + 1f) / 2f * WIDTH;
    }

    float toImageY(float y) {
        float ndc = projection.val[Matrix4.M11] * y + projection.val[Matrix4.M13];
        return (1f - ndc) / 2f * HEIGHT;
    }

    // Internal: the picture, and a way to look at it.
    public static synchronized BufferedImage frame() {
        if (frame == null) frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        return frame;
    }

    public static void saveFrame(File png) throws IOException {
        ImageIO.write(frame(), "png", png);
    }
}
