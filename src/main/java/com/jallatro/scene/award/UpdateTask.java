/*
 * Action callback that stops the award screen owning it when its sequence reaches this step.
 */
package com.jallatro.scene.award;

import app.action.CallbackAction;

final class UpdateTask extends CallbackAction {
	final AwardScreen owner;
	UpdateTask(AwardScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		owner.stop();
	}
}
