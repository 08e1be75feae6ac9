// Stand-in for libGDX's FileHandle (returned by Files.b; the code never names it): an internal path
// resolved against the app's assets folder, which is the system property "gdx.assets" when set,
// else src/main/assets under the working directory.
// Written from the callers.
package com.badlogic.gdx.files;

import java.io.File;

public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    // Internal: used by Texture to read the image.
    public String path() {
        return path;
    }

    public File file() {
        return new File(System.getProperty("gdx.assets", "src/main/assets"), path);
    }
}
