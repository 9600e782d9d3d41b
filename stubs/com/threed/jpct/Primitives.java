// Stand-in for the jPCT engine's Primitives, written from this project's callers.
package com.threed.jpct;

public class Primitives {
    /** A flat square of quads * scale a side in the x/y plane, centred on the origin. */
    public static Object3D getPlane(int quads, float scale) {
        float h = quads * scale / 2;
        return new Object3D(new float[] {-h, -h, 0, h, h, 0});
    }
}
