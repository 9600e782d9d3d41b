/*
 * Carousel entry of fixed 240×426 size, holding a label sprite and a GiftButton. giftIndex is read
 * by the button at click time and decides what the slot does.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;
import game.ui.Rect2;
import game.ui.TextSprite;
import ui.carousel.CarouselItem;

final class GiftSlot extends CarouselItem {
    final GiftScreen owner;
    TextSprite label = null;
    private Button2 button = null;
    public int giftIndex = 0;

    public GiftSlot(GiftScreen owner, String labelName, String buttonName, String text, int giftIndex) {
        super();
        this.owner = owner;
        this.setSizeValues(240.0f, 426.0f);
        this.giftIndex = giftIndex;
        this.label = new TextSprite(labelName, 0.0f, 0.0f);
        this.addChild(this.label);

        this.button = new GiftButton(this, buttonName, this.owner);
        this.button.setHoverText(text);
        // The hit area is set explicitly to 183×57 rather than taken from the texture.
        this.button.setHitArea(new Rect2(183.0f, 57.0f));
        this.addChild(this.button);
    }

    public final void setButtonEnabled(boolean enabled) {
        this.button.setEnabled(enabled);
    }
}
