// Stand-in for libGDX's Animation under its obfuscated name g2d.a: the same animation, built from the
// obfuscated Array a_2. Written from the callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

public class a extends Animation {
    public a(float frameDuration, a_2<? extends s> frames) {
        super(frameDuration, copy(frames));
    }

    private static Array<s> copy(a_2<? extends s> frames) {
        Array<s> out = new Array<>();
        for (s frame : frames) out.add(frame);
        return out;
    }
}
