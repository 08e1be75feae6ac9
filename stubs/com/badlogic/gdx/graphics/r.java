// Stand-in for libGDX's Texture under its obfuscated name r: the same texture, with the obfuscated
// members c() = getWidth and l() = getHeight and the path constructor. Written from the callers.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.h;

public class r extends Texture {
    public r(FileHandle file) {
        super(file);
    }

    /** Texture(internalPath) */
    public r(String path) {
        super(h.e.b(path));
    }

    /** getWidth */
    public int c() {
        return getWidth();
    }

    /** getHeight */
    public int l() {
        return getHeight();
    }
}
