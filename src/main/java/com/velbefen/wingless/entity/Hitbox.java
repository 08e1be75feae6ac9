/*
 * Places a polygon in the world by a reference point. The first vertex is pinned at position plus
 * a fixed offset, and every other vertex keeps its distance from the one before it, as given in
 * the untouched copy originalShape. Each setter or move updates position, recomputes that pinned
 * point and rebuilds the vertices, so shape follows position only when it is changed through these
 * methods.
 */
package com.velbefen.wingless.entity;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

/**
 * многоугольник вокруг объекта для столкновений
 * вершины строятся от точки отсчёта А(х,у)
 */
public final class Hitbox {
    public Vector2 position;
    public Polygon originalShape;
    public Polygon shape;
    private float offsetX, offsetY;
    private Vector2 worldOrigin;

    public Hitbox(Vector2 position, float[] vertices, float height) {
        this.position = position;

        // Example: vertices starting 0, -2 with height 4 give offsetY 1 and offsetX 0, so at
        // position (10, 5) the first vertex lands at (10, 6).
        offsetY = vertices[1] + height - 1;
        offsetX = vertices[0];

        worldOrigin = new Vector2(this.position.x + offsetX, this.position.y + offsetY);
        shape = new Polygon(vertices);
        originalShape = new Polygon(vertices.clone());
        updateVertices();
    }

    /*
    пересчитывает вершины от точки отсчёта по исходной форме
     */
    private void updateVertices() {
        float[] vertices = shape.getVertices();
        float[] originalVertices = originalShape.getVertices();

        vertices[0] = worldOrigin.x;
        vertices[1] = worldOrigin.y;

        for (int i = 2; i < vertices.length; i++) {
            // i-2 is the same axis one vertex earlier, so each coordinate is its predecessor plus
            // the original step; for points (0,-2),(2,0) placed at (10,6), the second vertex
            // becomes (12,8).
            vertices[i] = vertices[i - 2] + (originalVertices[i] - originalVertices[i - 2]);
        }

        shape.setVertices(vertices);
    }

    // x only
    public final void setX(float _x) {
        position.x = _x;
        worldOrigin.x = offsetX + _x;

        updateVertices();
    }

    // y only
    public final void setY(float _y) {
        position.y = _y;
        worldOrigin.y = offsetY + _y;

        updateVertices();
    }

    // x & y
    public final void setPositionXY(float _x, float _y) {
        position.x = _x;
        position.y = _y;

        worldOrigin.x = offsetX + _x;
        worldOrigin.y = offsetY + _y;

        updateVertices();
    }

    // moves by velocity times delta
    public final void move(Vector2 velocity, float delta) {
        position.a(velocity, delta);
        worldOrigin.x = position.x + offsetX;
        worldOrigin.y = position.y + offsetY;

        updateVertices();
    }

    // shift x
    public final void translate(float amount) {
        position.x += amount;
        worldOrigin.x = position.x + offsetX;

        updateVertices();
    }
}
