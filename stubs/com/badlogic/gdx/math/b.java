// Stand-in for libGDX's Intersector (obfuscated name math.b): the convex polygon overlap test, by the
// separating axis theorem. Touching polygons count as overlapping. Written from the callers.
package com.badlogic.gdx.math;

public class b {
    /** overlapConvexPolygons */
    public static boolean a(f p1, f p2) {
        // This tests the raw vertices, whereas libGDX tests getTransformedVertices, so position,
        // rotation and scale count there.
        return !separated(p1.vertices, p2.vertices, p1.vertices) && !separated(p1.vertices, p2.vertices, p2.vertices);
    }

    // Whether a normal of one of the edges of "edges" separates the projections of v1 and v2.
    private static boolean separated(float[] v1, float[] v2, float[] edges) {
        int n = edges.length;
        for (int i = 0; i < n; i += 2) {
            float axisX = -(edges[(i + 3) % n] - edges[i + 1]);
            float axisY = edges[(i + 2) % n] - edges[i];
            float min1 = Float.MAX_VALUE, max1 = -Float.MAX_VALUE;
            for (int k = 0; k < v1.length; k += 2) {
                float p = v1[k] * axisX + v1[k + 1] * axisY;
                min1 = Math.min(min1, p);
                max1 = Math.max(max1, p);
            }
            float min2 = Float.MAX_VALUE, max2 = -Float.MAX_VALUE;
            for (int k = 0; k < v2.length; k += 2) {
                float p = v2[k] * axisX + v2[k + 1] * axisY;
                min2 = Math.min(min2, p);
                max2 = Math.max(max2, p);
            }
            if (max1 < min2 || max2 < min1) return true;
        }
        return false;
    }
}
