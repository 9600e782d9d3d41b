/*
 * Button for an unlocked MissionBox. It forwards clicks to confirmSelection and grows by 4 px on
 * every side while pressed.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class MissionBoxPreButton extends Button2 {
    final MissionBox dialog;

    MissionBoxPreButton(MissionBox dialog, String buttonName) {
        super(buttonName, 2.0f, -3.0f);
        this.dialog = dialog;
    }

    @Override
    public final boolean canClick() {
        this.dialog.confirmSelection();
        return true;
    }

    @Override
    public final void reset() {
        // Reverses the press geometry only when the base class's clicked flag is set. For example,
        // a 140 px wide button pressed to 148 px returns to 140 px.
        if (this.clicked) {
            this.setPosition(this.getX() + 4.0f, this.getY() + 4.0f);
            this.setSizeValues(this.getSize().width - 8.0f, this.getSize().height - 8.0f);
        }
        super.reset();
    }

    @Override
    public final void press() {
        // Moves the origin 4 px up and left and adds 8 px to width and height, so the enlarged
        // button stays centred on the same spot.
        this.setPosition(this.getX() - 4.0f, this.getY() - 4.0f);
        this.setSizeValues(this.getSize().width + 8.0f, this.getSize().height + 8.0f);
        super.press();
    }
}
