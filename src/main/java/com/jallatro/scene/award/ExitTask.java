/*
 * Last step of the activity screen's exit sequence, closing it through closeScreen once the slide
 * has finished.
 */
package com.jallatro.scene.award;

import app.action.CallbackAction;

final class ExitTask extends CallbackAction {
	final ActivityScreen owner;
	ExitTask(ActivityScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		owner.closeScreen();
	}
}
