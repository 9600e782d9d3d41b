/*
 * Final step of the closing animation: re-enables the toggle, hides and disables the change
 * button, and refreshes the toggle's textures.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ShowChangeAction extends CallbackAction {

	final WeaponSlotPanel panel;
	
	ShowChangeAction(WeaponSlotPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	@Override
	public final void execute() {
		panel.toggleButton.setEnabled(true);
      WeaponSlotPanel.hideButton(panel.changeButton);
	      panel.refreshButtons();
	}

}
