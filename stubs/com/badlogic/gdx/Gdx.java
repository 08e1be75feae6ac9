// Stand-in for libGDX's Gdx under its real name: the code only reads Gdx.files, which is the same
// Files object as h.e. Written from the callers.
package com.badlogic.gdx;

public class Gdx {
    public static final Files files = h.e;
}
