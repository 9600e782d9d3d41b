/*
 * Callback that, when it runs, switches the scene to the owner's nextScene, reading that value at
 * execution time rather than at construction.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import app.action.CallbackAction;

final class MissionRewardAction extends CallbackAction {
	
	final HomeScreen owner;

	/**
	 * @param owner 绑定的场景
	 */
	MissionRewardAction(HomeScreen owner) {
		this.owner = owner;
	}
	/**
	 * 切换到上级记录的场景
	 */
	@Override
	public final void execute() {
		GameHub.getInstance().scene.setScene(owner.nextScene);
	}
}
