/*
 * Runs the home (base) scene, registered under id 4 and used as a lazily created singleton. Each
 * onEnter builds the whole layout: title bar, a left frame with the VIP button, and a right frame
 * with ranking-match data or the mission panel. It also adds weapon and armor panels, bottom-frame
 * buttons and a start button, then slides them on screen. The screen stays disabled until the
 * start button's slide sequence ends. Child buttons call the static helpers, which play the click
 * effect and open a dialog or scene. goBack and setExitMode choose nextScene, and
 * playExitAnimation slides everything off screen before MissionRewardAction runs.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.util.RankingManager;
import com.jallatro.ui.util.RankingScreen;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Rect2;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class HomeScreen extends Scene
{
	/**
	 * Created on the first call, and the same object is returned after that. Its children are
	 * rebuilt on each onEnter, not here.
	 */
	public static HomeScreen getInstance()
	{
		if (instance == null)
		{
			HomeScreen home = new HomeScreen();
			instance = home;
		}
		return HomeScreen.instance;
	}

	// Helpers used by the screen's buttons and actions
	static byte setExitMode(HomeScreen screen)
	{
		// Sets nextScene to 32 and also returns 32, so a caller can use the assignment as a value.
		screen.nextScene = 32;
		return 32;
	}

	/**
	 * Calls checkAchievements first so the flags are current. A value of 1 means claimable, and
	 * the claim buttons set it to 2. If any of the nine flags is 1, the everyday quest screen is
	 * opened as a side effect and true is returned.
	 */
	public static boolean hasUnclaimedReward()
	{
		GameHub hub = GameHub.getInstance();
		PlayerState state = hub.progress;
		state.checkAchievements();
		boolean found = false;
		if (state.achievement2 == 1
			|| state.achievement3 == 1
			|| state.achievement4 == 1
			|| state.achievement5 == 1
			|| state.achievement6 == 1
			|| state.achievement7 == 1
			|| state.achievement8 == 1
			|| state.achievement9 == 1
			|| state.achievement1 == 1)
		{
			EverydayQuestScreen.getInstance().start();
			found = true;
		}
		return found;
	}

	/**
	 * Resets the current stage to 0. It switches to scene 19 only when no mission is unfinished
	 * and tryStage(16) succeeds; otherwise the home screen stays.
	 */
	public static void startBattle()
	{
		MusicPlayer.playEffect(10);
		GameConfig.currentStage = 0;
		if (!GameHub.getInstance().progress.hasUnfinishedMission() && GameHub.getInstance().gameLoader.tryStage(16))
		{
			SceneManager.setScene((byte)19);
		}
	}

	public static void showRewardDialog()
	{
		// Same spawner gate as startBattle, without the unfinished-mission check.
		if (GameHub.getInstance().gameLoader.tryStage(16))
		{
			SceneManager.setScene((byte)19);
		}
	}

	static void openPopup()
	{
		MusicPlayer.playEffect(10);
		VipDialog.getInstance().start();
	}

	static void showPanel()
	{
		MusicPlayer.playEffect(10);
		GameHub.getInstance().dialogs.showNameInput();
	}

	/**
	 * Refreshes achievement flags before opening, so the quest screen shows up-to-date claim
	 * states.
	 */
	static void openEverydayQuest()
	{
		MusicPlayer.playEffect(10);
		GameHub.getInstance().progress.checkAchievements();
		EverydayQuestScreen.getInstance().start();
	}

	static void openRanking()
	{
		MusicPlayer.playEffect(10);
		RankingScreen.getInstance().start();
	}

	static void openMatchInfo()
	{
		MusicPlayer.playEffect(10);
		// makes sure the ranking manager exists
		RankingManager.getInstance();
		GameHub.getInstance().dialogs.openPage(0);
	}

	public HomeScreen()
	{
		this.register(4);
	}

	/**
	 * Fills rightFrame with the mission title, up to three stars, up to three objective lines and,
	 * outside timed mode, two reward rows.
	 */
	private void buildMissionPanel()
	{
		GameHub hub = GameHub.getInstance();
		int i2;
		if (hub.progress.timedMode)
		{
			Label title = new Label("每日挑战", new Vec2(465.0f, 21.0f), new Size(200.0f, 15.0f), 44, (byte)0);
			rightFrame.addChild(title);
		}
		else
		{
			Label title = new Label("任务：" + hub.progress.getStageName(), new Vec2(405.0f, 21.0f), new Size(200.0f, 15.0f), 44);
			rightFrame.addChild(title);
		}
		int starCount = hub.progress.getStarCount();
		// Filled stars come first, then dark ones up to three. With starCount 2, filled stars sit
		// at x 427 and 457 and a dark star at 487.
		for (int i = 0; i < starCount; i++)
		{
			TextSprite star = new TextSprite("Mission_star", i * 30 + 665 - 238, 43.0f);
			rightFrame.addChild(star);
		}
		for (i2 = starCount; i2 < 3; i2++)
		{
			TextSprite star = new TextSprite("Mission_star_dark", i2 * 30 + 665 - 238, 43.0f);
			rightFrame.addChild(star);
		}
		Label objLabel = new Label("任务要求", new Vec2(427.0f, 80.0f), new Size(200.0f, 16.0f), 44);
		rightFrame.addChild(objLabel);
		String[] objectives = hub.progress.getMissionDescriptions();
		// Shows at most three objectives, spaced 25 px apart at y 105, 130 and 155.
		for (int i = 0; i < Math.min(3, objectives.length); i++)
		{
			Label desc = new Label(objectives[i], new Vec2(387.0f, i * 25 + 105), new Size(200.0f, 14.0f), 44);
			rightFrame.addChild(desc);
		}
		if (!hub.progress.timedMode)
		{
			Label rewardLabel = new Label("任务奖励", new Vec2(427.0f, 192.0f), new Size(200.0f, 16.0f), 44);
			rightFrame.addChild(rewardLabel);
			// Each reward row is read as [item id, amount]. Only rows 0 and 1 are used, so the
			// table must have at least two rows.
			int[][] rewards = hub.progress.getRewardTable();
			for (i2 = 0; i2 < 2; i2++)
			{
				String iconName = PlayerState.getItemIconName(rewards[i2][0]);
				TextSprite icon = new TextSprite(iconName, 427.0f, i2 * 30 + 220);
				rightFrame.addChild(icon);
				Label amountLabel = new Label("X" + rewards[i2][1], new Vec2(35.0f, 10.0f), new Size(200.0f, 16.0f), 44);
				icon.addChild(amountLabel);
			}
			// Copies the two displayed reward amounts into the progress state.
			hub.progress.bonusA = rewards[0][1];
			hub.progress.bonusB = rewards[1][1];
		}
	}

	/**
	 * weaponPanel is created in onEnter, so this, onArmorRepaired and onBulletsBought need onEnter
	 * to have run first.
	 */
	public final void onWeaponRepaired(int state)
	{
		weaponPanel.payRepair(state);
	}

	@Override
	public final void onEnter()
	{
		super.onEnter();
		this.setSizeValues(810f, 900f);
		// Kept disabled during the slide-in. UpdateEnabledAction turns it back on at the end of
		// the start button's sequence.
		this.setEnabled(false);
		background = new TextSprite("Common_bg", 0f, 0f);
		background.setScaleX(1.5722656f, false);
		this.addChild(background);
		// The mode is read once here. Later changes to rankingMode do not rebuild the layout until
		// the next onEnter.
		matchMode = GameHub.getInstance().progress.rankingMode;
		titleBar = new ReturnButtonListener(this, "base_title");
		// Starts 50 px above the top edge and slides down to y 0.
		titleBar.setPosition(0f, 0f - 60f + 10f);
		background.addChild(titleBar);
		if (matchMode) titleBar.setTitle("base_match_title");
		rightFrame = new TextSprite("base_frame_right", 805f, 53f);
		rightFrame.setOffset(1.0957f, 1.0f);
		rightFrame.setSizeValues(562f, 402f);
		rightFrame.setUpdatable(false);
		background.addChild(rightFrame);
		if (matchMode)
		{
			// Ranking-match view: rank, score, user id, a nickname button and a registration code,
			// all read from RankingManager data.
			rankLabel = new Label("名次: " + RankingManager.getInstance().data.rankText, new Vec2(386f, 34f), new Size(100f, 16f), 44);
			rightFrame.addChild(rankLabel);
			scoreLabel = new Label("积分： " + RankingManager.getInstance().data.total + "分", new Vec2(386f, 94f), new Size(100f, 16f), 44);
			rightFrame.addChild(scoreLabel);
			idLabel = new Label("用户ID： " + RankingManager.getInstance().data.userId, new Vec2(386f, 133f), new Size(100f, 16f), 44);
			rightFrame.addChild(idLabel);
			nameTitleLabel = new Label("用户名称", new Vec2(425f, 187f), new Size(100f, 16f), 44);
			rightFrame.addChild(nameTitleLabel);
			matchPlayerButton = new ClearRecordButton(this, "base_match_player");
			matchPlayerButton.setSizeValues(158f, 30f);
			rightFrame.addChild(matchPlayerButton);
			nickLabel = new Label(RankingManager.getInstance().data.nickname, new Vec2(20f, 5f), new Size(100f, 16f), 4);
			matchPlayerButton.addChild(nickLabel);
			regCodeTitleLabel = new Label("注册码", new Vec2(434f, 254f), new Size(100f, 16f), 44);
			rightFrame.addChild(regCodeTitleLabel);
			regCodeLabel = new Label(RankingManager.getInstance().data.mac, new Vec2(95f, 345f), new Size(100f, 14f), 4);
			rightFrame.addChild(regCodeLabel);
		}
		else
		{
			buildMissionPanel();
		}
		// Starts at x -250, off screen to the left, and slides to (0, 57).
		leftFrame = new TextSprite("base_frame_left", -250f, 53f);
		leftFrame.setSizeValues(245f, 451f);
		background.addChild(leftFrame);
		vipButton = new ResetDataButton(this, "base_vip_nor");
		vipButton.setHoverText("base_vip_pre");
		vipButton.setHitArea(new Rect2(0f, 0f, 180f, 50f));
		leftFrame.addChild(vipButton);
		// Does the same change as resetLifeVip when the boost is already bought at entry.
		if (GameHub.getInstance().progress.boostPurchased)
		{
			vipButton.setText("base_life_vip");
			vipButton.setPosition(vipButton.getX(), vipButton.getY() - 16f);
			vipButton.setEnabled(false);
		}
		weaponPanel = new StageItemOne(this, GameHub.getInstance().progress.weaponIndex);
		weaponPanel.setPosition(12f, 13f);
		rightFrame.addChild(weaponPanel);
		armorPanel = new StageItemTwo(this, GameHub.getInstance().progress.armorIndex);
		armorPanel.setPosition(12f, 229f);
		rightFrame.addChild(armorPanel);
		// Starts at y 810, below the screen, and slides up to y 455.
		bottomFrame = new TextSprite("base_frame_down", 0f, 810f);
		bottomFrame.setSize(new Size(800f, 35f));
		bottomFrame.setOffset(1.5625f, 1.0f);
		background.addChild(bottomFrame);
		if (matchMode)
		{
			matchRankButton = new ToggleButtonTwo(this, "base_match_rank");
			matchRankButton.setHoverText("base_match_rank_pre");
			matchRankButton.setHitArea(new Rect2(125f, 60f));
			bottomFrame.addChild(matchRankButton);
			matchInfoButton = new ToggleButtonThree(this, "base_match_info");
			matchInfoButton.setHoverText("base_match_info_pre");
			matchInfoButton.setHitArea(new Rect2(130f, 60f));
			bottomFrame.addChild(matchInfoButton);
		}
		else
		{
			missionButton = new ToggleButtonOne(this, "base_mission");
			missionButton.setHoverText("base_mission_pre");
			missionButton.setHitArea(new Rect2(125f, 70f));
			bottomFrame.addChild(missionButton);
		}
		startButton = new PressButton(this, "base_start");
		startButton.setHitArea(new Rect2(20f - 10f, 0f, 187f, 70f));
		startButton.setHoverText("base_start_pre");
		background.addChild(startButton);
		startAnim = new PulseSprite("base_start_anime", 0f, 0f);
		startAnim.setSpeed(2.0f);
		startButton.addChild(startAnim);
		// Adds the seasonal decorations. rightFrame is made updatable again here, after being set
		// non-updatable above.
		if (GameConfig.newYearEdition)
		{
			TextSprite snow0 = new TextSprite("NY_decor_lantern_couplet_left", 0f, 38f);
			snow0.setOffset(0.539f, 0.556f);
			leftFrame.addChild(snow0);
			TextSprite snow1 = new TextSprite("NY_decor_lantern_couplet_right", 183f, 38f);
			snow1.setOffset(0.539f, 0.556f);
			leftFrame.addChild(snow1);
			TextSprite snow2 = new TextSprite("NY_decor_snow0", 1f, -9f);
			rightFrame.addChild(snow2);
			TextSprite snow3 = new TextSprite("NY_decor_snow3", 64f, -9f);
			rightFrame.addChild(snow3);
			rightFrame.setUpdatable(true);
			TextSprite snow4 = new TextSprite("NY_decor_snow2", 6f, 209f);
			rightFrame.addChild(snow4);
			TextSprite snow5 = new TextSprite("NY_decor_snowcracker", 18f, 168f);
			snow5.setOffset(0.7734f, 0.8203f);
			rightFrame.addChild(snow5);
			TextSprite snow6 = new TextSprite("NY_decor_snowman0", 146f, -76f);
			snow6.setOffset(0.5859f, 0.6259f);
			bottomFrame.addChild(snow6);
			TextSprite snow7 = new TextSprite("NY_decor_snowman1", 193f, -79f);
			snow7.setOffset(0.5859f, 0.6259f);
			bottomFrame.addChild(snow7);
			TextSprite snow8 = new TextSprite("NY_decor_snow4", 138f, -7f);
			bottomFrame.addChild(snow8);
			TextSprite snow9 = new TextSprite("NY_decor_snow2", 251f, -7f);
			bottomFrame.addChild(snow9);
			TextSprite snow10 = new TextSprite("NY_decor_snow3", 11f, -3f);
			startButton.addChild(snow10);
			TextSprite snow11 = new TextSprite("NY_decor_snow1", 125f, -3f);
			startButton.addChild(snow11);
			TextSprite snow12 = new TextSprite("NY_decor_snow2", 3f, 61f);
			startButton.addChild(snow12);
		}
		// Each element starts off screen (rightFrame at x 805, bottomFrame at y 810) and slides
		// into place over slideTime = 0.4.
		LazySlideAction sl = new LazySlideAction(slideTime, 0f, 0f);
		ActionManager.getInstance().addAction(titleBar, sl);
		sl = new LazySlideAction(slideTime, 0f, 57f);
		ActionManager.getInstance().addAction(leftFrame, sl);
		sl = new LazySlideAction(slideTime, 238f, 53f);
		ActionManager.getInstance().addAction(rightFrame, sl);
		sl = new LazySlideAction(slideTime, 0f, 455f);
		ActionManager.getInstance().addAction(bottomFrame, sl);
		UpdateEnabledAction enableAction = new UpdateEnabledAction(this);
		// Waits one slideTime period (0.4), slides in over 0.3 * 0.4 = 0.12, and only then enables the
		// screen.
		SequenceAction seq = new SequenceAction(new CountdownAction(slideTime), new LazySlideAction(slideTime * 0.3f, 607f, 381f));
		seq.addAction(enableAction);
		ActionManager.getInstance().addAction(startButton, seq);
		MusicPlayer.playEffect(74);
	}

	public final void onArmorRepaired(int state)
	{
		armorPanel.payRepair(state);
	}

	/**
	 * Acts only while the screen is enabled, so a back request during the entry or exit animation
	 * is ignored.
	 */
	@Override
	public final void onLeave()
	{
		if (this.isEnabled())
		{
			this.goBack();
		}
	}

	public final void onBulletsBought(int mode)
	{
		weaponPanel.buyBullet(mode);
	}

	/**
	 * After this, nextScene is 24 in PK mode, else 2 in ranking mode and 3 otherwise. The exit
	 * slide then plays.
	 */
	public final void goBack()
	{
		MusicPlayer.playEffect(10);

		if (GameHub.getInstance().progress.isPkMode)
		{
			nextScene = 24;
		}
		else if (GameHub.getInstance().progress.rankingMode)
		{
			nextScene = 2;
		}
		else
		{
			nextScene = 3;
		}

		// nextScene is chosen before the slide starts, so MissionRewardAction sees the final
		// value.
		this.playExitAnimation();
	}

	/**
	 * Saves player progress when the scene is paused.
	 */
	@Override
	public final void onPause()
	{
		GameHub.getInstance().progress.flush();
	}

	/**
	 * Reverses the entry layout: every element slides off screen over the same slideTime, so they
	 * all finish together. Only the title bar's sequence ends with MissionRewardAction.
	 */
	public final void playExitAnimation()
	{
		LazySlideAction slide = new LazySlideAction(slideTime, 0f, 0f - 85f);
		MissionRewardAction onFinish = new MissionRewardAction(this);
		SequenceAction seq = new SequenceAction(slide, onFinish);
		ActionManager.getInstance().addAction(titleBar, seq);
		slide = new LazySlideAction(slideTime, 0f - 300f, 57f);
		ActionManager.getInstance().addAction(leftFrame, slide);
		slide = new LazySlideAction(slideTime, 805f, 53f);
		ActionManager.getInstance().addAction(rightFrame, slide);
		slide = new LazySlideAction(slideTime, 0f, 810f + 60f);
		ActionManager.getInstance().addAction(bottomFrame, slide);
		// Sends the start button to (607, 490), below the visible area.
		slide = new LazySlideAction(slideTime, 607f, 870f - 380f);
		ActionManager.getInstance().addAction(startButton, slide);
		MusicPlayer.playEffect(74);
	}

	public final void updateTitle()
	{
		titleBar.refreshMoney();
	}

	/**
	 * nickLabel exists only when onEnter built the ranking-match view; otherwise this does
	 * nothing.
	 */
	public final void refreshNickname()
	{
		if (nickLabel != null)
		{
			nickLabel.setText(RankingManager.getInstance().data.nickname);
		}
	}

	/**
	 * Each call moves the VIP button a further 16 px up, including after onEnter has already done
	 * so for a purchased boost.
	 */
	public final void resetLifeVip()
	{
		vipButton.setText("base_life_vip");
		vipButton.setPosition(vipButton.getX(), vipButton.getY() - 16f);
		vipButton.setEnabled(false);
	}

	/**
	 * Category 0 loads the special-offer frames into tipLabel. Any other category hides and
	 * disables tipButton. Nothing happens while tipButton is null.
	 */
	public final void refreshTipLabel()
	{
		if (tipButton != null)
		{
			byte state = (byte)GameHub.getInstance().progress.checkPopupCategory();
			switch (state)
			{
				case 0:
					tipLabel.setFrames(GameConfig.specialOfferIds);
					break;
				default:
					tipButton.setEnabled(false);
					tipButton.setVisible(false);
					break;
			}
		}
	}

	public static HomeScreen instance = null;
	private TextSprite background = null;
	private TopBarPanel titleBar = null;
	private TextSprite leftFrame = null;
	private Button2 vipButton = null;
	private TextSprite rightFrame = null;
	private Button2 startButton = null;
	PulseSprite startAnim = null;
	private WeaponSlotPanel weaponPanel = null;
	private WeaponSlotPanel armorPanel = null;
	private TextSprite bottomFrame = null;
	private Button2 missionButton = null;
	private Button2 tipButton = null;
	private AnimatedSprite tipLabel = null;
	/**
	 * Slide duration shared by the entry and exit animations. The start button's entry uses 0.3 of
	 * it.
	 */
	private float slideTime = 0.4f;
	/**
	 * The scene that the exit slide opens. Starts at 4. Set by setExitMode and goBack.
	 */
	byte nextScene = 4;
	/**
	 * True when onEnter saw ranking mode. It chooses the match view and the match buttons over the
	 * mission panel and mission button.
	 */
	private boolean matchMode = false;
	private Label rankLabel = null;
	private Label scoreLabel = null;
	private Label idLabel = null;
	private Label nameTitleLabel = null;
	private Label nickLabel = null;
	private Label regCodeTitleLabel = null;
	private Label regCodeLabel = null;
	private Button2 matchPlayerButton = null;
	private Button2 matchRankButton = null;
	private Button2 matchInfoButton = null;
}
