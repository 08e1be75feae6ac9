// Stand-in for libGDX's TextureRegion (obfuscated name g2d.s): the whole of one texture (a Texture
// or its obfuscated twin r). Written from the callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class s {
    final Texture texture;

    public s(Texture texture) {
        this.texture = texture;
    }
}
