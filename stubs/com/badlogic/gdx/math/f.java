// Stand-in for libGDX's Polygon under its obfuscated name math.f: a list of vertices x0,y0,x1,y1,...
// The project's Hitbox writes world coordinates into them itself and sets no position, rotation,
// origin or scale, so the vertices are the shape as Intersector tests it. Written from the callers.
package com.badlogic.gdx.math;

public class f {
    float[] vertices;

    public f(float[] vertices) {
        if (vertices.length < 6) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        this.vertices = vertices;
    }
}
