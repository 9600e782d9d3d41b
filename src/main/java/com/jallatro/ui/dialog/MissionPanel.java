/*
 * One page of the mission carousel, selected by missionIndex. It places the story, PK and
 * level-info buttons at positions from the MissionConfig tables. Page 0 also gets the
 * target-shooting button and the daily-event icon, with its glow, label, disabled animation and
 * looping pulse. The owned buttons call back into onTogglePanel, onPkClick and onTargetClick, and
 * DayEventIcon reads dayEventLight and dayEventEffect directly. A page whose star total is below
 * its GameConfig threshold becomes locked with its buttons disabled, and setDragging then leaves
 * those buttons alone.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.pk.PkIntroScreen;
import com.jallatro.pk.PkManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;
import ui.carousel.CarouselItem;

/**
 * 背包卡面
 * 
 */
final class MissionPanel extends CarouselItem
{
	/**
	 * 此变量是判断处于第几个背包，从0开始
	 */
	private int missionIndex = 0;
	
	/**
	 * 为false时拖动状态会切换各按钮的可用状态
	 */
	private boolean locked = false;
	
	/**
	 * 剧情模式选关按钮
	 */
	private Button2 battleButton = null;

	/**
	 * 显示关卡信息面板
	 */
	private EndlessLevelButton progressPanel = null;

	/**
	 * PK武装峰会按钮
	 */
	private Button2 pkButton = null;
	
	/**
	 * 幸运打靶按钮
	 */
	private Button2 targetButton = null;
	
	/**
	 * 每日挑战开关按钮
	 */
	private Button2 dayEventIcon = null;
	/**
	 * The glow sprite on the daily-event icon, which DayEventIcon rescales on press and reset. It
	 * stays null on pages other than 0.
	 */
	TextSprite dayEventLight = null;
	private TextSprite dayEventText = null;
	private AnimatedSprite dayEventDisable = null;
	/**
	 * The looping pulse on the daily-event icon. DayEventIcon pauses and resumes it, and tests it
	 * for null to decide whether to touch the glow.
	 */
	SequenceAction dayEventEffect = null;

	/**
	 * Flipped on each onTogglePanel call.
	 */
	private boolean active3 = true;

