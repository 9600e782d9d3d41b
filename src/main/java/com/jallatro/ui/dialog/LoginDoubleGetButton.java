/*
 * Double-reward button of the login reward dialog at (460, 352). A click hands off to
 * claimDoubleReward, which checks the player's boost flag.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class LoginDoubleGetButton extends Button2 {
	final LoginRewardDialog owner;

	LoginDoubleGetButton(LoginRewardDialog loginRewardDialog,
			String thumbTextureName) {
		super(thumbTextureName, 460.0f, 352.0f);

		owner = loginRewardDialog;
	}

	@Override
	public final boolean canClick() {
		this.owner.claimDoubleReward();

		return true;
	}
}
