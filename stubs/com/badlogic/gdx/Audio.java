// Stand-in for libGDX's Audio (the type of h.c; the code never names it): makes silent Sound and
// Music objects; it does not read the files. Written from the callers.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Audio {
    /** newSound */
    public com.badlogic.gdx.b.c a(FileHandle file) {
        return new com.badlogic.gdx.b.c(file);
    }

    /** newMusic */
    public com.badlogic.gdx.b.a b(FileHandle file) {
        return new com.badlogic.gdx.b.a(file);
    }
}
