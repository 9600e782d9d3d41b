/*
 * Get button at 126,322 on PaperShowScreen; a click plays effect 10 and defers to onGetPaper,
 * which picks the recharge request by mode.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PaperShowGetButton extends Button2 {

    final PaperShowScreen owner;

    PaperShowGetButton(PaperShowScreen showcontent2, String str) {
        super(str, 126F, 322F);
        owner = showcontent2;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        owner.onGetPaper();
        return true;
    }
}
