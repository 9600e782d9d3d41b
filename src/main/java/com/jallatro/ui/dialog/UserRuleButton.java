/*
 * Menu button that passes the user-rule URL from the string resources to the imported
 * OpenUrlInView helper. It shares MainMenuScreen's promptTimer with ConfirmActivityButton, so a
 * click while the timer is pending only shows a toast, and the return value comes from the base
 * class.
 */
package com.jallatro.ui.dialog;

import com.autothink.comfirm.AUTOTHINK;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.R;

import game.ui.Button2;

import java.util.Timer;

final class UserRuleButton extends Button2 {

    final MainMenuScreen owner;

    UserRuleButton(MainMenuScreen ms, String key) {
        super(key, 0, 0);
        owner = ms;
    }

    @Override
    public final boolean canClick() {
    	
    	if(owner.promptTimer == null){
			owner.promptTimer = new Timer();
			owner.promptTimer.schedule(new ReactivateTimerTask(owner), owner.promptDelay);
			AUTOTHINK.OpenUrlInView(GameHub.getActivity(), GameHub.getActivity().getString(R.string.url_user_rule));
			
		} else {
			GameHub.showToast("正在打开中");
		}
        
        return super.canClick();
    }
}
