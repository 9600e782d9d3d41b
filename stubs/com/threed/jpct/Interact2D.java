// Stand-in for the jPCT engine's Interact2D: a pinhole projection where the FOV is the view's width over its distance; written from this project's callers.
package com.threed.jpct;

public class Interact2D {
    /** Screen position of a world point, or null when it lies behind the near plane. */
    public static SimpleVector project3D2D(Camera camera, FrameBuffer buffer, SimpleVector point) {
        SimpleVector p = camera.back.apply(point.calcSub(camera.getPosition()));
        if (p.z < Config.nearPlane) {
            return null;
        }
        float f = buffer.getWidth() / (camera.getFOV() * p.z);
        return new SimpleVector(buffer.getWidth() / 2f + p.x * f, buffer.getHeight() / 2f + p.y * f, p.z);
    }

    /** The world point at camera depth z that shows at the screen position. */
    public static SimpleVector reproject2D3DWS(Camera camera, FrameBuffer buffer, int x, int y, float z) {
        float f = camera.getFOV() * z / buffer.getWidth();
        SimpleVector p = camera.back.transpose().apply(new SimpleVector((x - buffer.getWidth() / 2f) * f, (y - buffer.getHeight() / 2f) * f, z));
        p.add(camera.getPosition());
        return p;
    }
}
