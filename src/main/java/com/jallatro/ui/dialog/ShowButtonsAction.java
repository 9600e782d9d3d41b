/*
 * Final step of the opening animation: re-enables the toggle button and updates its textures from
 * the panel state.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ShowButtonsAction extends CallbackAction{
	
	final WeaponSlotPanel panel;
	
	ShowButtonsAction(WeaponSlotPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override
	public final void execute() {
		  panel.toggleButton .setEnabled(true);
	      panel.refreshButtons();
	}

}
