/*
 * Main-menu button at (299, 369). Each click plays effect 10, then calls the screen's
 * advanceStage, and returns true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ActionIButton extends Button2 {
    final MainMenuScreen screen;

    ActionIButton(MainMenuScreen screen, String text) {
        super(text, 299.0f, 369.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        this.screen.advanceStage();
        return true;
    }
}
