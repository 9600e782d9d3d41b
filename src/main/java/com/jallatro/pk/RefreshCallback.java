/*
 * Runs after a tab button's left-frame slide-out. It reloads ranks for owner.currentTab, clears
 * the ActionManager, then queues slides moving the left and right frames back to (10, 60) and
 * (350, 60).
 */
package com.jallatro.pk;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.LazySlideAction;

final class RefreshCallback extends CallbackAction {
	final PkPanel owner;

	RefreshCallback(PkPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void execute() {
		owner.refreshRanks(owner.currentTab);
		ActionManager.getInstance().clear();
		LazySlideAction action = new LazySlideAction(owner.scale, 10, 60);
		ActionManager.getInstance().addAction(owner.leftFrame, action);
		action = new LazySlideAction(owner.scale, 350, 60);
		ActionManager.getInstance().addAction(owner.rightFrame, action);
	}
}
