package com.velbefen.wingless.assets;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.c;

/**
 * Plays sounds and music only when the player has them switched on in GameData.
 */
public final class AudioHelper {

    private AudioHelper() {
    }

    /**
     * Plays a sound effect if sound is on.
     */
    public static void playIfSoundOn(final c sound) {
        // The setting is read at every call, so switching sound off stops the next sound.
        if (GameData.getInstance().soundOn) sound.a();
    }

    /**
     * Starts an effect kept as a music track (a loop such as the shooting sound) if sound is on.
     */
    public static void playIfSoundOn(final a loop) {
        if (GameData.getInstance().soundOn) loop.a();
    }

    /**
     * Plays a sound effect at the given volume if sound is on.
     * @param volume 0 to 1
     */
    public static void play(final c sound, final float volume) {
        // The volume is passed straight through. Nothing here clamps it to 0 to 1.
        if (GameData.getInstance().soundOn) sound.a(volume);
    }

    /**
     * Starts a music track if music is on; the tracks were set to loop when loaded.
     */
    public static void playFadedIfMusicOn(final a music) {
        // This checks musicOn, not soundOn, so the two switches work apart.
        if (GameData.getInstance().musicOn) music.a();
    }
}
