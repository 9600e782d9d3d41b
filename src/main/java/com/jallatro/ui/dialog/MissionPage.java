/*
 * Scene for the mission list, reached through getInstance and registered with id 3. onEnter
 * rebuilds every widget: background, title bar, a four-item carousel with page arrows, and
 * optional holiday, shop and soldier entries. It then slides the title and panel in and runs
 * MissionFinishAction, which shows the buttons and enables input. The current page index lives in
 * page and is kept in sync both by update, from the carousel, and by the arrow buttons. Every exit
 * goes through setState, which records the target state and lastPage, hides the entries and slides
 * everything out. MissionStateAction then calls restoreState to switch scenes.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.core.GuideController;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.award.ActivityConfig;
import com.jallatro.scene.award.AwardScreen;
import com.jallatro.newyear.EventConfig;
import com.jallatro.pk.PkIntroScreen;
import com.jallatro.pk.PkManager;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import ui.carousel.Carousel;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Rect2;
import game.ui.Scene;
import game.ui.TextSprite;
import game.ui.Widget;

public final class MissionPage extends Scene {
	/**
	 * Created lazily by getInstance on its first call.
	 */
	public static MissionPage instance = null;
	
	private TextSprite background = null;
	private TopBarPanel title = null;
	private Widget panel = null;
	private TextSprite bottomBar = null;
	private TextSprite bottomRight = null;
	/** 关卡列表 */
	MissionBoxList missionList = null;
	/** 当前页码 */
	int page = 0;
	/** 上次离开的页码 */
	int lastPage = 0;
	/** 是否有关卡奖励要处理 */
	boolean rewardPending = false;
	/** 向左翻页按钮 */
	private Button2 prevButton = null;
	/** 向右翻页按钮 */
	private Button2 nextButton = null;
	/** 当前页码显示 */
	TextSprite pageLabel = null;
	/** 特价按钮 */
	Button2 closeButton = null;
	/**
	 * Created hidden in onEnter. MissionFinishAction shows it, and updateSuperSoldier may then
	 * disable and hide it again.
	 */
	Button2 superSoldierButton = null;
	/**
	 * Animated icon drawn on closeButton; updateCloseIcon resets its frames.
	 */
	private AnimatedSprite closeIcon = null;
	/**
	 * Passed as the first argument to every LazySlideAction this class creates, both on entry and
	 * on exit.
	 */
	private float zoom = 0.2F;
	/** 记录的页面状态 */
	private byte savedState = 3;
	/** 圣诞节入口按钮 */
	Button2 christmasButton = null;
	/** 清明节入口按钮 */
	Button2 qingmingButton = null;
	/** 新年 */
	private TextSprite newYearTitle = null;
	private TextSprite newYearTitleRight = null;
	private Button2 newYearButton = null;
	private TextSprite newYearButtonPre = null;
	
	/**
	 * 活动期间记录活动日期并打开清明对话框
	 */
	static void refreshFestivalState() {
		if (GameHub.getInstance().progress.isEventPeriod()) {
			// MissionFinishAction compares key 142 with the current event day so that it does not
			// reopen the dialog on a day already handled.
			GameHub.getInstance().menu.putInt(142, 
			GameHub.getInstance().progress.getEventDay());
			QingmingDialog.getInstance().start();
		}
	}
	
	public static MissionPage getInstance() {
		// The instance is created on the first call and reused on every later call.
		return instance == null ? (instance = new MissionPage()) : instance;
	}
	
	public MissionPage() {
		register(3);
	}
	
	/**
	 * 记录状态, 隐藏入口按钮并播放退出动画, 结束后切换场景
	 */
	private void setState(byte state) {
		// savedState must be set before the slide ends, because MissionStateAction reads it
		// through restoreState when the panel sequence finishes.
		savedState = state;
		// The saved page lets the next onEnter re-center the carousel where the player left it.
		lastPage = page;
		if (christmasButton != null) {
			christmasButton.setVisible(false);
		}
		if (closeButton != null) {
			closeButton.setVisible(false);
		}
		if (qingmingButton != null) {
			qingmingButton.setVisible(false);
		}
		
		// The title slides to y=-85 and the panel to y=485, the same off-screen positions onEnter
		// builds them at. Only the panel sequence carries MissionStateAction, so the scene switch
		// waits for the panel slide to finish.
		LazySlideAction slideZoom = new LazySlideAction(zoom, 0.0F, -85.0F);
		TopBarPanel action1 = title;
		ActionManager.getInstance().addAction(action1, slideZoom);
		LazySlideAction slideAction = new LazySlideAction(zoom, 0.0F, 485.0F);
		MissionStateAction action2 = new MissionStateAction(this);
		SequenceAction seqAction = new SequenceAction(slideAction, action2);
		Widget action3 = panel;
		ActionManager.getInstance().addAction(action3, seqAction);
		MusicPlayer.playEffect(74);
	}
	/**
	 * 关闭VIP对话框, 打开PK介绍页
	 */
	public static void exitMissionPage() {
		if (VipDialog.getInstance().isRunning()) {
			VipDialog.getInstance().stop();
		}
		PkIntroScreen.getInstance().start();
	}
	/**
	 * 动作, 显示排名
	 */
	public static void openMissionPage() {
		if (VipDialog.getInstance().isRunning()) {
			VipDialog.getInstance().stop();
		}
		GameHub.getInstance().progress.needsRefresh = true;
		PkManager.getInstance().requestRanking();
	}
	/**
	 * 按钮按下, 获得圣诞奖励
	 */
	public static void claimChristmasGift() {
		if (ActivityConfig.getInstance().isActive()) {
			// Clearing flag 114 keeps MissionFinishAction from auto-starting the award screen on
			// later entries.
			GameHub.getInstance().menu.putBoolean(114, false);
			AwardScreen.getInstance().start();
		}
	}
	/**
	 * 选择指定编号, 允许时切换到状态4
	 */
	public final void selectPrize(int id) {
		// These progress fields are written before tryStage(8) is checked, so they stay set
		// whether or not the switch to state 4 happens.
		GameHub.getInstance().progress.endlessMode = true;
		GameHub.getInstance().progress.endlessIndex = id;
		GameHub.getInstance().progress.setStage(MissionConfig.requiredStars[id]);
		// The event name is 1-based; for example, id 0 posts btn_chick_1.
		MessagePoster.postEvent("1", "btn_chick_" + (id + 1), "", "");
		if (GameHub.getInstance().gameLoader.tryStage(8)) {
			lastPage = page;
			setState((byte)4);
		}
	}
	/**
	 * 更新页码
	 */
	@Override
	public final void update(long gameTime, Object arg) {
		// When the carousel settles on a different item, the label becomes Mission_Page_<index>
		// and the arrows are re-evaluated. For example, moving from item 0 to item 1 enables the
		// left arrow.
		if (missionList.findNearestIndex() != page) {
			page = missionList.findNearestIndex();
			pageLabel.setText("Mission_Page_" + page);
			updateNavButtons();
		}
		super.update(gameTime, arg);
	}

	/**
	 * MissionFinishAction reads this on the next entry to decide whether to open MissionDialog.
	 */
	public final void setRewardPending(boolean pending) {
		rewardPending = pending;
	}
	/**
	 * 初始化
	 */
	@Override
	public final void onEnter() {
		super.onEnter();
		// Resets the stage and clears all four mode flags, so a mode chosen earlier (such as
		// endless through selectPrize) does not carry into this scene.
		GameConfig.currentStage = 0;
		setSizeValues(850.0F, 500.0F);
		GameHub.getInstance().progress.rankingMode = false;
		GameHub.getInstance().progress.timedMode = false;
		GameHub.getInstance().progress.endlessMode = false;
		GameHub.getInstance().progress.isSpecialMode = false;
		// Every child is built anew on each entry, and the fields from an earlier entry are
		// replaced.
		background = new TextSprite("Common_bg", 0.0F, 0.0F);
		background.setScaleX(1.5722656F, false);
		addChild(background);
		title = new MissionTitle(this, "Mission_tittle");
		// The title starts at y=-85 and the panel at y=485; the slides at the end of onEnter move
		// them to y=0 and to (3, 48).
		title.setPosition(0.0F, -85.0F);
		background.addChild(title);
		panel = new Widget();
		panel.setSizeValues(800.0F, 480.0F);
		panel.setPosition(3.0F, 485.0F);
		background.addChild(panel);
		missionList = new MissionBoxList();
		missionList.setPosition(22.0F, 30.0F);
		missionList.setAlignment(2);
		missionList.setOverscroll(false);
		missionList.disableFriction();
		missionList.configure(100.0F, 0.0F, 0.0F, 30.0F);
		Carousel action1 = missionList;
		Rect2 rect2 = new Rect2(0.0F, 70.0F, 800.0F, 410.0F);
		// The clip bounds are copied field by field from a rect that covers x 0 to 800 and y 70 to
		// 480 (70 + 410).
		action1.clipBounds.position.x = rect2.position.x;
		action1.clipBounds.position.y = rect2.position.y;
		action1.clipBounds.size.width = rect2.size.width;
		action1.clipBounds.size.height = rect2.size.height;
		panel.addChild(missionList);
		// Four panels, with ids 0 to 3. updateNavButtons treats 3 as the last page, so the two
		// must change together.
		for (int id = 0; id < 4; id++) {
			MissionPanel item = new MissionPanel(id);
			missionList.addItem(item);
		}
		bottomBar = new TextSprite("Mission_Bottom", 0.0F, 0.0F);
		panel.addChild(bottomBar);
		bottomRight = new TextSprite("Mission_Bottom1", 512.0F, 0.0F);
		bottomBar.addChild(bottomRight);
		// onEnter does not reset page, so the label starts at the value left from any earlier
		// visit.
		pageLabel = new TextSprite("Mission_Page_" + page, 315.0F, 395.0F);
		bottomBar.addChild(pageLabel);
		prevButton = new PrevPageButton(this, "Mission_btn_left");
		prevButton.setHoverText("Mission_btn_left_pre");
		prevButton.setDisabledText("Mission_btn_left_dis");
		bottomBar.addChild(prevButton);
		nextButton = new NextPageButton(this, "Mission_btn_right");
		nextButton.setHoverText("Mission_btn_right_pre");
		nextButton.setDisabledText("Mission_btn_right_dis");
		bottomBar.addChild(nextButton);
		// This must run after both arrows exist, because updateNavButtons dereferences them.
		updateNavButtons();
		
		if (GameConfig.newYearEdition) {
			newYearTitle = new TextSprite("newyear_mission", 
					0.0F, -26.0F);
			panel.addChild(newYearTitle);
			newYearTitleRight = new TextSprite("newyear_mission1", 
					512.0F, 0.0F);
			newYearTitle.addChild(newYearTitleRight);
		}
		
		if (EventConfig.getInstance().isActivityActive()) {
			newYearButton = new NyMissionButton(this, "NY_Mission_btn");
			newYearButtonPre = new TextSprite("NY_Mission_btn_pre", -14, -15);
			panel.addChild(newYearButton);
			newYearButton.addChild(newYearButtonPre);
			// The sprite value is tweened up to 20 and back to 0, one unit each, and setRepeat(-1)
			// repeats this without end.
			newYearButtonPre.setValue(0);
			IntTweenAction tweenUp = new IntTweenAction(1.0F, 20.0F);
			IntTweenAction tweenDown = new IntTweenAction(1.0F, 0.0F);
			SequenceAction sequenceAction = new SequenceAction(tweenUp, tweenDown);
			sequenceAction.setRepeat(-1);
			TextSprite action2 = newYearButtonPre;
			ActionManager.getInstance().addAction(action2, sequenceAction);
		}
		
		closeButton = new MissionCloseButton2(this, "");
		closeButton.setSizeValues(100.0F, 87.0F);
		background.addChild(closeButton);
		superSoldierButton =new SuperSoldierButton(this, "superSoldier");
		background.addChild(superSoldierButton);
		// The entry buttons are created hidden; MissionFinishAction reveals them after the
		// slide-in.
		superSoldierButton.setVisible(false);
		closeIcon = new AnimatedSprite(GameConfig.specialOfferIds, 0.0F, 0.0F);
		closeIcon.setOffset(0.85F, 0.85F);
		closeIcon.setFrameDuration(0.08F);
		closeButton.addChild(closeIcon);
		closeButton.setVisible(false);
		// christmasButton stays null when the activity is off, and MissionFinishAction touches it
		// only under the same isActive check.
		if (ActivityConfig.getInstance().isActive()) {
			christmasButton = new ChristmasButton(this, "Mission_btn_Christmas");
			christmasButton.setHoverText("Mission_btn_Christmas_pre");
			addChild(christmasButton);
			christmasButton.setVisible(false);
		}
		// qingmingButton is built only during the event period once the guide is done, and
		// MissionFinishAction checks it for null before showing it.
		if (GameHub.getInstance().progress.isEventPeriod() 
			&& GuideController.isGuideDone()) {
			qingmingButton = new QingmingButton(this, "qingming_entry");
			qingmingButton.setHoverText("qingming_entry_pre");
			qingmingButton.setHitArea(new Rect2(12.0F, 19.0F, 102.0F, 89.0F));
			addChild(qingmingButton);
			qingmingButton.setVisible(false);
		}
		
		// Input stays off until MissionFinishAction calls setEnabled(true) at the end of the slide
		// sequence.
		setEnabled(false);
		// Coming from the main menu (scene 2) the list keeps its start position instead of
		// returning to lastPage.
		if (GameConfig.previousScene != 2) {
			missionList.centerItem(lastPage);
		}
		
		// The title slides toward (0, 0). The panel waits 0.1, slides toward (3, 48), and only
		// then runs MissionFinishAction.
		LazySlideAction slideZoom = new LazySlideAction(zoom, 0.0F, 0.0F);
		TopBarPanel action3 = title;
		ActionManager.getInstance().addAction(action3, slideZoom);
		CountdownAction delay = new CountdownAction(0.1F);
		LazySlideAction slideAction = new LazySlideAction(zoom, 3.0F, 48.0F);
		MissionFinishAction finishAction = new MissionFinishAction(this);
		SequenceAction sequenceAction = new SequenceAction(delay, slideAction);
		sequenceAction.addAction(finishAction);
		Widget action4 = panel;
		ActionManager.getInstance().addAction(action4, sequenceAction);
		MusicPlayer.playEffect(74);
	}
	
	public final void setLastPage(int lastPage) {
		// Sets the page that onEnter centers on next time, unless the previous scene is 2.
		this.lastPage = lastPage;
	}
	/**
	 * 播放音效并离开本页
	 */
	@Override
	public final void onLeave() {
		MusicPlayer.playEffect(10);
		// Leaves toward state 2 by the same slide-out path that exitToMenu uses.
		setState((byte)2);
	}
	/**
	 * 切换到记录的场景状态
	 */
	public final void restoreState() {
		// 3 is the initial value and is skipped, so restoreState does nothing until setState has
		// recorded another state.
		if (savedState != 3) {
			GameHub.getInstance().scene.setScene(savedState);
		}
	}
	/**
	 * 播放音效并离开本页
	 */
	public final void exitToMenu() {
		MusicPlayer.playEffect(10);
		setState((byte)2);
	}
	/**
	 * 允许时保存页码并切换到状态4
	 */
	public final void startRewardState() {
		// tryStage(8) gates the switch; when it returns false, nothing changes and the page stays
		// open.
		if (GameHub.getInstance().gameLoader.tryStage(8)) {
			lastPage = page;
			setState((byte)4);
		}
	}
	/**
	 * 第一页时禁用向左翻页按钮, 最后一页时禁用向右翻页按钮
	 */
	public final void updateNavButtons() {
		// Pages run from 0 to 3. For example, page 0 disables only the left arrow and page 3 only
		// the right one.
		if (page == 0) {
			prevButton.setEnabled(false);
		} else {
			prevButton.setEnabled(true);
		}
		if (page == 3) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
	}
	/**
	 * 刷新标题栏
	 */
	public final void refreshTitle() {
		title.refreshMoney();
	}
	/**
	 * 允许时切换到状态24
	 */
	public final void enterSpecialState() {
		// Gated by tryStage(32) before the switch to state 24.
		if(GameHub.getInstance().gameLoader.tryStage(32)) {
			setState((byte)24);
		}
	}
	/**
	 * 刷新特价按钮图标
	 */
	public final void updateCloseIcon() {
		if (closeButton != null) {
			// Only category 0 keeps the button and resets its frames to the special-offer set. Any
			// other category disables and hides it right after MissionFinishAction has shown it.
			switch (GameHub.getInstance().progress.checkPopupCategory()) {
				case 0:
					closeIcon.setFrames(GameConfig.specialOfferIds);
					break;
				default:
					closeButton.setEnabled(false);
					closeButton.setVisible(false);
					break;
			}
		}
	}
	/**
	 * 刷新SUPER SOLDIER按钮
	 */
	public final void updateSuperSoldier() {
		if (superSoldierButton != null) {
			// The button remains only in a test app whose progress reports button 4 as visible;
			// otherwise it is disabled and hidden.
			if (!GameHub.isTestApp() 
					|| !GameHub.getInstance().progress.isButtonVisible(4)) {
				superSoldierButton.setEnabled(false);
				superSoldierButton.setVisible(false);
			}
		}
	}
	/**
	 * 返回是否有关卡奖励要处理
	 */
	public final boolean isRewardPending() {
		return rewardPending;
	}
}
