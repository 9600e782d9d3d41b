/*
 * Data for one rising number label: its position, the value shown and the frames left, starting at
 * 50.
 */
package com.jallatro.scene;

public final class FloatingText
{
    int lifetime;
    int offsetX;
    int offsetY;
    int amount;

    public FloatingText() {
        this.lifetime = 50;
        this.offsetX = 0;
        this.offsetY = 0;
        this.amount = 0;
    }
}
