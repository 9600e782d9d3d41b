/*
 * Clicking opens dialog page 2 through GameHub, with no sound effect and no change to panel state.
 */
package com.jallatro.pk;

import com.jallatro.app.GameHub;
import game.ui.Button2;

final class RuleButton extends Button2 {
	final PkPanel owner;

	RuleButton(PkPanel owner, String id) {
		super(id, 460, -14);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		GameHub.getInstance().dialogs.openPage(2);
		return true;
	}
}
