/*
 * Callback that hides and disables the panel's repair button; toggleOpen queues it as the last
 * step of that button's closing sequence.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideRepairAction extends CallbackAction {

	final WeaponSlotPanel panel;
	
	HideRepairAction(WeaponSlotPanel panel)
	{
		super();
		this.panel = panel;
	}
	
	 @Override
	 public final void execute() {
         WeaponSlotPanel.hideButton(panel.repairButton);
     }

}
