/*
 * Carousel row that holds up to two WeaponSlot entries, the left one at the origin and the right
 * one 357 units across. Only indices 0 to 10 are accepted. While the carousel is being dragged,
 * setDragging disables the visible action buttons, and it enables them again when the drag stops.
 */
package com.jallatro.ui.dialog;

import ui.carousel.CarouselItem;

final class ShopItemPair extends CarouselItem {

    private WeaponSlot leftItem;
    private WeaponSlot rightItem;

    public ShopItemPair(int leftIndex, int rightIndex) {
        leftItem = null;
        rightItem = null;
        // An index outside 0..10 leaves that side empty; the row takes its 800-wide size only when
        // a left slot exists.
        if (leftIndex >= 0 && leftIndex < 11) {
            leftItem = new WeaponSlot(leftIndex);
            addChild(leftItem);
        }
        if (rightIndex >= 0 && rightIndex < 11) {
            rightItem = new WeaponSlot(rightIndex);
            addChild(rightItem);
            rightItem.setPosition(357F, 0.0F);
        }
        if (leftItem != null) {
            setSizeValues(800.0F, leftItem.getSize().height);
        }
    }

    public final void selectSide(boolean right) {
        if (!right) {
            leftItem.updateState();
        } else {
            rightItem.updateState();
        }
    }

    @Override
    public final void setDragging(boolean dragging) {
        boolean rightEnabled = true;
        if (leftItem != null) {
            WeaponSlot left = leftItem;
            boolean leftEnabled = !dragging;
            // Hidden action buttons are left alone, so a drag ending cannot enable them.
            if (left.actionButton.isSelfVisible()) {
                left.actionButton.setEnabled(leftEnabled);
            }
        }
        if (rightItem != null) {
            WeaponSlot right = rightItem;
            if (dragging) {
                rightEnabled = false;
            }
            if (right.actionButton.isSelfVisible()) {
                right.actionButton.setEnabled(rightEnabled);
            }
        }
    }
}
