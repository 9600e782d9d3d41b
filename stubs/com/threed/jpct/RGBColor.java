// Stand-in for the jPCT engine's RGBColor, written from this project's callers.
package com.threed.jpct;

public class RGBColor {
    final int r, g, b, a;

    public RGBColor() {
        this(0, 0, 0);
    }

    public RGBColor(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public RGBColor(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    int toARGB() {
        return a << 24 | r << 16 | g << 8 | b;
    }
}
