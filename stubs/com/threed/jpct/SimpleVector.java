// Stand-in for the jPCT engine's SimpleVector, written from this project's callers.
package com.threed.jpct;

public class SimpleVector {
    public float x, y, z;

    public SimpleVector() {
    }

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SimpleVector(double x, double y, double z) {
        this((float) x, (float) y, (float) z);
    }

    public SimpleVector(SimpleVector v) {
        this(v.x, v.y, v.z);
    }

    public SimpleVector calcSub(SimpleVector v) {
        return new SimpleVector(x - v.x, y - v.y, z - v.z);
    }

    public void add(SimpleVector v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public void scalarMul(float f) {
        x *= f;
        y *= f;
        z *= f;
    }

    /**
     * length, calcDot and calcCross are package-private here, whereas jPCT's SimpleVector makes
     * them public.
     */
    float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public SimpleVector normalize() {
        float l = length();
        return l == 0 ? new SimpleVector(this) : new SimpleVector(x / l, y / l, z / l);
    }

    public float distance(SimpleVector v) {
        return calcSub(v).length();
    }

    float calcDot(SimpleVector v) {
        return x * v.x + y * v.y + z * v.z;
    }

    SimpleVector calcCross(SimpleVector v) {
        return new SimpleVector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
    }

    public float calcAngle(SimpleVector v) {
        float l = length() * v.length();
        return l == 0 ? 0 : (float) Math.acos(Math.max(-1, Math.min(1, calcDot(v) / l)));
    }

    public void rotateY(float a) {
        SimpleVector r = Matrix.rotation(new SimpleVector(0, 1, 0), a).apply(this);
        x = r.x;
        z = r.z;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }
}
