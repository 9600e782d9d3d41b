/*
 * Builds and drives the PK ranking scene. onEnter creates the whole widget tree: a title bar with
 * country and area tab buttons, a left frame with reward info and a rank-name carousel, a right
 * frame with six player rows, and a bottom bar. It then loads ranks and slides the frames in.
 * refreshRanks fills the rows and labels for place 0 (country) or 1 (area); the tab buttons reach
 * it through currentTab and RefreshCallback. Leaving goes through layoutFrames, which slides the
 * frames out and lets ResultCallback switch scene according to state. The fields are
 * package-visible so the button and callback classes can change them directly.
 */
package com.jallatro.pk;

import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.TopBarPanel;
import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import ui.carousel.Carousel;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class PkPanel extends Scene {
	/**
	 * Lazily creates one shared panel; PlayerNameButton and ChangeEquipButton reach the panel only
	 * through this method.
	 */
	public static PkPanel getInstance() {
		if (instance == null)
			instance = new PkPanel();
		return instance;
	}

	public static PkPanel instance = null;

	public PkPanel() {
		register(24);
	}

	/**
	 * countryPanel is created in onEnter, so calling this earlier throws a NullPointerException.
	 */
	public final void refreshCountryBar() {
		countryPanel.refreshMoney();
	}

	private TextSprite background = null;//背景图

	private TopBarPanel countryPanel = null;//标题框

	// frame up
	TextSprite countryFrameUp = null;//国家部落排名上框
	Button2 countryRankButton = null;//查看国家排名按钮
	Button2 areaRankButton = null;//查看区域排名按钮

	// right part
	TextSprite rightFrame      = null;//玩家排名框
	/**
	 * Six rows are created in initRows and reused on every refresh; refreshRanks indexes rows 0 to
	 * 5.
	 */
	private PlayerRow[] playerRows = new PlayerRow[6];

	// left part
	TextSprite      leftFrame         = null;//领奖框
	private TextSprite    countryAwardLabel = null; //排名奖励图片
	private Label         userNameLabel     = null; //用户名标签
	private Label         combatLabel       = null; //战斗力标签
	private TextSprite    championLabel     = null; //赛区图片
	private Carousel rankList          = null; //排行榜页签

	// self label
	private Label myNameLabel = null; //自己用户名标签
	private Label myRankLabel = null; //自己排名标签
	private Label myCombatLabel = null; //自己战斗力标签

	// left frames
	private TextSprite leftUpFrame = null; //排行榜左上三角框
	private TextSprite leftDownFrame = null; //排行榜左下三角框

	private Label noticeLabel = null; //结算通知标签

	// frame down part
	private TextSprite downLeftFrame = null; //下面框
	private TextSprite downRightFrame = null; //下面图标框
	private Button2 changeEquipButton = null; //换装按钮
	private Button2 ruleButton = null; //规则按钮
	private TextSprite bottomNotice = null;

	private Button2 awardButton;
	private Button2 nameInputButton;//输入姓名
	/**
	 * Shared by every LazySlideAction this panel and its buttons create, so all frame slides use
	 * the same value.
	 */
	float scale = 0.2f;
	/**
	 * Scene id that ResultCallback switches to after the exit slide. EquipButton sets 32 and
	 * onLeave sets 3, which is routed through openMatch instead.
	 */
	byte state = 4;

	/**
	 * 0 for country and 1 for area; RefreshCallback reloads with it and selectPlayer passes it to
	 * PkManager.
	 */
	int currentTab = 0;

	/**
	 * Fills the left labels, the six player rows and the carousel for place 0 (country) or 1
	 * (area); any other value only sets the PkManager mode.
	 */
	void refreshRanks(int place) {
		CsPlayInfo[] countryRanks;
		PkManager.getInstance().setRegionMode(place);
		CsPlayInfo randMyPlayInfo = PkManager.getInstance().getMyPlayInfo();
		// The mode is already set at this point, but with no own info the rows, labels and award
		// button keep their previous content.
		if (randMyPlayInfo == null)
			return;
		if (place == 0) {
			countryAwardLabel.setText("pk_award_country");
			championLabel.setText("pk_champion_country");
			areaRankButton.setEnabled(true);
			countryFrameUp.setText("pk_frame_up_country");
			countryRankButton.setEnabled(false);
			countryRanks = PkManager.getInstance().getCountryRanks();

			// own entry goes to its place among the first six rows, otherwise into the last row
			int place1 = randMyPlayInfo.getTodayCountryPlace();
			// Example with own place 3: rows 0 and 1 get ranks 0 and 1 with active challenge
			// buttons, row 2 gets own info without a button, rows 3 to 5 get ranks 3 to 5 without
			// buttons, and row 5 is then hidden because 3 < 6.
			if (place1 <= 6 && place1 > 0) {
				for (int i = 0; i < place1; i++) {
					if (countryRanks[i] != null) {
						playerRows[i].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i].setActive(true);
					}
				}
				playerRows[place1-1].setPlayer(randMyPlayInfo.getTodayCountryPlace(),
						randMyPlayInfo.getNickName(), randMyPlayInfo.getCombat());
				playerRows[place1-1].setActive(false);
				for (int i = place1; i < 6; i++) {
					if (countryRanks[i] != null) {
						playerRows[i].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i].setActive(false);
					}
				}
				if (place1 < 6)
					playerRows[5].setVisible(false);
			} else {
				// Own place is 0 or above 6: ranks at indices 1 to 5 fill rows 0 to 4 with
				// challenge buttons, and own info goes in row 5 without one.
				for (int i = 1; i < 6; i++) {
					if (countryRanks[i] != null) {
						playerRows[i-1].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i-1].setActive(true);
					}
				}
				playerRows[5].setPlayer(randMyPlayInfo.getTodayCountryPlace(),
						randMyPlayInfo.getNickName(), randMyPlayInfo.getCombat());
				playerRows[5].setActive(false);
			}

			// The rival labels are only rewritten when rival info exists, so otherwise they keep
			// their previous text.
			if (PkManager.getInstance().getRivalInfo() != null) {
				userNameLabel.setText("用户名： " + PkManager.getInstance().getRivalInfo().getNickName());
				combatLabel.setText("战斗力： " + PkManager.getInstance().getRivalInfo().getCombat());
			}

			if (PkManager.getInstance().myInfo != null) {
				myRankLabel.setText(PkManager.formatRank(
						PkManager.getInstance().myInfo.getCountryPlace()));
			}

			// The award button is enabled only when the match-reward flag is 0; the area branch
			// uses getIsReward instead.
			setAwardEnabled(randMyPlayInfo.getIsMatchReward() == 0);
			// The carousel is rebuilt with one RankRow per name, and each row looks up its name by
			// index.
			rankList.clearItems();
			for (int i = 0; i < PkManager.countryRankNames.size(); i++) {
				rankList.addItem(new RankRow(i));
			}
		} else if (place == 1) {
			countryAwardLabel.setText("pk_award_area");
			championLabel.setText("pk_champion_area");
			areaRankButton.setEnabled(false);
			countryRankButton.setEnabled(true);
			countryFrameUp.setText("pk_frame_up_area");
			countryRanks = PkManager.getInstance().getRegionRanks();

			int place1 = randMyPlayInfo.getTodayRegionPlace();
			if (place1 <= 6 && place1 > 0) {
				for (int i = 0; i < place1; i++) {
					if (countryRanks[i] != null) {
						playerRows[i].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i].setActive(true);
					}
				}

				playerRows[place1-1].setPlayer(randMyPlayInfo.getTodayRegionPlace(),
						randMyPlayInfo.getNickName(), randMyPlayInfo.getCombat());
				playerRows[place1-1].setActive(false);
				for (int i = place1; i < 6; i++) {
					if (countryRanks[i] != null) {
						playerRows[i].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i].setActive(false);
					}
				}
				if (place1 < 6)
					playerRows[5].setVisible(false);
			} else {
				for (int i = 1; i < 6; i++) {
					if (countryRanks[i] != null) {
						playerRows[i-1].setPlayer(countryRanks[i].getRankingIndex(),
								countryRanks[i].getNickName(),
								countryRanks[i].getCombat());
						playerRows[i-1].setActive(true);
					}
				}

				playerRows[5].setPlayer(randMyPlayInfo.getTodayRegionPlace(),
						randMyPlayInfo.getNickName(), randMyPlayInfo.getCombat());
				playerRows[5].setActive(false);
			}

			if (PkManager.getInstance().getRivalInfo() != null) {
				userNameLabel.setText("用户名： " + PkManager.getInstance().getRivalInfo().getNickName());
				combatLabel.setText("战斗力： " + PkManager.getInstance().getRivalInfo().getCombat());
			}

			if (PkManager.getInstance().myInfo != null) {
				myRankLabel.setText(PkManager.formatRank(
						PkManager.getInstance().myInfo.getRegionPlace()));
			}

			setAwardEnabled(randMyPlayInfo.getIsReward() == 0);
			rankList.clearItems();
			for (int i = 0; i < PkManager.regionRankNames.size(); i++) {
				rankList.addItem(new RankRow(i));
			}
		}
	}

	/**
	 * Static so that AwardButton can call it without holding the panel.
	 */
	public static void requestRankRefresh() {
		MusicPlayer.playEffect(10);
		PkManager.getInstance().claimReward();
	}

	/**
	 * Clears the PK flag that onEnter sets before switching scene; ResultCallback calls this when
	 * state is 3.
	 */
	public static void openMatch() {
		GameHub.getInstance().progress.isPkMode = false;
		SceneManager.setScene((byte) 3);
	}

	/**
	 * Rows are parented to the right frame 55 units apart starting at y 57, so row 0 sits at 57
	 * and row 5 at 332. Requires background to exist already.
	 */
	private void initRows() {
		rightFrame = new TextSprite("pk_frame_right", 810, 57);

		background.addChild(rightFrame);

		for (int i = 0; i < 6; i++) {
			playerRows[i] = new PlayerRow();
			rightFrame.addChild(playerRows[i]);
			playerRows[i].setPosition(26, 57 + i * 55);
		}
	}

	/**
	 * Exit animation. Only countryPanel's slide carries ResultCallback, so the scene switches
	 * once, when that slide finishes. The other frames get slides to coordinates near their
	 * starting positions.
	 */
	final void layoutFrames() {
		LazySlideAction action = new LazySlideAction(scale, 0, -80);
		CallbackAction callback = new ResultCallback(this);
		SequenceAction sequence = new SequenceAction(action, callback);
		ActionManager.getInstance().addAction(countryPanel, sequence);

		action = new LazySlideAction(scale, -500, 60);
		ActionManager.getInstance().addAction(leftFrame, action);

		action = new LazySlideAction(scale, 805, 60);
		ActionManager.getInstance().addAction(rightFrame, action);

		action = new LazySlideAction(scale, 0, 550);
		ActionManager.getInstance().addAction(downLeftFrame, action);
	}

	@Override
	public final void onEnter() {
		// Everything is rebuilt from scratch on each entry; fields from a previous visit are
		// replaced.
		setSizeValues(810, 490);
		super.onEnter();
		GameHub.getInstance().progress.isPkMode = true;
		// Ranking data is requested unless GameConfig.gameMode is 3.
		if (GameConfig.gameMode != 3) {
			PkManager.getInstance().requestRanking();
		}
		background = new TextSprite("Common_bg", 0, 0);
		background.scaleTo(1.5722656f, 1.5722656f, false);
		addChild(background);

		countryPanel = new CountryPanelButton(this, "");
		countryPanel.setPosition(-0, -50);

		background.addChild(countryPanel);

		countryFrameUp = new TextSprite("pk_frame_up_country", 159, 0);
		countryPanel.addChild(countryFrameUp);

		countryRankButton = new CountryRankButton(this, "");
		countryRankButton.setSizeValues(140, 45);
		countryRankButton.setHitArea(new Rect2(140f, 45));
		// Initial button states match tab 0; refreshRanks sets them again for whichever mode
		// PkManager reports.
		countryRankButton.setEnabled(false);
		countryPanel.addChild(countryRankButton);

		areaRankButton = new AreaRankButton(this, "");
		areaRankButton.setSizeValues(140, 45);
		areaRankButton.setHitArea(new Rect2(140f, 45));
		areaRankButton.setEnabled(true);
		countryPanel.addChild(areaRankButton);

		leftFrame = new TextSprite("pk_frame_left", -500, 56);
		background.addChild(leftFrame);

		countryAwardLabel = new TextSprite("pk_award_country", 96, 61);
		leftFrame.addChild(countryAwardLabel);

		userNameLabel = new Label("", new Vec2(113, 16), new Size(100, 15),
				4);
		leftFrame.addChild(userNameLabel);
		combatLabel = new Label("", new Vec2(113, 32), new Size(100, 15),
				4);
		leftFrame.addChild(combatLabel);

		championLabel = new TextSprite("pk_champion_country", 11, 35);
		leftFrame.addChild(championLabel);

		rankList = new Carousel(280f, 150f, 1);
		rankList.setPosition(5f, 93f);
		rankList.setAlignment(0);
		leftFrame.addChild(rankList);

		leftUpFrame = new TextSprite("pk_frame_lef_up", 284, 88);
		leftFrame.addChild(leftUpFrame);

		leftDownFrame = new TextSprite("pk_frame_lef_down", 284, 195);
		leftFrame.addChild(leftDownFrame);

		nameInputButton = new NameInputButton(this, "pk_name_input");
		leftFrame.addChild(nameInputButton);

		myNameLabel = new Label(PkManager.getInstance().getNickName(), new Vec2(
				93, 276), new Size(100, 14), 6);
		leftFrame.addChild(myNameLabel);
		myRankLabel = new Label("", new Vec2(93, 306), new Size(100, 14),
				6);
		leftFrame.addChild(myRankLabel);
		myCombatLabel = new Label(PkManager.getInstance().getCombat() + "", new Vec2(
				93, 334), new Size(100, 14), 6);
		leftFrame.addChild(myCombatLabel);

		awardButton = new AwardButton(this, "pk_get_award");
		awardButton.setHoverText("pk_get_award_pre");
		leftFrame.addChild(awardButton);
		// The award button stays disabled until refreshRanks reads the reward flag; awardButton
		// must already be assigned here.
		setAwardEnabled(false);

		noticeLabel = new Label("每周一凌晨01:00结算奖励", new Vec2(52, 364), new Size(300, 15),
				41);
		leftFrame.addChild(noticeLabel);

		// Must run before refreshRanks, which writes into playerRows.
		initRows();

		downLeftFrame = new TextSprite("pk_frame_down_left",0, 520);
		background.addChild(downLeftFrame);

		downRightFrame = new TextSprite("pk_frame_down_right", 512, 0);
		downLeftFrame.addChild(downRightFrame);

		bottomNotice = new TextSprite("pk_bottom_notice", 54, 4);
		downLeftFrame.addChild(bottomNotice);

		changeEquipButton = new EquipButton(this, "pk_change_equip");
		changeEquipButton.setHoverText("pk_change_equip_pre");
		downLeftFrame.addChild(changeEquipButton);

		ruleButton = new RuleButton(this, "pk_rule");
		ruleButton.setHoverText("pk_rule_pre");
		ruleButton.setSizeValues(143,
				ruleButton.getSize().height);
		ruleButton.setHitArea(new Rect2(ruleButton.getSize().width,
				ruleButton.getSize().height));
		downLeftFrame.addChild(ruleButton);

		// Cached ranks are cleared before refreshRanks reads them for PkManager's current mode;
		// currentTab is not changed here.
		PkManager.getInstance().clearRankData();
		refreshRanks(PkManager.getInstance().getMode());
		// Slide-in targets. The frames start off to the side: countryPanel at y -50, leftFrame at
		// x -500, rightFrame at x 810, downLeftFrame at y 520.
		LazySlideAction action = new LazySlideAction(scale, 0, 0);
		ActionManager.getInstance().addAction(countryPanel, action);

		action = new LazySlideAction(scale, 13, 55);
		ActionManager.getInstance().addAction(leftFrame, action);

		action = new LazySlideAction(scale, 345, 57);
		ActionManager.getInstance().addAction(rightFrame, action);

		action = new LazySlideAction(scale, 0, 448);
		ActionManager.getInstance().addAction(downLeftFrame, action);

		// Set by ChangeEquipButton before it leaves for the shop, so the ready window reopens on
		// return.
		if (pendingRefresh) {
			ReadyWindow.getInstance().start();
			pendingRefresh= false;
		}
	}

	/**
	 * PkManager receives the rank together with the active tab, and the ready window is then shown
	 * for that choice.
	 */
	final public void selectPlayer(int rank) {
		PkManager.getInstance().selectPlayer(rank, currentTab);
		ReadyWindow.getInstance().start();
	}

	@Override
	public final void update(long dt, Object arg) {
		// The upper frame is shown only when the carousel's nearest index is above 0.
		if (rankList.findNearestIndex() <= 0)
			leftUpFrame.setVisible(false);
		else
			leftUpFrame.setVisible(true);

		// The lower frame is hidden once five or fewer items remain from the nearest index, e.g.
		// 12 items with index 7 or more.
		if (rankList.findNearestIndex() >= rankList.items.size() - 5)
			leftDownFrame.setVisible(false);
		else
			leftDownFrame.setVisible(true);
		super.update(dt, arg);
	}

	/**
	 * Enabling sets the button enabled before state 0; disabling sets state 1 before disabling.
	 */
	public final void setAwardEnabled(boolean enabled) {
		if (enabled) {
			awardButton.setEnabled(true);
			awardButton.setState((byte) 0);
		} else {
			awardButton.setState((byte) 1);
			awardButton.setEnabled(false);
		}
	}

	@Override
	public final void onLeave() {
		MusicPlayer.playEffect(10);
		state = 3;
		layoutFrames();
	}

	public final void refreshCurrentTab() {
		refreshRanks(currentTab);
	}

	/**
	 * Only the nickname is re-read; the null check covers calls made before onEnter has built the
	 * label.
	 */
	public final void refreshMyRank() {
		if (myNameLabel != null) {
			myNameLabel.setText(PkManager.getInstance().getNickName());
		}
	}

	/**
	 * Read and reset in onEnter; ChangeEquipButton sets it.
	 */
	public boolean pendingRefresh = false;
}
