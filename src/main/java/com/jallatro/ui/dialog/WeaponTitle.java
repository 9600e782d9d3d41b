/*
 * Top bar of WeaponSelectScreen2 whose back handler runs the screen's animateOut, the same exit
 * path that onLeave takes.
 */
package com.jallatro.ui.dialog;

final class WeaponTitle extends TopBarPanel {
    final WeaponSelectScreen2 owner;
    
    WeaponTitle(final WeaponSelectScreen2 owner, final String s) {
        super(s);
        this.owner = owner;
    }
    
    @Override
    protected final void onBack() {
        this.owner.animateOut();
    }
}
