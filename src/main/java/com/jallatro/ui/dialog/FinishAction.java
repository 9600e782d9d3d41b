/*
 * Callback queued after the sign's closing slide in WeaponSelectScreen.animateIn; running it plays
 * a sound and switches the scene.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class FinishAction extends CallbackAction {
	final WeaponSelectScreen owner;
	
	FinishAction(WeaponSelectScreen weaponselectscreen) {
		super();
		owner  = weaponselectscreen;
    }

    @Override
    public final void execute() {
        WeaponSelectScreen.playEnterEffect();
    }
}
