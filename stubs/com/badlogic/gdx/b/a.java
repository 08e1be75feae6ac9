// Stand-in for libGDX's Music (obfuscated name b.a): keeps its state (playing, looping, volume) and
// makes no sound. Written from the callers.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class a {
    private boolean playing;
    private boolean looping;
    private float volume = 1f;

    public a(FileHandle file) {
    }

    /** play (internal, for AudioHelper; c() is stop, as in the obfuscated Music) */
    public void a() {
        playing = true;
    }

    /** stop */
    public void c() {
        playing = false;
    }

    /** Called once after creation on every track: setLooping(true) with its argument elided. */
    public void d() {
        looping = true;
    }

    /** setVolume */
    public void a(float volume) {
        this.volume = volume;
    }

    // Internal: the state, for whoever checks it.
    public boolean isPlaying() {
        return playing;
    }
}
