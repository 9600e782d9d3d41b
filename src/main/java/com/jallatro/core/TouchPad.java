package com.jallatro.core;

/**
 * Press state of the tutorial's touch pad.
 */
public final class TouchPad {
    private boolean pressed = false;

    public final void reset() {
        this.pressed = false;
    }

    public final void press(float x, float y) {
        this.pressed = true;
    }

    public final void release() {
        this.pressed = false;
    }

    public final boolean isPressed() {
        return this.pressed;
    }
}
