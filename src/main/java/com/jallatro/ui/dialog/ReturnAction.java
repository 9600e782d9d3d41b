/*
 * A callback queued after the exit slide that stops the quest screen through goBack.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ReturnAction extends CallbackAction{

	ReturnAction(EverydayQuestScreen screen){
		this.screen = screen;
	}
	final EverydayQuestScreen screen;

	@Override
	public final void execute() {
		screen.goBack();
	}

	
}
