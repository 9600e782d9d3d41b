/*
 * Close button at 459,97 on PaperShowScreen: a click plays effect 10 and calls stopIfRunning,
 * which ends the screen's looping sequences first, while pressing pops it 5 up and left and grows
 * it by 8.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PaperShowCloseButton extends Button2 {

    final PaperShowScreen owner;

    PaperShowCloseButton(PaperShowScreen showcontent2, String str) {
        super(str, 459F, 97F);
        owner = showcontent2;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        owner.stopIfRunning();
        return true;
    }

    @Override
    public final void reset() {
        // Only when clicked is set, shift back and shrink by 8 to undo press().
        if(clicked) {
            setPosition(getX() + 5F, getY() + 5F);
            setSizeValues(getSize().width + -8F, getSize().height + -8F);
        }
        super.reset();
    }

    @Override
    public final void press() {
        setPosition(getX() + -5F, getY() + -5F);
        setSizeValues(getSize().width + 8F, getSize().height + 8F);
        super.press();
    }
}