	public MissionPanel(int missionIndex)
	{
		// missionIndex indexes the positionsD, positionsB and stageStarts arrays, so it must lie
		// within their bounds.
		this.missionIndex = missionIndex;
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		// 剧情模式按钮
		battleButton = new MissionStartButton(this, "",
				MissionConfig.positionsD[missionIndex][0],
				MissionConfig.positionsD[missionIndex][1]);
		battleButton.setSizeValues(140, 140);
		battleButton.setHoverText("Mission_btn_pre");
		battleButton.setHitArea(new Rect2(0, 0, 140, 140));
		addChild(battleButton);
		
		//文本标识
		TextSprite renderItem = new TextSprite("Mission_btn_Mission", 8, 7);
		battleButton.addChild(renderItem);
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		// 显示关卡信息面板
		progressPanel = new EndlessLevelButton(missionIndex);
		addChild(progressPanel);
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		// PK武装峰会按钮
		pkButton = new MissionPkButton(this, "",
				MissionConfig.positionsB[missionIndex][0],
				MissionConfig.positionsB[missionIndex][1]);
		pkButton.setSizeValues(140, 140);
		pkButton.setHoverText("Mission_btn_pre");
		pkButton.setHitArea(new Rect2(0, 0, 140, 140));
		addChild(pkButton);
		
		renderItem = new TextSprite("Mission_btn_PK", 20, 17);
		pkButton.addChild(renderItem);
		
		//只有第一页才会出现每日冒险与幸运打靶
		if(this.missionIndex==0)
		{
			// 幸运打靶按钮
			this.targetButton = new MissionTargetButton(this, "");
			this.targetButton.setSizeValues(140, 140);
			this.targetButton.setHoverText("Mission_btn_pre");
			this.targetButton.setHitArea(new Rect2(0, 0, 140, 140));
			addChild(this.targetButton);
			
			renderItem = new TextSprite("Mission_target", 20, 16);
			this.targetButton.addChild(renderItem);
			
			// The red dot is added only when target ammo is above zero. This is checked once, at
			// construction.
			if (GameHub.getInstance().progress.getRangeAmmo() > 0)
			{
				renderItem = new TextSprite("dlg_NYMain_RedPoint", 90, 76);
				renderItem.setOffset(0.5f, 0.5f);
				this.targetButton.addChild(renderItem);																											
			}
			
			// 每日冒险开关按钮
			this.dayEventIcon = new DayEventIcon(this, "dlg_dayevent_icon");
			this.dayEventIcon.setHoverText("dlg_dayevent_icon");
			addChild(this.dayEventIcon);
			
			// 每日冒险icon特效
			this.dayEventLight = new TextSprite("dlg_dayevent_icon_light", -16, -14);
			this.dayEventIcon.addChild(this.dayEventLight);
			
			// 每日冒险文字标识
			this.dayEventText = new TextSprite("dlg_dayevent_text", 12, 98);
			this.dayEventIcon.addChild(this.dayEventText);


			// 每日冒险关闭状态
			this.dayEventDisable = new AnimatedSprite(disableTexts, -5, -3);
			this.dayEventDisable.setFrameDuration(0.5F);
			this.dayEventIcon.addChild(this.dayEventDisable);
			
			// 开启的时候进行模型动画
			Widget dayEventItem = this.dayEventIcon;
			// The icon starts at scale 0.9. Each pulse cycle runs two 0.1-second MoveToAction
			// steps, toward (0.75, 0.75) and then (0.9, 0.9), three times, followed by a
			// 0.5-second countdown. The -1 repeat applies to that whole cycle.
			dayEventItem.scaleAligned(0.9F, 0.9F, 1);
			MoveToAction moveToAction = new MoveToAction(0.1F, 0.75F, 0.75F);
			MoveToAction moveToAction2 = new MoveToAction(0.1F, 0.9F, 0.9F);
			SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction2);
			sequenceAction.setRepeat(3);
			CountdownAction countdownAction = new CountdownAction(0.5F);
			this.dayEventEffect = new SequenceAction(sequenceAction, countdownAction);
			this.dayEventEffect.setRepeat(-1);
			SequenceAction sequenceAction2 = this.dayEventEffect;
			ActionManager.getInstance().addAction(dayEventItem, sequenceAction2);
			
			// The icon has three states. If the event is inactive, the icon is hidden and
			// disabled, and the target button moves from its default (300, 212) to (180, 212).
			// Inside the window, the icon shows at scale 1 with the pulse running. Otherwise it
			// shows at 0.85 with the pulse paused and the disabled animation resumed but kept
			// invisible.
			boolean inWindow = TimedRewardManager.getInstance().isInWindow();
			if (!TimedRewardManager.getInstance().isActive()) {
				this.dayEventDisable.pause();
				this.dayEventDisable.setVisible(false);
				this.dayEventEffect.setPaused(true);
				this.dayEventIcon.setEnabled(false);
				this.dayEventIcon.setVisible(false);
				if (this.missionIndex == 0 && this.targetButton != null) {
					this.targetButton.setPosition(180, 212);
				}
			}
			else if (inWindow) {
				this.dayEventIcon.scaleAligned(1.0F, 1.0F, 1);
				this.dayEventDisable.pause();
				this.dayEventDisable.setVisible(false);
				this.dayEventEffect.setPaused(false);
				this.dayEventIcon.setText("dlg_dayevent_icon");
			}
			else {
				this.dayEventIcon.scaleAligned(0.85F, 0.85F, 1);
				this.dayEventEffect.setPaused(true);
				this.dayEventIcon.setText("dlg_dayevent_icon");
				this.dayEventDisable.resume();
				this.dayEventDisable.setVisible(false);
			}
		}
	
		
		//背包是否开启判断
		if(GameHub.getInstance().progress.sumStars()<GameConfig.stageStarts[this.missionIndex]) {
			// locked is only ever set to true here, so setDragging never re-enables this page's
			// buttons.
			this.locked=true;
			TextSprite textSprite = new TextSprite("Mission_AreaLock",0,80);
			textSprite.setScaleX(1.5f, false);
			addChild(textSprite);
			Label label = new Label(GameHub.getInstance().progress.sumStars()+"/"+GameConfig.stageStarts[this.missionIndex],
					new Vec2(418, 177), new Size(100f, 30), 3);
			addChild(label);
			if(this.battleButton!=null){
				this.battleButton.setEnabled(false);
			}
			if(this.pkButton!=null){
				this.pkButton.setEnabled(false);
			}
			if(this.targetButton!=null){
				this.targetButton.setEnabled(false);
			}
			if(this.progressPanel!=null){
				this.progressPanel.levelButton.setEnabled(false);
			}
		}
		///////////////////////////////////////////////////////////////////////////////////////////////

