package com.jallatro.scene.award;

import app.action.CallbackAction;

final class RefreshTask extends CallbackAction {
	final AwardScreen owner;
	RefreshTask(AwardScreen owner) {
		this.owner = owner;
	}
	
	/**
	 * This action callback only hands off to AwardScreen.claimAward.
	 */
	public final void execute() {
		AwardScreen.claimAward(owner);
	}
}
