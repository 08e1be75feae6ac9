// Stand-in for libGDX's Files (the type of h.e and Gdx.files; the code never names it). Written from
// the callers.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    /** internal(path): a file in the app's assets */
    public FileHandle b(String path) {
        return new FileHandle(path);
    }
}
