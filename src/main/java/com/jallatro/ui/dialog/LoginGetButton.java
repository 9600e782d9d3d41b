/*
 * Normal claim button of the login reward dialog at (100, 352). A click calls claimReward for the
 * current day's amount.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class LoginGetButton extends Button2 {
	final LoginRewardDialog owner;

	LoginGetButton(LoginRewardDialog l, String thumbTextureName) {
		super(thumbTextureName, 100.0f, 352.0f);

		this.owner = l;
	}

	@Override
	public final boolean canClick() {
		this.owner.claimReward();

		return true;
	}
}
