package com.jallatro.ui.dialog;

import game.ui.Button2;

final class MissionButton extends Button2 {
    final MainMenuScreen screen;

    MissionButton(MainMenuScreen screen, String text) {
        super(text, 103.0f, 423.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        // Toggles the music for this screen; always returns true.
        MainMenuScreen.toggleMusic(this.screen);
        return true;
    }
}
