// Stand-in for libGDX's Vector2 under its real name (fields x, y); the code also calls its
// obfuscated mulAdd a(Vector2, float). Written from the callers.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 other) {
        this(other.x, other.y);
    }

    /** mulAdd: this += v * scalar */
    public Vector2 a(Vector2 v, float scalar) {
        x += v.x * scalar;
        y += v.y * scalar;
        return this;
    }
}
