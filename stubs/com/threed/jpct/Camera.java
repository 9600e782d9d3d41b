// Stand-in for the jPCT engine's Camera (x right, y down, z forward), written from this project's callers.
package com.threed.jpct;

public class Camera {
    /** World-to-camera rotation; its rows are the camera's axes in world space. */
    final Matrix back = new Matrix();
    private SimpleVector position = new SimpleVector();
    private float fov = 1.25f;
    private float minFov = 0;
    private float maxFov = Float.MAX_VALUE;

    public SimpleVector getPosition() {
        return new SimpleVector(position);
    }

    public void setPosition(SimpleVector position) {
        this.position = new SimpleVector(position);
    }

    public SimpleVector getDirection() {
        return back.transpose().getZAxis();
    }

    /** Turns the camera to the point, keeping world +y (down) as its down side. */
    public void lookAt(SimpleVector target) {
        SimpleVector z = target.calcSub(position).normalize();
        SimpleVector x = new SimpleVector(0, 1, 0).calcCross(z);
        if (x.length() < 1e-6f) {
            x = new SimpleVector(1, 0, 0);
        }
        x = x.normalize();
        SimpleVector y = z.calcCross(x);
        float[] m = {x.x, x.y, x.z, y.x, y.y, y.z, z.x, z.y, z.z};
        System.arraycopy(m, 0, back.m, 0, 9);
    }

    public void moveCamera(SimpleVector direction, float distance) {
        SimpleVector d = new SimpleVector(direction);
        d.scalarMul(distance);
        position.add(d);
    }

    /** Mode 1 moves the camera forward along its direction, any other mode backward. */
    public void moveCamera(int mode, float distance) {
        moveCamera(getDirection(), mode == 1 ? distance : -distance);
    }

    /** Turns the camera about its own x axis; positive tips the view up. */
    public void rotateX(float a) {
        rotateAxis(new SimpleVector(1, 0, 0), a);
    }

    /** Turns the camera about an axis given in camera space. */
    public void rotateAxis(SimpleVector axis, float a) {
        back.set(Matrix.rotation(axis, -a).times(back));
    }

    public Matrix getBack() {
        return back;
    }

    public void setBack(Matrix m) {
        back.set(m);
    }

    public float getFOV() {
        return fov;
    }

    public void setFOV(float fov) {
        this.fov = Math.max(minFov, Math.min(maxFov, fov));
    }

    public void setFOVLimits(float min, float max) {
        minFov = min;
        maxFov = max;
    }
}
