/*
 * Channel button that plays sound effect 10 and switches the ShopPanel2 to page 0. Its canClick
 * returns false, while the buy buttons return true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class WeixinButton extends Button2 {

    final ShopPanel2 owner;

    WeixinButton(ShopPanel2 panel, String name) {
        super(name, -48.0F, 55F);
        owner = panel;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        owner.setPage(0);
        return false;
    }
}
