/*
 * A button that opens the daily-event dialog and animates together with the glow sprite and the
 * pulse effect owned by its MissionPanel. A click posts event "16" and then either opens the
 * dialog or shows a tip. A press pauses the pulse and shrinks the icon and glow. A reset restores
 * the glow scale and resumes the pulse, but only while TimedRewardManager reports the reward
 * window.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.core.GuideController;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class DayEventIcon extends Button2 
{
	final MissionPanel owner;
	
	DayEventIcon(MissionPanel owner, String fileName) 
	{
		super(fileName, 90, 220);
		this.owner = owner;
	}
	
	@Override
	public final boolean canClick() 
	{
		MessagePoster.postEvent("16", "btn_chick", "", "");
		
		GuideController guide = GameHub.getInstance().gameScene.guide;
		// The dialog opens only when isGuideDone() is true; otherwise a tip is shown.
		if (GuideController.isGuideDone())
		{
			DayEventDialog.getInstance().start();
		}
		else {
			GameHub.getInstance().dialogs.showTip("参加每日挑战赛可以获得丰厚奖励\n您需要解锁坚守待援后才可以参加每日挑战赛！");
		}
		
		return true;
	}
	
	@Override
	public final void reset() 
	{
		if(this.owner.dayEventEffect != null)
		{
			this.owner.dayEventLight.scaleAligned(scaleX, scaleY, 1);
			if (TimedRewardManager.getInstance().isInWindow()) {
				this.owner.dayEventEffect.setPaused(false);
			}
		}
		super.reset();
	}
	
	@Override
	public final void press()
	{
		if(this.owner.dayEventEffect != null)
		{
			this.owner.dayEventEffect.setPaused(true);
			this.scaleAligned(0.8f, 0.8f, 1);
			this.owner.dayEventLight.scaleAligned(0.9f, 0.9f, 1);
		}
		super.press();
	}
}
