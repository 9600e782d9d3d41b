/*
 * Button at (300, 410) that hands each click to the handler given through setListener; canClick
 * throws a NullPointerException if no handler was set.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;
import game.ui.ButtonHandler;

final class CloseButton extends Button2 {

	final DayEventDialog owner;
	private ButtonHandler handler = null;

	CloseButton(DayEventDialog dialog, String text) {
		super(text, 300.0f, 410.0f);
		owner = dialog;
	}

	@Override
	public final void setListener(ButtonHandler listener) {
		handler = listener;
	}

	@Override
	public final boolean canClick() {
		handler.onClick();
		return true;
	}
}
