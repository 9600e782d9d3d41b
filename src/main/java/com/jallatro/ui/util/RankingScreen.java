/*
 * Full-screen ranking list, reached as a lazily created singleton. assignIndex lays out the
 * backgrounds, the start and exit buttons, and a carousel with one RankRow for each entry counted
 * in RankingManager's data at that moment. update paints a grey backdrop, sets the scroll arrows
 * from the carousel position, then lets the base Screen update. This class adds rows only in
 * assignIndex.
 */
package com.jallatro.ui.util;

import com.threed.jpct.FrameBuffer;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import ui.carousel.Carousel;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

public final class RankingScreen extends Screen {
	public static RankingScreen instance = null;

	private TextSprite bgOne = null;

	private TextSprite bgTwo = null;

	private Button2 startButton = null;

	private Button2 exitButton = null;

	private TextSprite upArrow = null;

	private TextSprite downArrow = null;

	private Carousel rankList = null;

	public static RankingScreen getInstance() {
		if (instance == null) {
			instance = new RankingScreen();
		}
		return instance;
	}

	@Override
	public final void update(long paramLong, Object paramObject) {
		// The grey fill covers the full 800x480 area at alpha 255 before super.update runs.
		SpriteDrawer.drawSized((FrameBuffer) paramObject, "grey", 0, 0, 800,
				480, 255);
		// Scroll arrows only matter when more than seven rows exist
		if (this.rankList.items.size() > 7) {
			// With 20 rows, nearest index 0 shows only the down arrow, index 13 or more only the
			// up arrow, and anything in between both; with seven or fewer rows, both arrows keep
			// the hidden state set in assignIndex.
			if (this.rankList.findNearestIndex() == 0) {
				this.upArrow.setVisible(false);
				this.downArrow.setVisible(true);
			} else if (this.rankList.findNearestIndex() >= this.rankList.items
					.size() - 7) {
				this.upArrow.setVisible(true);
				this.downArrow.setVisible(false);
			} else {
				this.upArrow.setVisible(true);
				this.downArrow.setVisible(true);
			}
		}
		super.update(paramLong, paramObject);
	}

	@Override
	public final void assignIndex() {
		setSizeValues(800.0F, 480.0F);
		super.assignIndex();
		bgOne = new TextSprite("Ranking_bg1", 60.0F, 10.0F);
		addChild(bgOne);
		bgTwo = new TextSprite("Ranking_bg2", 512.0F, 0.0F);
		bgOne.addChild(bgTwo);
		this.startButton = new RankingStartButton(this,
				"Ranking_btn_Start");
		this.startButton.setHoverText("Ranking_btn_Start_higtlight");
		this.startButton.setId(this.index);
		bgOne.addChild(this.startButton);
		this.exitButton = new RankingExitButton(this, "exit");
		this.exitButton.setHoverText("exit2");
		bgOne.addChild(this.exitButton);
		this.exitButton.setId(this.index);
		this.rankList = new Carousel(285.0F, 265.0F, 1);
		this.rankList.setPosition(80.0F, 75.0F);
		this.rankList.setOverscroll(false);
		this.rankList.disableFriction();
		this.rankList.configure(50.0F, 5.0F, 50.0F, 10.0F);
		addChild(this.rankList);
		// Builds rows 0 to count-1, so when no list has been read yet (count 0) the carousel stays
		// empty.
		for (int i = 0; i < RankingManager.getInstance().data.count; i++) {
			RankRow localRankRow = new RankRow(i);
			this.rankList.addItem(localRankRow);
		}
		// The arrows are children of the carousel, so their offsets, just above and below its
		// 265-high frame, are relative to it.
		this.upArrow = new TextSprite("Ranking_img_Up", 173.0F, -14.0F);
		this.upArrow.setVisible(false);
		this.rankList.addChild(this.upArrow);
		this.downArrow = new TextSprite("Ranking_img_Down", 173.0F, 271.0F);
		this.downArrow.setVisible(false);
		this.rankList.addChild(this.downArrow);
	}

	@Override
	public final void stopIfRunning() {
		MusicPlayer.playEffect(10);
		stop();
	}
}
