// Stand-in for the jPCT engine's PolygonManager, written from this project's callers.
package com.threed.jpct;

public class PolygonManager {
    private final Object3D object;

    PolygonManager(Object3D object) {
        this.object = object;
    }

    /**
     * World-space position of a vertex. Points that the model file names are used as given; any
     * other polygon's vertex is a corner of the model's box, (polygon * 3 + vertex) mod 8.
     */
    public SimpleVector getTransformedVertex(int polygon, int vertex) {
        SimpleVector p = object.points.get(polygon * 16 + vertex);
        float[] b = object.box;
        if (p == null) {
            int i = (polygon * 3 + vertex) % 8;
            p = b == null ? new SimpleVector() : new SimpleVector(b[(i & 1) * 3], b[1 + (i >> 1 & 1) * 3], b[2 + (i >> 2) * 3]);
        }
        return object.toWorld(p);
    }
}
