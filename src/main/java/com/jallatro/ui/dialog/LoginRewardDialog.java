/*
 * Daily login reward screen. assignIndex reads the streak day from menu slot 82, lays out seven
 * reward boxes in rows of four and three with connectors between them, and starts a looping bounce
 * on today's box. The claim buttons call claimReward or claimDoubleReward. Each of these adds
 * tickets for rewardAmounts[currentDay], shows a toast, stores the next day and today's date,
 * stops the screen and plays the next task. The double claim pays only when the progress boost
 * flag is set; otherwise it asks whether to open VipDialog, and checkAndClaim repeats the claim
 * after that.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LoginRewardDialog extends Screen {
	public static LoginRewardDialog instance = null;

	private TextSprite background = null;

	private TextSprite title = null;

	private TextSprite leftTopDecor = null;

	private TextSprite rightBottomDecor = null;

	private Button2 getButton = null;

	private TextSprite leftButtonDecor = null;

	private TextSprite rightButtonDecor = null;

	private Button2 doubleGetButton = null;

	private TextSprite doubleLeftDecor = null;

	private TextSprite doubleRightDecor = null;

	/**
	 * One reward box and one connector sprite per day, filled by assignIndex.
	 */
	private LoginAwardItem[] dayBoxes = new LoginAwardItem[7];

	private TextSprite[] connectPoints = new TextSprite[7];

	/**
	 * Zero-based streak day loaded from menu slot 82. It indexes rewardAmounts, dayBoxes and
	 * connectPoints, so it must lie in 0..6.
	 */
	int currentDay = 0;
	/**
	 * Ticket amount per day, indexed by currentDay: the first day pays 3000 and the seventh pays
	 * 50000.
	 */
	final int[] rewardAmounts = new int[] { 3000, 5000, 10000, 20000, 30000,
			40000, 50000 };

	public static LoginRewardDialog getInstance() {
		if (instance == null) {
			instance = new LoginRewardDialog();
		}
		return instance;
	}

	/**
	 * Pays rewardAmounts[currentDay], for example 10000 when currentDay is 2, and records the
	 * claim.
	 */
	final void claimReward() {
		MusicPlayer.playEffect(10);

		GameHub.getInstance().progress.addTickets(
				rewardAmounts[currentDay], "");
		GameHub.getInstance().dialogs.showToast(String.format("获得了%d钞票",
				Integer.valueOf(rewardAmounts[currentDay])));

		// Save the claimed date
		String todayDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		// Stores currentDay + 1, so the next assignIndex highlights the following day; the date
		// string has the form yyyy-MM-dd.
		GameHub.getInstance().menu.putInt(82, currentDay + 1);
		GameHub.getInstance().progress.setLastClaimDate(todayDate);

		// super.stop skips this class's stop override, so the two follow-up calls below repeat
		// what that override would do.
		super.stop();

		GameHub.getInstance().progress.setHintShown(true);
		GameHub.getInstance().progress.playNextTask(1);
	}

	final void claimDoubleReward() {
		MusicPlayer.playEffect(10);

		// Only the boost flag decides. When it is set the amount doubles, so currentDay 2 pays
		// 20000 instead of 10000. The rest of the branch matches claimReward.
		boolean vip = GameHub.getInstance().progress.boostActive;
		if (vip) {
			int reward = rewardAmounts[currentDay] * 2;
			GameHub.getInstance().progress.addTickets(reward, "");
			GameHub.getInstance().dialogs.showToast(String.format(
					"您是VIP，获得了双倍的钞票：%d", reward));

			// Save the claimed date
			String todayDate = new SimpleDateFormat("yyyy-MM-dd")
					.format(new Date());
			GameHub.getInstance().menu.putInt(82, currentDay + 1);
			GameHub.getInstance().progress.setLastClaimDate(todayDate);
			
			super.stop();
			
			GameHub.getInstance().progress.setHintShown(true);
			GameHub.getInstance().progress.playNextTask(1);
		} else {
			// Without the boost, a two-button prompt is shown. Neither listener claims anything,
			// so this dialog stays open and unclaimed until a later claim.
			GameHub.getInstance().dialogs.show(
					"只有vip才能双倍领取\n你现在还是不是vip, 是否购买vip",
					new VipBuyListener(this), new VipCancelListener(this));
		}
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
		// A missing slot gives 0, so a first visit starts at the first day.
		currentDay = GameHub.getInstance().menu.getInt(82, 0);

		// background design
		background = new TextSprite("Common_Dlg_back", 40.0F, 30.0F);
		background.setSizeValues(512.0F, 420.0F);
		background.scaleTo(1.40625F, 1.0F, false);
		addChild(background);

		leftTopDecor = new TextSprite("Common_Dlg_LeftTop", -6.0F, -3.0F);
		background.addChild(leftTopDecor);
		rightBottomDecor = new TextSprite("Common_Dlg_RightBottom", 670.0F,
				372.0F);
		background.addChild(rightBottomDecor);

		// title and decoration
		title = new TextSprite("login_title", 265.0F, 13.0F);
		background.addChild(title);

		// get normal reward button
		getButton = new LoginGetButton(this, "login_get");
		getButton.setHoverText("login_get_pre");
		getButton.setId(index);
		background.addChild(getButton);

		// normal get button decoration
		leftButtonDecor = new TextSprite("login_button_decorate_left", 81.0F,
				387.0F);
		rightButtonDecor = new TextSprite("login_button_decorate_right", 258.0F,
				387.0F);
		background.addChild(leftButtonDecor);
		background.addChild(rightButtonDecor);

		// double reward button
		doubleGetButton = new LoginDoubleGetButton(this, "login_double_get");
		doubleGetButton.setHoverText("login_double_get_pre");
		doubleGetButton.setId(index);
		background.addChild(doubleGetButton);

		// double get button decoration
		doubleLeftDecor = new TextSprite("login_button_decorate_left", 441.0F,
				387.0F);
		doubleRightDecor = new TextSprite("login_button_decorate_right", 630.0F,
				387.0F);
		background.addChild(doubleLeftDecor);
		background.addChild(doubleRightDecor);

		// Each box gets state 0 for days before currentDay, 1 for currentDay and 2 for days after
		// it.
		for (int index = 0; index < 7; index++) {
			// choose award state by current day
			if (index < currentDay) {
				this.dayBoxes[index] = new LoginAwardItem(index,
						this.rewardAmounts[index], 0);
			} else if (index > currentDay) {
				this.dayBoxes[index] = new LoginAwardItem(index,
						this.rewardAmounts[index], 2);
			} else {
				this.dayBoxes[index] = new LoginAwardItem(index,
						this.rewardAmounts[index], 1);
			}
			this.connectPoints[index] = new TextSprite("login_connect_point",
					0.0F, 0.0F);

			// Indices 0 to 3 form the top row at x = 50 + 170·index. Today's box is shifted by
			// (-30, -20), so with currentDay 2 it sits at (360, 41) instead of (390, 61).
			if (index < 4) {
				this.dayBoxes[index].setPosition(50 + index * 170, 61.0F);
				if (index == currentDay)
					this.dayBoxes[index].setPosition(20 + index * 170, 41.0F);
				this.connectPoints[index]
						.setPosition(169 + index * 170, 131.0F);
			} else {
				// Indices 4 to 6 form the second row. For index 5 the box sits at x = 130 + 170 =
				// 300 and its connector at x = 247 + 170 = 417.
				this.dayBoxes[index].setPosition(130 + (index - 4) * 170,
						206.0F);
				if (index == currentDay)
					this.dayBoxes[index].setPosition(100 + (index - 4) * 170,
							186.0F);
				this.connectPoints[index].setPosition(247 + (index - 4) * 170,
						273.0F);
			}

			// no connector after the last item of a row
			if ((3 == index) || (6 == index)) {
				this.connectPoints[index].setVisible(false);
			}

			background.addChild(this.dayBoxes[index]);
			background.addChild(this.connectPoints[index]);
		}

		// 当前天数的停留时间和动画
		CountdownAction startDelay = new CountdownAction(2.0F);
		SequenceAction bounce = new SequenceAction();
		for (int i = 0; i <= 4; i++) {
			// Each pass adds a pair of slides with equal and opposite second offsets, so the box
			// ends where it began. Offsets follow 20·0.9^(2i): 20, 16.2, 13.1, 10.6, 8.6.
			// Durations follow 0.12·0.9^i: 0.12 down to about 0.079.
			bounce.addAction(new SlideAction((float) (Math.pow(0.9F, i) * 0.12F),
					0.0F, (float) (-20.0D * Math.pow(0.9F, i * 2))));
			bounce.addAction(new SlideAction((float) (Math.pow(0.9F, i) * 0.12F),
					0.0F, (float) (20.0D * Math.pow(0.9F, i * 2))));
		}
		bounce.addAction(new CountdownAction(3.0F));
		// A repeat of -1 makes the bounce and its 3-second pause loop; it starts after the
		// 2-second startDelay.
		bounce.setRepeat(-1);
		SequenceAction animation = new SequenceAction(startDelay, bounce);
		// This lookup needs currentDay in 0..6.
		LoginAwardItem itemAtCurrentDay = this.dayBoxes[currentDay];
		ActionManager.getInstance().addAction(itemAtCurrentDay, animation);
	}

	@Override
	public final void stop() {
		// Closing without a claim still marks the hint as shown and plays the next task.
		super.stop();

		GameHub.getInstance().progress.setHintShown(true);
		GameHub.getInstance().progress.playNextTask(1);
	}

	@Override
	public final void stopIfRunning() {
	}

	/**
	 * Used after the VIP flow. It stops VipDialog if it is still running, then re-runs the double
	 * claim, which pays only if the boost flag is now set.
	 */
	public final void checkAndClaim() {
		if (VipDialog.getInstance().isRunning()) {
			VipDialog.getInstance().stop();
		}
		claimDoubleReward();
	}
}
