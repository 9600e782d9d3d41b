/*
 * Builds one carousel row from RankingData.entries at the zero-based index it is given: a divider
 * line, the one-based place number, the nickname, and the score with a 分 suffix. The row has a
 * fixed size of 285x38, and row 0 swaps its number for a champion image.
 */
package com.jallatro.ui.util;

import ui.carousel.CarouselItem;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

final class RankRow extends CarouselItem {
	private Label rankBadge = null;

	private Label nameLabel = null;

	private Label scoreLabel = null;

	private TextSprite lineImage = null;

	private TextSprite championBadge = null;

	public RankRow(int paramInt) {
		this.lineImage = new TextSprite("EquipSelect_line1", 0.0F, 35.0F);
		this.lineImage.setScaleX(0.7519531F, false);
		addChild(this.lineImage);
		RankingData localRankingData = RankingManager.getInstance().data;
		// Index 4 shows "5" and 120 points show "120分"; row 0 still creates its "1", then hides it
		// below.
		this.rankBadge = new Label(String.format("%d", Integer.valueOf(paramInt + 1)), new Vec2(25.0F, 12.0F), new Size(12.0F, 16.0F), 4);
		addChild(this.rankBadge);
		if (paramInt == 0) {
			this.championBadge = new TextSprite("Ranking_img_Champion", 13.0F, -35.0F);
			this.lineImage.addChild(this.championBadge);
			this.rankBadge.setVisible(false);
		}
		// entries[paramInt] must already be set, which holds for indices below data.count after a
		// list update.
		this.nameLabel = new Label(localRankingData.entries[paramInt].nickname, new Vec2(90.0F, 12.0F), new Size(100.0F, 16.0F), 4);
		addChild(this.nameLabel);
		this.scoreLabel = new Label(String.format("%d分", Integer.valueOf(localRankingData.entries[paramInt].points)), new Vec2(200.0F, 12.0F), new Size(80.0F, 16.0F), 4);
		addChild(this.scoreLabel);
		setSizeValues(285.0F, 38.0F);
	}
}
