/*
 * Callback that makes moreButton visible when the screen has one and plays effect 0x48 in both
 * cases.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;
import com.jallatro.sound.MusicPlayer;

final class ShowOAction extends CallbackAction {
    final MainMenuScreen screen;

    ShowOAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        if (this.screen.moreButton != null) {
            this.screen.moreButton.setVisible(true);
        }
        MusicPlayer.playEffect(0x48);
    }
}
