/*
 * Enter button of the loading scene; a click calls the owner's toggleBgm, hides its pulsing enter
 * effect and allows the click.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class EnterButton extends Button2 {
	final LoadingScene owner;

	EnterButton(LoadingScene instance, String text) {
		super(text, 285, 383);
		owner = instance;
	}

	@Override
	public final boolean canClick() {
		LoadingScene instance = owner;
		instance.toggleBgm();
		owner.enterEffect.setVisible(false);
		return true;
	}
}
