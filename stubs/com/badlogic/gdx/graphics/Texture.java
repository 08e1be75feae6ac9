// Stand-in for libGDX's Texture under its real name: reads its image with javax.imageio (once per
// file, cached) for its size and for SpriteBatch to draw. A missing or unreadable file throws.
// The obfuscated twin r extends it. Written from the callers.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Texture {
    /**
     * Kept per path for the JVM's life; each libGDX Texture reads its file anew.
     */
    private static final Map<String, BufferedImage> CACHE = new HashMap<>();

    private final BufferedImage image;

    public Texture(FileHandle file) {
        image = load(file);
    }

    private static BufferedImage load(FileHandle file) {
        File f = file.file();
        String key = f.getAbsolutePath();
        synchronized (CACHE) {
            BufferedImage img = CACHE.get(key);
            if (img == null) {
                try {
                    img = f.isFile() ? ImageIO.read(f) : null;
                } catch (IOException ex) {
                    throw new RuntimeException("Couldn't load file: " + file.path() + " (" + f + ")", ex);
                }
                if (img == null) throw new RuntimeException("Couldn't load file: " + file.path() + " (" + f + ")");
                CACHE.put(key, img);
            }
            return img;
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    // Internal: the pixels SpriteBatch draws.
    public BufferedImage image() {
        return image;
    }
}
