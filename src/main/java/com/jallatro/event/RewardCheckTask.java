/*
 * Runs each second under TimedRewardManager's timer and, at the first tick outside the daily
 * window, updates the day-event dialog or posts message 318, then stops.
 */
package com.jallatro.event;

import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.ui.dialog.DayEventDialog;

import java.util.TimerTask;

final class RewardCheckTask extends TimerTask {
	final TimedRewardManager owner;
	
	RewardCheckTask(TimedRewardManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if(!owner.isInWindow()){
			if(DayEventDialog.getInstance().isRunning()){
				DayEventDialog.getInstance().refresh();
			}else{
				if(GameConfig.newYearEdition){
					MainActivity.handler.sendEmptyMessage(318);
				}
			}
			// Clearing the field lets startTimer create a new timer later.
			owner.timer.cancel();
			owner.timer = null;
		}
	}
}
