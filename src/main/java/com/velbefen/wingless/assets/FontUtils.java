package com.velbefen.wingless.assets;

import com.badlogic.gdx.graphics.g2d.e;

/**
 * Helpers for placing text.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * Offset from a centre x at which the text must start to be centred on it, e.g. -50 for a
     * text 100 wide.
     * @param font the font the text is drawn with
     * @param text the text
     * @return minus half the text's width
     */
    public static float centerOffset(final e font, final String text) {
        // Halving with 2f keeps the fraction; for example, a text 101 wide gives -50.5.
        return -font.a(text).a / 2f;
    }
}
