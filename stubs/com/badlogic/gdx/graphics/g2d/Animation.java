// Stand-in for libGDX's Animation under its real name (the obfuscated twin g2d.a extends it): frames
// shown frameDuration seconds each, following play mode b_3. The code reaches it through the
// obfuscated members b_3, a(float), b(float) and c(float). Written from the callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {
    private final s[] frames;
    private final float frameDuration;
    /** playMode */
    public c b_3 = c.a;

    public Animation(float frameDuration, Array<? extends s> frames) {
        this.frameDuration = frameDuration;
        this.frames = new s[frames.size];
        for (int i = 0; i < frames.size; i++) this.frames[i] = frames.get(i);
    }

    /** getKeyFrame(stateTime), for one-shot clocks; follows the play mode. */
    public s a(float stateTime) {
        return frames[keyFrameIndex(stateTime)];
    }

    /** getKeyFrame(stateTime), for looping clocks; follows the play mode too. */
    public s b(float stateTime) {
        // Same as a(float); libGDX's looping getKeyFrame turns a normal mode into a loop.
        return frames[keyFrameIndex(stateTime)];
    }

    /** isAnimationFinished */
    public boolean c(float stateTime) {
        return (int) (stateTime / frameDuration) > frames.length - 1;
    }

    private int keyFrameIndex(float stateTime) {
        int n = (int) (stateTime / frameDuration);
        switch (b_3) {
            case c:
                return n % frames.length;
            case b:
                return Math.max(frames.length - n - 1, 0);
            default:
                return Math.min(frames.length - 1, n);
        }
    }
}
