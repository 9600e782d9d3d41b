/*
 * Final step of the reward reveal, hiding the shine sprite and showing the value label that
 * setParams hid.
 */
package com.jallatro.scene.award;

import app.action.CallbackAction;

final class SwitchPanelTask extends CallbackAction {
	final RewardScreen owner;
	SwitchPanelTask(RewardScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		owner.shinePanel.setVisible(false);
		owner.valueLabel.setVisible(true);
	}
}
