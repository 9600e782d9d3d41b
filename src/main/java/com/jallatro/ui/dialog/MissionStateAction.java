/*
 * Callback ending MissionPage's exit slide, so restoreState switches scenes only after the slide.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class MissionStateAction extends CallbackAction {
	
	final MissionPage page;

	/**
	 * @param page 绑定的页面
	 */
	MissionStateAction(MissionPage page) {
		this.page = page;
	}

	@Override
	public final void execute() {
		page.restoreState();
	}
}
