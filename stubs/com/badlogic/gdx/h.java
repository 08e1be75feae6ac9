// Stand-in for libGDX's Gdx static holder (obfuscated name h): b = graphics, c = audio, d = input,
// e = files. Each starts with a ready object; the Android backend stand-in sets width, height and
// delta on h.b and reads the processor from h.d. Written from the callers.
package com.badlogic.gdx;

public class h {
    /**
     * In libGDX these start null.
     */
    public static Graphics b = new Graphics();
    public static Audio c = new Audio();
    public static Input d = new Input();
    /** The same object as Gdx.files; it holds no state, so it is never replaced. */
    public static final Files e = new Files();
}
