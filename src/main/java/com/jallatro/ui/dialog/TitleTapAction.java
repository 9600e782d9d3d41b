/*
 * Title bar for WeaponSelectScreen whose back handler calls the screen's animateIn, sliding the
 * screen away before the scene switch.
 */
package com.jallatro.ui.dialog;

final class TitleTapAction extends TopBarPanel {
    
	final WeaponSelectScreen owner;
	
	TitleTapAction(WeaponSelectScreen weaponselectscreen, String s) {
        super(s);
        owner = weaponselectscreen;
    }

    @Override
    protected final void onBack() {
        owner.animateIn();
    }
}
