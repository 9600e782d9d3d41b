/*
 * Loading screen: onEnter builds the backdrop, three result panels, a progress bar with a sliding
 * bullet and a hidden enter button, and sets mode 29. startThreads runs ProgressThread2, which
 * drives setProgress while the mode stays 29, and PreloadThread2. At 100 the bar gives way to the
 * enter button, whose click calls toggleBgm. Sprites are null until onEnter runs, so it must come
 * before setProgress and startThreads.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.Scene;
import game.ui.TextSprite;

public final class LoadingScene extends Scene {
	public static LoadingScene instance = null;

	private TextSprite backdrop = null;
	private TextSprite titleImage = null;
	private TextSprite boxImage = null;

	private LotteryResultPanel leftButton = null;
	private LotteryResultPanel middleButton = null;
	private LotteryResultPanel rightButton = null;

	private TextSprite progressBar = null;
	private AnimatedSprite bulletBar = null;
	private Button2 enterButton = null;
	PulseSprite enterEffect = null;
	float progress = 0;
	private int bgmToggle = 0;

	float progressSpeed = 0;

	Thread progressThread = null;

	Thread loadThread = null;

	public static void refreshArmor() {
	}

	public LoadingScene() {
		register(29);
	}

	/**
	 * Created on the first call and shared afterward.
	 */
	public static LoadingScene getInstance() {
		if (instance == null)
			instance = new LoadingScene();
		return instance;
	}

	/**
	 * Progress below 1 is stored as 1. The bar's x scale is progress/100*2.71 and the bullet moves
	 * to that times 350; for example, 50 gives scale 1.355 and bullet x 474.25.
	 */
	public final void setProgress(float value) {
		progress = (value < 1) ? 1 : value;
		progressBar.scaleTo(progress / 100f * 2.71f, 1, false);
		bulletBar.setPosition(progress / 100f * 2.71f * 350f, 0);
		// Loading finished: swap the progress bar for the enter button
		if (value >= 100) {
			progressBar.setVisible(false);
			bulletBar.setVisible(false);
			enterButton.setVisible(true);
			enterButton.setEnabled(true);
			enterEffect.reset();
			// Sets the cap that ProgressThread2 reads; with progress now at 100, that thread stops
			// advancing.
			GameConfig.currentStage = 100;
		}
	}

	/**
	 * Forwards a gain to the panel created with the same id: 2 is left, 3 is middle, 4 is right;
	 * other ids are ignored.
	 */
	public final void onSupplyChanged(int id, int value) {
		switch (id) {
		case 2:
			leftButton.showGain(id, value);
			break;
		case 3:
			middleButton.showGain(id, value);
			break;
		case 4:
			rightButton.showGain(id, value);
			break;
		}
	}

	@Override
	public final void onEnter() {
		// Stage 0 is the cap ProgressThread2 advances toward, so progress stays put until
		// currentStage is raised.
		GameConfig.currentStage = 0;
		setSizeValues(800, 480);

		progress = 0;

		backdrop = new TextSprite("loading_back", 0, 0);
		backdrop.setSizeValues(512, 480);
		// Stretches the 512-wide backdrop by 800/512 horizontally so it spans the 800-wide scene.
		backdrop.setOffset(800f / 512f, 480f / 480f);
		addChild(backdrop);

		titleImage = new TextSprite("loading_title", 318, 14);
		backdrop.addChild(titleImage);

		boxImage = new TextSprite("loading_box", 94, 84);
		boxImage.setOffset(1.2246f, 1.0f);
		backdrop.addChild(boxImage);

		// Panels get waveSizes in the order 1, 2, 0, so the left panel shows index 1.
		leftButton = new LotteryResultPanel(2, GameConfig.waveSizes[1]);
		leftButton.setPosition(57, 67);
		boxImage.addChild(leftButton);
		middleButton = new LotteryResultPanel(3, GameConfig.waveSizes[2]);
		middleButton.setPosition(239, 67);
		boxImage.addChild(middleButton);
		rightButton = new LotteryResultPanel(4, GameConfig.waveSizes[0]);
		rightButton.setPosition(421, 67);
		boxImage.addChild(rightButton);

		progressBar = new TextSprite("loading_progress", -221, 395);
		progressBar.scaleTo(.1f, .5f ,false);
		backdrop.addChild(progressBar);

		bulletBar = new AnimatedSprite(new String[] { "loading_bullet1", "loading_bullet2" }, 0, 0);
		bulletBar.setSizeValues(136, 52);
		bulletBar.setPosition(53.9f, 0);
		bulletBar.setFrameDuration(.25f);
		progressBar.addChild(bulletBar);

		enterEffect = new PulseSprite("loading_enter", 0, 0);
		enterButton = new EnterButton(this, "");
		enterButton.setHoverText("loading_enter_pre");
		enterButton.setSize(enterEffect.getSize());
		backdrop.addChild(enterButton);
		enterEffect.setSpeed(5);
		enterEffect.setRange(20, 5);
		enterButton.addChild(enterEffect);
		enterEffect.pause();
		enterButton.setVisible(false);
		enterButton.setEnabled(false);

		// Because progress is clamped to 1, this replaces the bar's initial 0.1 by 0.5 scale with
		// 0.0271 by 1.
		setProgress(0);
		progressSpeed = MainLoadingScreen.getInstance().speed / 10.0F;

		GameConfig.gameMode = 29;

		if (GameConfig.newYearEdition) {
			TextSprite left = new TextSprite("NY_decor_lantern_couplet_left", 24, 9);
			addChild(left);
			TextSprite right = new TextSprite("NY_decor_lantern_couplet_right", 707, 9);
			addChild(right);
			TextSprite dog0 = new TextSprite("NY_decor_snowman0", 2, 342);
			dog0.setOffset(0.9141f, 0.8555f);
			addChild(dog0);
			TextSprite dog1 = new TextSprite("NY_decor_snowman1", 696, 342);
			dog1.setOffset(0.9141f, 0.8555f);
			addChild(dog1);
		}

		if (GameHub.getInstance().progress.endlessMode) {
			// Endless play posts category 16 when timed, else 1, with a 1-based label; for
			// example, endlessIndex 0 gives mode_play_1.
			MessagePoster.postEvent(GameHub.getInstance().progress.timedMode ? "16" : "1",
					"mode_play_" + (GameHub.getInstance().progress.endlessIndex + 1), "", "");
		} else {
			// Sent only for a fresh player at level 1 and tier 1 outside endless mode.
			if (!GameHub.getInstance().progress.playedBefore && !GameHub.getInstance().progress.startedBefore
					&& GameHub.getInstance().progress.getLevel() == 1
					&& GameHub.getInstance().progress.getCurrentTier() == 1) {
				MessagePoster.postEvent("6", "FirstPlayGame", "", "");
			}
		}
	}

	public final void startThreads() {
		progressThread = new ProgressThread2(this);
		progressThread.start();

		loadThread = new PreloadThread2(this);
		loadThread.start();
	}

	public final void toggleBgm() {
		MusicPlayer.playEffect(10);
		// Each call alternates between bg1 and bg2, starting with bg1, after the sound effect; the
		// scene switch runs on every call.
		if (bgmToggle == 0) {
			MusicPlayer.playMusic("bg1.ogg");
			bgmToggle = 1;
		} else if (bgmToggle == 1) {
			MusicPlayer.playMusic("bg2.ogg");
			bgmToggle = 0;
		}
		GameHub.getInstance().scene.setScene((byte) 7);
	}
}
