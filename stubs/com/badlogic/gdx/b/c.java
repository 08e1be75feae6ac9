// Stand-in for libGDX's Sound (obfuscated name b.c): keeps its state (playing, looping, volume) and
// makes no sound. Written from the callers.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class c {
    private boolean playing;
    private boolean looping;
    private float volume = 1f;

    public c(FileHandle file) {
    }

    /** play (internal, for AudioHelper) */
    public void a() {
        // Set until c(); libGDX sounds stop by themselves.
        playing = true;
    }

    /** play(volume) (internal, for AudioHelper) */
    public void a(float volume) {
        this.volume = volume;
        playing = true;
    }

    /** stop (GameScreen stops its flap and loop sounds with c()) */
    public void c() {
        playing = false;
    }

    /** Called once after creating the engine sound: marks it looping. */
    public void d() {
        looping = true;
    }

    // Internal: the state, for whoever checks it.
    public boolean isPlaying() {
        return playing;
    }
}
