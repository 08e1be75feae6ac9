// Stand-in for libGDX's BitmapFont.TextBounds (returned by g2d.e.a(String); the code never names
// it): field a is the width. Written from the callers.
package com.badlogic.gdx.graphics.g2d;

public class TextBounds {
    /** width */
    public float a;
}
