/*
 * Flashes rightButton1Shine. It shows the shine at value 0x3C, then grows it over 0.2 s while
 * tweening its value to 0 over 0.5 s, and plays effect 0x46.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import com.jallatro.sound.MusicPlayer;

final class ShowKButtonAction extends CallbackAction {
    final MainMenuScreen screen;

    ShowKButtonAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.rightButton1Shine.setVisible(true);
        this.screen.rightButton1Shine.setValue(0x3C);
        MoveToAction grow = new MoveToAction(0.2f, 1.3f, 1.3f);
        IntTweenAction fade = new IntTweenAction(0.5f, 0.0f);
        // The grow and fade run at the same time because each is added separately.
        // HideKButtonAction is what hides the shine again.
        ActionManager.getInstance().addAction(this.screen.rightButton1Shine, grow);
        ActionManager.getInstance().addAction(this.screen.rightButton1Shine, fade);
        MusicPlayer.playEffect(0x46);
    }
}
