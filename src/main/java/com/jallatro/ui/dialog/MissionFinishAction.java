/*
 * Callback queued last in the panel slide-in that MissionPage.onEnter starts. It reopens a pending
 * reward dialog and reveals the entry buttons that onEnter creates hidden. It may start the award
 * screen or the festival dialog once per stored flag. Finally it re-enables the page, which
 * onEnter disabled.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.core.GuideController;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.scene.award.ActivityConfig;
import com.jallatro.scene.award.AwardScreen;
import app.action.CallbackAction;

final class MissionFinishAction extends CallbackAction {
	
	final MissionPage page;

	/**
	 * @param page 绑定的页面
	 */
	MissionFinishAction(MissionPage page) {
		this.page = page;
	}
	/**
	 * 显示关卡奖励对话框, 特价按钮, SUPER SOLDIER按钮, 圣诞及清明入口,
	 * 处理圣诞和清明活动, 最后启用本页
	 */
	@Override
	public final void execute() {
		// The reward dialog opens at lastPage only when neither it nor the Qingming dialog is
		// already running, so repeated entries do not open it a second time.
		if (page.rewardPending && !MissionDialog.getInstance().
				isRunning() && !QingmingDialog.getInstance().isRunning()) {
			MissionDialog.getInstance().showPage(page.lastPage);
			MessagePoster.postEvent("6", "ShowMission", "", "");
		}
		page.closeButton.setVisible(true);
		page.updateCloseIcon();
		page.superSoldierButton.setVisible(true);
		page.updateSuperSoldier();
		if (ActivityConfig.getInstance().isActive()) {
			page.christmasButton.setVisible(true);
		}
		if (page.qingmingButton != null 
				&& GameHub.getInstance().progress.isEventPeriod()) {
			page.qingmingButton.setVisible(true);
		}
		
		// Flag 114 defaults to true and is cleared here, so once the guide is done the award
		// screen auto-starts at most once until something sets the flag back.
		if (GuideController.isGuideDone() 
				&& GameHub.getInstance().menu.getBoolean(114, true)) {
			GameHub.getInstance().menu.putBoolean(114, false);
			if (ActivityConfig.getInstance().isActive()) {
				GameHub.getInstance().menu.putBoolean(114, false);
				AwardScreen.getInstance().start();
			}
		}
		
		// Key 142 holds the last event day that was handled, so the Qingming dialog opens once per
		// event day; refreshFestivalState then stores the current day.
		if (GameHub.getInstance().progress.isEventPeriod() 
			&& GameHub.getInstance().menu.getInt(142, -1) 
			!= GameHub.getInstance().progress.getEventDay()
				&& GuideController.isGuideDone()) {
			MissionPage.refreshFestivalState();
		}
		
		page.setEnabled(true);
	}
}
