/*
 * Menu button that hands the current activity to the imported helper's EnterComfirmActvity call.
 * The owner's shared promptTimer guards the call, so a click made while a timer is pending only
 * shows a toast.
 */
package com.jallatro.ui.dialog;

import com.autothink.comfirm.AUTOTHINK;
import com.jallatro.app.GameHub;

import game.ui.Button2;

import java.util.Timer;

final class ConfirmActivityButton extends Button2 {

    final MainMenuScreen owner;

    ConfirmActivityButton(MainMenuScreen ms, String key) {
        super(key, 0, 0);
        owner = ms;
    }

    @Override
    public final boolean canClick() {
    	
    	if(owner.promptTimer == null){
			owner.promptTimer = new Timer();
			owner.promptTimer.schedule(new ReactivateTimerTask(owner), owner.promptDelay);
			AUTOTHINK.EnterComfirmActvity(GameHub.getActivity());
			
		} else {
			GameHub.showToast("正在打开中");
		}
        
        // The return value comes from the base class whether the activity was opened or the click
        // was refused.
        return super.canClick();
    }
}
