package com.jallatro.floattext;

/**
 * Screen rectangle in whole pixels that anchors a floating text; the manager moves it as the text rises.
 */
public final class Rect2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect2(Rect2 other) {
        this(other.left, other.top, other.right, other.bottom);
    }
}
