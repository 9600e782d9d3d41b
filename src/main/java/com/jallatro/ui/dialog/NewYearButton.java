/*
 * Main-menu button at (550, 217). A click posts the 'btn_NY_sanyang' event, starts the
 * NewYearMainDlg singleton, then plays effect 10. The click is always reported as handled.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.NewYearMainDlg;
import game.ui.Button2;

final class NewYearButton extends Button2 {
    final MainMenuScreen screen;

    NewYearButton(MainMenuScreen screen, String text) {
        super(text, 550.0f, 217.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MessagePoster.postEvent("6", "btn_NY_sanyang", "", "");
        NewYearMainDlg.getInstance().start();
        MusicPlayer.playEffect(10);
        return true;
    }
}
