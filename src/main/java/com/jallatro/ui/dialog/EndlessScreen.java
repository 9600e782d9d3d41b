/*
 * Popup screen for an endless-mode reward tied to a level: it draws a grey overlay, shows
 * level-specific text, and offers a claim button and a close button. Several paths close it and
 * call MissionPage.selectPrize(level): a matching selection, owning gun 9, or buying gun 9 for
 * 760000 through progress. Every method here that calls super.stop() then unpauses GameHub effects
 * when SceneManager has no entries left.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.SceneManager;
import game.ui.TextSprite;

public final class EndlessScreen extends Screen {

	public static EndlessScreen instance = null;

	public static EndlessScreen getInstance() {
		if (instance == null) {
			instance = new EndlessScreen();
		}
		return instance;
	}

	/**
	 * Marks pending action 18 before charging 760000 through addTickets; on success it unlocks and
	 * equips (3, 9), closes, clears the pending action to -1 and, in game mode 3, selects the
	 * prize. If addTickets returns false, the pending action stays at 18.
	 */
	protected final void redeemReward() {
		RechargeManager.setPendingAction(18);
		if (GameHub.getInstance().progress.addTickets(-760000,
				MessagePoster.gunNames[9])) {
			GameHub.getInstance().progress.unlock(3, 9);
			GameHub.getInstance().progress.equip(3, 9);
			super.stop();
			if (SceneManager.getInstance().size() == 0) {
				GameHub.getInstance().effects.setPaused(false);
			}
			RechargeManager.setPendingAction(-1);
			if (GameConfig.gameMode == 3) {
				MissionPage.getInstance().selectPrize(level);
			}
		}
	}

	private TextSprite background = null;
	private TextSprite rightBackground = null;
	private Button2 claimButton = null;
	private Button2 closeButton = null;

	/**
	 * Level index used for the text sprite name, the MissionConfig.costs lookup, the selected
	 * prize and the event suffix level + 1.
	 */
	int level = 0;

	/**
	 * assignIndex reads level, so it has to be set before the layout is built.
	 */
	public final void setLevel(int i) {
		level = i;
		super.start();
	}

	@Override
	public final void update(long l, Object object) {
		SpriteDrawer.drawSized((FrameBuffer) object, "grey", 0, 0, 800, 480, 255);
		super.update(l, object);
	}

	@Override
	public final void assignIndex() {
		super.assignIndex();
		setSizeValues(850.0f, 500.0f);
		background = new TextSprite("dlg_endless_bg0", 125.0f, 64.0f);
		addChild(background);
		rightBackground = new TextSprite("dlg_endless_bg1", 512.0f, 0.0f);
		background.addChild(rightBackground);
		// The text sprite moves left as level grows: level 0 gives x 262, level 3 gives 262 - 9 =
		// 253.
		background.addChild(new TextSprite("dlg_endless_text" + level,
				262 - level * level, 44.0f));
		claimButton = new TryButton(this, "Common_Btn");
		claimButton.setHoverText("Common_Btn_pre");
		// Both buttons get this screen's index as their id.
		claimButton.setId(index);
		background.addChild(claimButton);
		claimButton.addChild(new TextSprite("Common_btnText_Get", 60.0f, 20.0f));
		closeButton = new EndlessCloseButton(this, "Common_close_pre");
		closeButton.setHoverText("Common_close");
		closeButton.setId(index);
		background.addChild(closeButton);
	}

	public final void handleSelection(int selection) {
		// Closes only when selection equals the cost configured for the current level; any other
		// value does nothing.
		if (selection == MissionConfig.costs[level]) {
			super.stop();
			if (SceneManager.getInstance().size() == 0) {
				GameHub.getInstance().effects.setPaused(false);
			}
			MissionPage.getInstance().selectPrize(level);
		}
	}

	/**
	 * Effects are unpaused only when SceneManager has no entries left, so closing over another
	 * open screen keeps them paused.
	 */
	@Override
	public final void stop() {
		super.stop();
		if (SceneManager.getInstance().size() == 0) {
			GameHub.getInstance().effects.setPaused(false);
		}
	}

	/**
	 * In game mode 3 the close event is posted before the base stopIfRunning runs.
	 */
	@Override
	public final void stopIfRunning() {
		if (GameConfig.gameMode == 3) {
			MessagePoster.postEvent("6", "btn_wujin_Close" + (level + 1), "", "");
		}
		super.stopIfRunning();
	}

	/**
	 * Unlike redeemReward, this checks getMoney first and never sets pending action 18; with
	 * 759999 it returns without calling addTickets.
	 */
	public final void tryRedeemReward() {
		if (GameHub.getInstance().progress.getMoney() >= 760000) {
			if (GameHub.getInstance().progress.addTickets(-760000, MessagePoster.gunNames[9])) {
				GameHub.getInstance().progress.unlock(3, 9);
				GameHub.getInstance().progress.equip(3, 9);
				super.stop();
				if (SceneManager.getInstance().size() == 0) {
					GameHub.getInstance().effects.setPaused(false);
				}
				RechargeManager.setPendingAction(-1);
				if (GameConfig.gameMode == 3) {
					MissionPage.getInstance().selectPrize(level);
				}
			}
		}
	}

	public final void collectBonus() {
		// Closes and selects the prize only when gun 9 is owned (state 0).
		if (GameHub.getInstance().progress.getWeaponState(9) == 0) {
			super.stop();
			if (SceneManager.getInstance().size() == 0) {
				GameHub.getInstance().effects.setPaused(false);
			}
			MissionPage.getInstance().selectPrize(level);
		}
	}
}
