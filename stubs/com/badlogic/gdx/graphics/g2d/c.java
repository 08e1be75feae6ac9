// Stand-in for libGDX's Animation.PlayMode (obfuscated name g2d.c), in libGDX's order; the code
// uses a (NORMAL) and c (LOOP). Written from the callers.
package com.badlogic.gdx.graphics.g2d;

/**
 * Only three of libGDX's six play modes.
 */
public enum c {
    /** NORMAL: plays once and holds the last frame */
    a,
    /** REVERSED: plays once backwards */
    b,
    /** LOOP */
    c
}
