/*
 * Callback that hides and disables the panel's bullet button; toggleOpen queues it as that
 * button's last closing step.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideBulletAction extends CallbackAction{

	final WeaponSlotPanel panel;
	
	HideBulletAction(WeaponSlotPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override
	public final void execute() {
		 WeaponSlotPanel.hideButton(panel.bulletButton);
	}

}
