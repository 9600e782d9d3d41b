/*
 * Carousel sized 800 by 340 holding six WeaponRow items that pair ids 0-1, 2-3 and so on up to
 * 10-11. WeaponRow builds only ids below 11, so the last row has one slot.
 */
package com.jallatro.ui.dialog;

import ui.carousel.Carousel;

final class WeaponGrid extends Carousel {
    final WeaponPage owner;
    
    public WeaponGrid(final WeaponPage owner) {
        super(800.0f, 340.0f, 1);
        this.owner = owner;
        for (int i = 0; i < 6; ++i) {
            this.addItem(new WeaponRow(owner, i * 2, i * 2 + 1));
        }
    }
}