		this.setSizeValues(750, 370);		
	}
	
	
	/**
	 * Static, so it uses no panel state. A stage-2 stars value of -1 shows the reward banner tip
	 * and stops. Otherwise it posts event "11" and reads config row 14. If that row's second
	 * column parses to zero or less, a refresh is flagged and rankings are requested; if not, or
	 * if the row is null, the PK intro opens. A non-numeric column throws NumberFormatException.
	 */
	public static void onPkClick()
	{
		// 按钮音效
		MusicPlayer.playEffect(10);

		if (GameHub.getInstance().progress.getStars(2) == -1)
		{
			GameHub.getInstance().dialogs.showTip(
					GameConfig.rewardBannerText);
			return;
		}

		MessagePoster.postEvent("11", "btn_PK", "", "");

		String[] strPK = GameHub.getInstance().progress.findConfigRow(14);

		if (strPK != null && Integer.parseInt(strPK[1]) <= 0)
		{
			GameHub.getInstance().progress.needsRefresh = true;
			PkManager.getInstance().requestRanking();
		}
		else
		{
			PkIntroScreen.getInstance().start();
		}
	}

	/**
	 * Called by MissionStartButton. It opens MissionDialog at this panel's page index.
	 */
	protected final void onTogglePanel()
	{
		// 按钮音效
		MusicPlayer.playEffect(10);
		
		// 进入剧情背包面板
		MissionDialog.getInstance().showPage(this.missionIndex);
		
		this.active3 = !this.active3;
	}
	
	/**
	 * Called by MissionTargetButton. A stage-2 stars value of 0 or less, including -1, shows a
	 * message and returns. Otherwise isSpecialMode is set before EnterMissionThread loads the
	 * target scene on a new thread.
	 */
	protected final void onTargetClick()
	{
		// 按钮音效
		MusicPlayer.playEffect(10);
		
		// 判断是否开启了第一个难度，才可以进入幸运打靶
		if (GameHub.getInstance().progress.getStars(2) <= 0) {
			GameHub.getInstance().dialogs.showMessage("您需要通关“坚守待援”第一个难度后才能解锁幸运打靶。");
			return;
		}
		
		GameHub.getInstance().progress.isSpecialMode = true;
		new EnterMissionThread(this).start();
	}
	
	/**
	 * This acts only when locked is false. battleButton, pkButton and progressPanel always exist
	 * after construction, but targetButton may be null.
	 */
	@Override
	public final void setDragging(boolean state)
	{
		if(!this.locked) 
		{
			// Buttons are disabled while a drag is in progress and enabled again when it ends.
			this.battleButton.setEnabled(!state);
			this.pkButton.setEnabled(!state);
			this.progressPanel.levelButton.setEnabled(!state);
			
			if(this.targetButton != null)
			{
				this.targetButton.setEnabled(!state);
			}
		}
	}
	
	   /**
     * 每日冒险关闭状态的动画帧
     */
    private static final String[] disableTexts = {
        "dlg_dayevent_disable0",
        "dlg_dayevent_disable1",
        "dlg_dayevent_disable2"
    };
	
}
