/*
 * A callback queued after the dialog's slide-in finishes that re-enables the home screen. It keeps
 * a reference to the quest screen.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ShowPanelAction extends CallbackAction {
	
	ShowPanelAction(EverydayQuestScreen screen) {
		this.screen = screen;
	}

	final EverydayQuestScreen screen;

	@Override
	public final void execute() {
		HomeScreen.getInstance().setEnabled(true);
	}
}
