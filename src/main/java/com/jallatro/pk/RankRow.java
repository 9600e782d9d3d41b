/*
 * One line in the rank-name carousel; its label text comes from PkManager.getRankName at the row's
 * index.
 */
package com.jallatro.pk;

import ui.carousel.CarouselItem;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

final class RankRow extends CarouselItem {
	private TextSprite barPanel = null;
	private Label rankLabel = null;

	public RankRow(int index) {
		setSizeValues(300, 30);
		// every other row gets a background bar
		if (index%2 == 0) {
			barPanel = new TextSprite("pk_frame_left_bar", 5, -2);
			barPanel.scaleTo(0.95f, 1.0f, false);
			addChild(barPanel);
		}
		rankLabel = new Label(PkManager.getInstance().getRankName(index), new Vec2(20,
				4), new Size(100, 16), 6);
		addChild(rankLabel);
	}
}
