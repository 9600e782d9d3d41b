/*
 * One carousel row holding up to two WeaponSlot widgets, the left at x 0 and the right at x 357.
 * An id outside 0 to 10 leaves that side null.
 */
package com.jallatro.ui.dialog;

import ui.carousel.CarouselItem;

final class WeaponRow extends CarouselItem {
    final WeaponPage page;
    private WeaponSlot leftSlot;
    private WeaponSlot rightSlot;
    
    public WeaponRow(final WeaponPage page, final int leftId, final int rightId) {
        this.leftSlot = null;
        this.rightSlot = null;
        this.page = page;
        if (leftId >= 0 && leftId < 11) {
            this.addChild(this.leftSlot = new WeaponSlot(leftId));
        }
        if (rightId >= 0 && rightId < 11) {
            this.addChild(this.rightSlot = new WeaponSlot(rightId));
            this.rightSlot.setPosition(357.0f, 0.0f);
        }
        // Row height follows the left slot; with no left slot, the row keeps its default size.
        if (this.leftSlot != null) {
            this.setSizeValues(800.0f, this.leftSlot.getSize().height);
        }
    }
    
    public final void refresh() {
        if (this.leftSlot != null) {
            this.leftSlot.refresh();
        }
        if (this.rightSlot != null) {
            this.rightSlot.refresh();
        }
    }
    
    /**
     * A true b picks the right slot and false picks the left; the chosen side must exist.
     */
    public final void selectSlot(final boolean b) {
        if (!b) {
            this.leftSlot.updateState();
        }
        else {
            this.rightSlot.updateState();
        }
    }
    
    /**
     * While a drag is in progress (b true), visible action buttons are disabled, and they are
     * enabled again when it ends. Hidden buttons, such as the one on the equipped slot, are left
     * as they are.
     */
    @Override
    public final void setDragging(final boolean b) {
        if (this.leftSlot != null) {
            final WeaponSlot leftSlot = this.leftSlot;
            boolean enabled = true;
            if (b) {
                enabled = false;
            }
            if (leftSlot.actionButton.isSelfVisible()) {
                leftSlot.actionButton.setEnabled(enabled);
            }
        }
        if (this.rightSlot != null) {
            final WeaponSlot rightSlot = this.rightSlot;
            boolean enabled2 = true;
            if (b) {
                enabled2 = false;
            }
            if (rightSlot.actionButton.isSelfVisible()) {
                rightSlot.actionButton.setEnabled(enabled2);
            }
        }
    }
    
    /**
     * Unlike setDragging, this sets both buttons whatever their visibility.
     */
    public final void setSlotsEnabled(final boolean enabled) {
        if (this.leftSlot != null) {
            this.leftSlot.actionButton.setEnabled((boolean)enabled);
        }
        if (this.rightSlot != null) {
            this.rightSlot.actionButton.setEnabled((boolean)enabled);
        }
    }
}
