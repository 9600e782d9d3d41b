/*
 * Closes the word-collect dialog on click, first unpausing effects in game mode 7 and playing
 * sound effect 10; press and reset give the button a pressed-in look.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class CloseButton2 extends Button2 {
    final WordCollectDialog owner;

    CloseButton2(WordCollectDialog dlg, String name) {
        super(name, 633.0f, 8.0f);
        owner = dlg;
    }

    @Override
    public final boolean canClick() {
        if (GameConfig.gameMode == 7) {
            GameHub.getInstance().effects.setPaused(false);
        }
        MusicPlayer.playEffect(10);
        owner.stop();
        return true;
    }

    @Override
    public final void reset() {
        // Undoes press's shift of 5 and shrink of 8, but only while the inherited clicked flag is
        // set, so a reset without a press keeps the size.
        if (clicked) {
            setPosition(getX() - 5.0f, getY() - 5.0f);
            setSizeValues(getSize().width + 8.0f, getSize().height + 8.0f);
        }
        super.reset();
    }

    @Override
    public final void press() {
        setPosition(getX() + 5.0f, getY() + 5.0f);
        setSizeValues(getSize().width - 8.0f, getSize().height - 8.0f);
        super.press();
    }
}
