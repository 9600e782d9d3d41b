/*
 * Main-menu button at (183, 420). Each click calls MainMenuScreen.confirmExit and returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ExitButton2 extends Button2 {
    final MainMenuScreen screen;

    ExitButton2(MainMenuScreen screen, String text) {
        super(text, 183.0f, 420.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MainMenuScreen.confirmExit();
        return true;
    }
}
