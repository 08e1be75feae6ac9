// Stand-in for libGDX's Polygon under its real name: the same polygon as math.f, with the real-named
// vertex accessors Hitbox calls. getVertices returns the array itself, which Hitbox rewrites in place.
// Written from the callers.
package com.badlogic.gdx.math;

public class Polygon extends f {
    public Polygon(float[] vertices) {
        super(vertices);
    }

    public float[] getVertices() {
        return vertices;
    }

    public void setVertices(float[] vertices) {
        if (vertices.length < 6) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        this.vertices = vertices;
    }
}
