/*
 * In-game pause overlay. It draws a grey layer and hosts four buttons made from PauseGameButton,
 * ReturnButton, StartButton and RankButton; the RankButton carries an animated offer icon.
 * quitLevel stops the overlay, sets the effects pause flag, reports either the play-time bucket of
 * an endless run or the abandoned level, saves round stats and switches scene. stopIfRunning and
 * PauseGameButton instead close the overlay and clear the pause flag.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.core.GameScene;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Screen;

public final class PauseDialog extends Screen {
	public static PauseDialog instance = null;

	private Button2 homeButton = null;
	private AnimatedSprite icon = null;
	private Button2 gameButton = null;
	private Button2 helpButton = null;
	private Button2 baseButton = null;

	public static PauseDialog getInstance() {
		if (instance == null) {
			instance = new PauseDialog();
		}
		return instance;
	}

	// reports play statistics, then leaves the running level
	final void quitLevel() {
		MusicPlayer.playEffect(10);
		stop();
		// Stops the overlay first, then sets the effects pause flag, which stays set during the
		// scene switch below.
		GameHub.getInstance().effects.setPaused(true);
		if (GameHub.getInstance().progress.endlessMode) {
			int playSeconds = GameHub.getInstance().progress.elapsedSeconds;
			boolean cleared = GameHub.getInstance().progress.cleared;
			// Endless runs report a duration bucket. For example, 250 seconds falls under 300 and
			// posts play_time_4-5, and 3600 seconds or more posts play_time_61.
			if (playSeconds < 60) {
				MessagePoster.postEvent("1", "play_time_0-1", "", "");
			} else if (playSeconds < 120) {
				MessagePoster.postEvent("1", "play_time_1-2", "", "");
			} else if (playSeconds < 180) {
				MessagePoster.postEvent("1", "play_time_2-3", "", "");
			} else if (playSeconds < 240) {
				MessagePoster.postEvent("1", "play_time_3-4", "", "");
			} else if (playSeconds < 300) {
				MessagePoster.postEvent("1", "play_time_4-5", "", "");
			} else if (playSeconds < 360) {
				MessagePoster.postEvent("1", "play_time_5-6", "", "");
			} else if (playSeconds < 420) {
				MessagePoster.postEvent("1", "play_time_6-7", "", "");
			} else if (playSeconds < 600) {
				MessagePoster.postEvent("1", "play_time_7-10", "", "");
			} else if (playSeconds < 900) {
				MessagePoster.postEvent("1", "play_time_10-15", "", "");
			} else if (playSeconds < 1200) {
				MessagePoster.postEvent("1", "play_time_15-20", "", "");
			} else if (playSeconds < 1800) {
				MessagePoster.postEvent("1", "play_time_20-30", "", "");
			} else if (playSeconds < 3600) {
				MessagePoster.postEvent("1", "play_time_30-60", "", "");
			} else {
				MessagePoster.postEvent("1", "play_time_61", "", "");
			}
		} else {
			// Mode 0 posts two events: one under category 10 with the bare level number, and one
			// under category 4 with its prefix.
			int mode = GameHub.getInstance().progress.getGameMode();
			if (mode == 0) {
				MessagePoster.postEvent("10", "" + GameHub.getInstance().progress.getLevel(), "", "1");
			}
			if (mode == 3) {
				// Mode 3 uses prefix 2. Every other mode indexes difficultyPrefixes directly, so it
				// needs an entry for each mode.
				MessagePoster.postEvent("9", MessagePoster.difficultyPrefixes[2] + GameHub.getInstance().progress.getLevel(), "", "1");
			} else {
				MessagePoster.postEvent("4", MessagePoster.difficultyPrefixes[mode] + GameHub.getInstance().progress.getLevel(), "", "1");
			}
		}
		// Both branches save round stats. Normal levels go to scene 4, post the give-up event and
		// send message 203; special or endless runs go to scene 23.
		if (!GameHub.getInstance().progress.isSpecialMode && !GameHub.getInstance().progress.endlessMode) {
			GameHub.getInstance().progress.saveRoundStats();
			GameHub.getInstance().scene.setScene((byte) 4);
			MessagePoster.postEvent("6", "btn_giveup", "", "");
			GameHub.sendMessage(203);
		} else {
			GameHub.getInstance().progress.saveRoundStats();
			GameHub.getInstance().scene.setScene((byte) 23);
		}
	}

	@Override
	public final void update(long dt, Object surface) {
		// In help mode, neither the grey layer nor the screen's own update runs.
		if(!GameScene.helpMode)
		{
		SpriteDrawer.drawSized((FrameBuffer)surface, "grey", 0, 0, 800, 480, 0xff);
		super.update(dt, surface);
		}
	}

	@Override
	public final void assignIndex() {
		super.assignIndex();
		// Unlike the other dialogs, this one is sized to exactly 800x480 with no extra margin.
		setSizeValues(800 + 0, 480+ 0);

		gameButton = new PauseGameButton(this, "pause_btn_game");
		gameButton.setHoverText("pause_btn_game_pre");
		gameButton.setId(this.index);
		addChild(gameButton);

		helpButton = new ReturnButton(this, "pause_btn_help");
		helpButton.setHoverText("pause_btn_help_pre");
		helpButton.setId(this.index);
		addChild(helpButton);

		baseButton = new StartButton(this, "pause_btn_base");
		baseButton.setHoverText("pause_btn_base_pre");
		baseButton.setId(this.index);
		addChild(baseButton);

		// Has no texture of its own; its size is set by hand and the animated icon supplies the
		// visuals.
		homeButton = new RankButton(this, "");
		homeButton.setSizeValues(100, 87);
		homeButton.setId(this.index);
		addChild(homeButton);
		icon = new AnimatedSprite(GameConfig.specialOfferIds, 0, 0);
		icon.setOffset(0.85f, 0.85f);
		icon.setFrameDuration(0.08f);
		homeButton.addChild(icon);

		updateIcon();
	}

	/**
	 * Category 0 keeps the special-offer animation. Any other value disables and hides the button,
	 * and nothing here shows it again.
	 */
	public final void updateIcon() {
		// Before assignIndex runs, homeButton is null and the call does nothing.
		if (homeButton != null) {
			switch (GameHub.getInstance().progress.checkPopupCategory()) {
			case 0:
				icon.setFrames(GameConfig.specialOfferIds);
				break;
			default:
				homeButton.setEnabled(false);
				homeButton.setVisible(false);
				break;
			}
		}
	}

	@Override
	public final void stopIfRunning() {
		// A second call does nothing, so the sound and the unpause happen only while the overlay
		// is running.
		if (isRunning()) {
			MusicPlayer.playEffect(10);
			super.stop();
			GameHub.getInstance().effects.setPaused(false);
		}
	}
}
