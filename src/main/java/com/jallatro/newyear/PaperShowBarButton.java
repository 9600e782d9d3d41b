/*
 * RedPaperDlg button at 660,25: a click plays effect 10 and stops the dialog, while pressing sinks
 * it 5 right and down and shrinks it by 8.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PaperShowBarButton extends Button2 {

    final RedPaperDlg owner;

    PaperShowBarButton(RedPaperDlg dialog, String str) {
        super(str, 660.0F, 25.0F);
        owner = dialog;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        owner.stop();
        return true;
    }

    @Override
    public final void reset() {
        // Only when clicked is set, undo press() exactly, so a 100-wide button pressed down to 92
        // returns to 100 at its old spot.
        if(clicked) {
            setPosition(getX() + -5F, getY() + -5F);
            setSizeValues(8F + getSize().width, 8F + getSize().height);
        }
        super.reset();
    }

    @Override
    public final void press() {
        setPosition(getX() + 5F, getY() + 5F);
        setSizeValues(getSize().width + -8F, getSize().height + -8F);
        super.press();
    }
}
