/*
 * One 284x22 row of the day-event carousel: an index with a trailing dot, a name and a value in
 * labels at x 30, 103 and 210, a divider line along the bottom, and a highlight background that
 * starts hidden and is toggled by setVisible2.
 */
package com.jallatro.ui.dialog;

import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import ui.carousel.CarouselItem;

final class DayEventRow extends CarouselItem {

	final DayEventDialog owner;

	private TextSprite divider = null;
	private Label indexLabel = null;
	private Label nameLabel = null;
	private Label valueLabel = null;
	private TextSprite background = null;

	/**
	 * The background is added first, so the labels and divider draw over the highlight; for index
	 * 3 the first label reads "3.".
	 */
	public DayEventRow(DayEventDialog dialog, int index, String name, String value) {
		super();
		owner = dialog;
		setSizeValues(284.0f, 22.0f);
		background = new TextSprite("dlg_dayevent_awardbg", -25.0f, -1.0f);
		background.setOffset(1.3f, 0.8f);
		background.setVisible(false);
		addChild(background);
		indexLabel = new Label(String.valueOf(index) + ".", new Vec2(30.0f, 3.0f),
				new Size(100.0f, 16.0f), 4, (byte) 0);
		addChild(indexLabel);
		nameLabel = new Label(name, new Vec2(103.0f, 3.0f),
				new Size(100.0f, 16.0f), 4, (byte) 0);
		addChild(nameLabel);
		valueLabel = new Label(value, new Vec2(210.0f, 3.0f),
				new Size(100.0f, 16.0f), 4, (byte) 0);
		addChild(valueLabel);
		divider = new TextSprite("dlg_dayevent_line", 2.0f, 20.0f);
		addChild(divider);
	}

	// Shows or hides the highlight background of this row
	public final void setVisible2(boolean visible) {
		background.setVisible(visible);
	}
}
