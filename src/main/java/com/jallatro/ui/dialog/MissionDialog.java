/*
 * Mission screen for one page of five missions. showPage records the page and starts the screen.
 * assignIndex then builds the page title, five MissionBox items for mission ids page*5 to
 * page*5+4, a star progress bar with three prize markers, a progress label and a close button.
 * Progress is the page's summed stars out of 15; each marker is reached once that sum meets its
 * checkpoint, and it also carries whether its reward was already taken. Closing through the button
 * or through stopIfRunning clears MissionPage's pending-reward flag, posting a close event only
 * when the flag was set.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

public final class MissionDialog extends Screen {
	public static MissionDialog instance = null;

	private TextSprite background = null;

	private TextSprite background1 = null;

	private Button2 closeButton = null;

	private TextSprite pageTitle = null;

	private MissionBox[] missionItems = new MissionBox[5];

	private Widget progressGroup = null;

	private TextSprite progressBar = null;

	private MissionPrizeView[] stars = new MissionPrizeView[3];

	private Label tipLabel = null;

	/**
	 * Page whose missions and stars are shown; it is read throughout assignIndex.
	 */
	private int page = 0;

	private final int itemsPerPage = 5;

	public MissionDialog() {
	}

	public static MissionDialog getInstance() {
		if (instance == null) {
			instance = new MissionDialog();
		}
		return instance;
	}

	/**
	 * Sets the page read by assignIndex, then starts the screen, so the page must be chosen before
	 * the screen runs.
	 */
	public final void showPage(int pageIndex) {
		this.page = pageIndex;
		super.start();
	}

	@Override
	public final void update(long dt, Object surface) {
		SpriteDrawer.drawSized((FrameBuffer) surface,
				"grey", 0, 0, 800, 480, 0xff);
		super.update(dt, surface);
	}

	@Override
	public final void assignIndex() {
		super.assignIndex();
		setSizeValues(800 + 10.0f, 480 + 10.0f);

		// page background design
		background = new TextSprite("dlg_mission_back", 0.0F, 115.0F);
		addChild(background);
		background1 = new TextSprite("dlg_mission_back1", 512.0F, 0.0F);
		background.addChild(background1);

		// page title
		pageTitle = new TextSprite("Mission_Page_" + this.page, 310.0F, 12.0F);
		background.addChild(pageTitle);

		// mission item
		for (int index = 0; index < 5; index++) {
			// Mission ids run page*5 + index, so page 2 shows ids 10 to 14, placed at x = 70, 204,
			// 338, 472 and 606.
			missionItems[index] = new MissionBox(page * 5 + index, this.index);
			missionItems[index].setPosition(index * 134 + 70, 69.0f);
			background.addChild(missionItems[index]);
		}

		// stars progress bar and star state design
		this.progressGroup = new Widget();
		progressGroup.setPosition(153.0F, 272.0F);

		progressBar = new TextSprite("dlg_mission_progress", 0.0F, 0.0F);
		// The group takes the bar's full size before the bar is scaled, so the star markers below
		// are placed against the unscaled width.
		this.progressGroup.setSize(progressBar.getSize());
		background.addChild(progressGroup);

		progressGroup.addChild(progressBar);

		int earned = GameHub.getInstance().progress.sumGroupStars(page);
		// Must hold at least three entries, one per star.
		boolean[] rewardTaken = GameHub.getInstance().progress
				.getUnlockedSkills(page);
		for (int star = 0; star < 3; star++) {
			// A star counts as reached once the page's summed stars meet
			// GameConfig.checkpoints[star].
			boolean reached = earned >= GameConfig.checkpoints[star];

			stars[star] = new MissionPrizeView(page, star,
					index, reached, rewardTaken[star]);

			// Marker x is 32.333·spawnWaves[page][star] - 20, so a value of 3 places it at about
			// 77. spawnWaves[page] needs at least three entries.
			stars[star].setPosition(
					32.333333F * GameConfig.spawnWaves[page][star] - 20.0F,
					-7.0F);
			progressGroup.addChild(stars[star]);
		}

		// set progress bar
		float ratio = earned * 100.0F / 15.0F;
		if (ratio < 0.0F)
			ratio = 0.0F;
		else if (ratio > 100.0F)
			ratio = 100.0F;
		progressBar.setScaleX(ratio / 100.0F, false);

		// Shows the unclamped sum out of 15, so the text can exceed 15 while the bar stays full.
		this.tipLabel = new Label("(已达成：" + GameHub.getInstance().progress.sumGroupStars(page) + "/"
				+ 15 + ")", new Vec2(683.0F, 281.0F), new Size(200.0F, 14.0F), 6);

		background.addChild(this.tipLabel);

		Label difficultyInfo = new Label("本区满难度奖励", new Vec2(10.0F,
				235.0F), new Size(200.0F, 16.0F), 6);
		background.addChild(difficultyInfo);

		// close button
		closeButton = new MissionCloseButton(this, "dlg_mission_close");
		closeButton.setHoverText("dlg_mission_close_pre");
		// Enlarges the clickable area beyond the button texture.
		closeButton.setHitArea(new Rect2(-30.0F, -30.0F, 100.0F, 90.0F));
		closeButton.setId(index);
		background.addChild(closeButton);

		// holiday decoration
		if (GameConfig.newYearEdition) {
			TextSprite decor0_lantern_left = new TextSprite(
					"NY_decor_lantern_couplet_left", 0.0F, 38.0F);
			decor0_lantern_left.setOffset(0.6171F, 0.5507F);
			background.addChild(decor0_lantern_left);
			TextSprite decor0_lantern_right = new TextSprite(
					"NY_decor_lantern_couplet_right", 752.0F, 38.0F);
			decor0_lantern_right.setOffset(0.6171F, 0.5507F);
			background.addChild(decor0_lantern_right);

			TextSprite decor0_snowman0 = new TextSprite(
					"NY_decor_snowman0", 640.0F, -91.0F);
			decor0_snowman0.setOffset(0.6328F, 0.6523F);
			background.addChild(decor0_snowman0);
			TextSprite decor0_snowman1 = new TextSprite(
					"NY_decor_snowman1", 699.0F, -91.0F);
			decor0_snowman1.setOffset(0.6328F, 0.6523F);
			background.addChild(decor0_snowman1);

			TextSprite decor_snow2 = new TextSprite(
					"NY_decor_snow2", 28.0F, -12.0F);
			background.addChild(decor_snow2);
			TextSprite decor_snow4 = new TextSprite(
					"NY_decor_snow4", 115.0F, -12.0F);
			background.addChild(decor_snow4);

			TextSprite decor_snow0 = new TextSprite(
					"NY_decor_snow0", 633.0F, -12.0F);
			background.addChild(decor_snow0);

			TextSprite decor_snow3 = new TextSprite(
					"NY_decor_snow3", 696.0F, -12.0F);
			background.addChild(decor_snow3);

			TextSprite decor_snow_cracker = new TextSprite(
					"NY_decor_snowcracker", 31.0F, -65.0F);
			background.addChild(decor_snow_cracker);
		}
	}

	@Override
	public final void stopIfRunning() {
		// Same flag handling as MissionCloseButton, so closing from outside still clears a pending
		// reward and posts one close event.
		if (MissionPage.getInstance().isRewardPending()) {
			MissionPage.getInstance().setRewardPending(false);
			MessagePoster.postEvent("6", "Btn_CloseMission", "", "");
		}
		super.stopIfRunning();
	}
}
