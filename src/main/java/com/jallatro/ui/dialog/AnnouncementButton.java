/*
 * Main-menu button at (509, 313). A click posts the 'btn_NY_gonggao' event, reloads the event
 * rankings, and may send message 0x13b to GameHub.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.EventConfig;
import game.ui.Button2;

final class AnnouncementButton extends Button2 {
    final MainMenuScreen screen;

    AnnouncementButton(MainMenuScreen screen, String text) {
        super(text, 509.0f, 313.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MessagePoster.postEvent("6", "btn_NY_gonggao", "", "");
        EventConfig.loadRankings();
        // loadRankings always runs first. Message 0x13b is sent only when ensureConnected returns
        // true. The sound and the true result follow in both cases.
        if (EventConfig.ensureConnected()) {
            GameHub.sendMessage(0x13b);
        }
        MusicPlayer.playEffect(10);
        return true;
    }
}
