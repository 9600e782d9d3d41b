/*
 * Main-menu button at (509, 313). Each click calls MainMenuScreen.showActivityInfo and always
 * returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ActionEButton extends Button2 {
    final MainMenuScreen screen;

    ActionEButton(MainMenuScreen screen, String text) {
        super(text, 509.0f, 313.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MainMenuScreen.showActivityInfo();
        return true;
    }
}
