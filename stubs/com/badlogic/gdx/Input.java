// Stand-in for libGDX's Input (the type of h.d; the code never names it): keeps the input processor
// and the catch-back-key flag for the Android backend stand-in. Only a(s) and a(boolean), so that
// a(null) and a(this) stay unambiguous. Written from the callers.
package com.badlogic.gdx;

public class Input {
    private s processor;
    private boolean catchBackKey;

    /** setInputProcessor */
    public void a(s processor) {
        this.processor = processor;
    }

    /** setCatchBackKey */
    public void a(boolean catchBackKey) {
        this.catchBackKey = catchBackKey;
    }

    // Internal: read by the backend when it hands on touches and keys.
    public s getInputProcessor() {
        return processor;
    }

    public boolean isCatchBackKey() {
        return catchBackKey;
    }
}
