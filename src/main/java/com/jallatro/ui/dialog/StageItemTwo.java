/*
 * WeaponSlotPanel built with 4 and an index. Opening it plays effect 10, puts HomeScreen into exit
 * mode, selects ShopPanel tab 3 and then starts the home exit animation.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;

final class StageItemTwo extends WeaponSlotPanel {
    final HomeScreen owner;
    
    StageItemTwo(final HomeScreen owner, final int index) {
        super(4, index);
        this.owner = owner;
    }
    
    @Override
    public final void onOpen() {
        MusicPlayer.playEffect(10);
        HomeScreen.setExitMode(this.owner);
        ShopPanel.getInstance().setTab(3);
        this.owner.playExitAnimation();
    }
}
