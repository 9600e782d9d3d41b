/*
 * Button for a locked MissionBox, offset (2, -3). It forwards each click to confirmSelection,
 * which for a locked box only shows the toast.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class MissionBoxButton extends Button2 {
    final MissionBox dialog;

    MissionBoxButton(MissionBox dialog, String buttonName) {
        super(buttonName, 2.0f, -3.0f);
        this.dialog = dialog;
    }

    @Override
    public final boolean canClick() {
        this.dialog.confirmSelection();
        return true;
    }
}
