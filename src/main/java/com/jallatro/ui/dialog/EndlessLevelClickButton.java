/*
 * Full-tile button inside EndlessLevelButton. It forwards each click to the parent's
 * onLevelClicked and always reports the click as handled.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class EndlessLevelClickButton extends Button2 {
    final EndlessLevelButton parent2;

    EndlessLevelClickButton(EndlessLevelButton parent, String buttonName) {
        super(buttonName, 0.0f, 0.0f);
        this.parent2 = parent;
    }

    @Override
    public final boolean canClick() {
        this.parent2.onLevelClicked();
        return true;
    }
}
