/*
 * WeaponSlotPanel built with 3 and an index. Opening it plays effect 10, puts HomeScreen into exit
 * mode, selects ShopPanel tab 2 and then starts the home exit animation.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;

final class StageItemOne extends WeaponSlotPanel {
    final HomeScreen owner;
    
    StageItemOne(final HomeScreen owner, final int index) {
        super(3, index);
        this.owner = owner;
    }
    
    @Override
    public final void onOpen() {
        MusicPlayer.playEffect(10);
        HomeScreen.setExitMode(this.owner);
        ShopPanel.getInstance().setTab(2);
        this.owner.playExitAnimation();
    }
}
