// Stand-in for libGDX's BitmapFont (obfuscated name g2d.e): draws text into SpriteBatch's picture
// with the machine's "DejaVu Sans" at a pixel size and colour (rgba8888, 0xRRGGBBAA, as libGDX's
// Color). As in libGDX, (x, y) is the top-left of the text. Written from the callers; the
// constructors are for the project's Fonts class.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;

public class e {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final Font font;
    private final Color color;

    public e(int size, int rgba) {
        this(size, rgba, false);
    }

    public e(int size, int rgba, boolean bold) {
        font = new Font("DejaVu Sans", bold ? Font.BOLD : Font.PLAIN, size);
        color = new Color(rgba >>> 24, (rgba >>> 16) & 0xff, (rgba >>> 8) & 0xff, rgba & 0xff);
    }

    /** draw(batch, text, x, y) */
    public void a(j batch, String text, float x, float y) {
        if (batch.graphics == null) throw new IllegalStateException("j.a() (begin) must be called before drawing.");
        batch.graphics.setFont(font);
        batch.graphics.setColor(color);
        float ascent = font.getLineMetrics(text, FRC).getAscent();
        batch.graphics.drawString(text, batch.toImageX(x), batch.toImageY(y) + ascent);
    }

    /** getBounds(text): its field a is the width. */
    public TextBounds a(String text) {
        // This makes a new TextBounds on each call, whereas libGDX reuses one that the next call
        // overwrites.
        TextBounds bounds = new TextBounds();
        bounds.a = (float) font.getStringBounds(text, FRC).getWidth();
        return bounds;
    }
}
