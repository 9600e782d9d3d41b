// Stand-in for the jPCT engine's Matrix (a 3x3 rotation, v' = M v), written from this project's callers.
package com.threed.jpct;

/**
 * Unlike jPCT's 4x4 Matrix, there is no translation part, and getXAxis and getZAxis are
 * package-private here, whereas jPCT makes them public.
 */
public class Matrix {
    final float[] m = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    public Matrix() {
    }

    public Matrix cloneMatrix() {
        Matrix c = new Matrix();
        c.set(this);
        return c;
    }

    SimpleVector getXAxis() {
        return new SimpleVector(m[0], m[3], m[6]);
    }

    public SimpleVector getYAxis() {
        return new SimpleVector(m[1], m[4], m[7]);
    }

    SimpleVector getZAxis() {
        return new SimpleVector(m[2], m[5], m[8]);
    }

    void set(Matrix o) {
        System.arraycopy(o.m, 0, m, 0, 9);
    }

    void setIdentity() {
        set(new Matrix());
    }

    SimpleVector apply(SimpleVector v) {
        return new SimpleVector(m[0] * v.x + m[1] * v.y + m[2] * v.z,
                m[3] * v.x + m[4] * v.y + m[5] * v.z, m[6] * v.x + m[7] * v.y + m[8] * v.z);
    }

    Matrix times(Matrix o) {
        Matrix r = new Matrix();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r.m[i * 3 + j] = m[i * 3] * o.m[j] + m[i * 3 + 1] * o.m[3 + j] + m[i * 3 + 2] * o.m[6 + j];
            }
        }
        return r;
    }

    Matrix transpose() {
        Matrix r = new Matrix();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r.m[i * 3 + j] = m[j * 3 + i];
            }
        }
        return r;
    }

    /** Right-handed rotation by a radians about the axis. */
    static Matrix rotation(SimpleVector axis, float a) {
        SimpleVector u = axis.normalize();
        float c = (float) Math.cos(a), s = (float) Math.sin(a), t = 1 - c;
        Matrix r = new Matrix();
        float[] m = r.m;
        m[0] = t * u.x * u.x + c;
        m[1] = t * u.x * u.y - s * u.z;
        m[2] = t * u.x * u.z + s * u.y;
        m[3] = t * u.x * u.y + s * u.z;
        m[4] = t * u.y * u.y + c;
        m[5] = t * u.y * u.z - s * u.x;
        m[6] = t * u.x * u.z - s * u.y;
        m[7] = t * u.y * u.z + s * u.x;
        m[8] = t * u.z * u.z + c;
        return r;
    }
}
