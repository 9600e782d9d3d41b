/*
 * Confirm button on the award screen that plays a sound and then starts the shine animation,
 * either for free or only after 10000 tickets are deducted.
 */
package com.jallatro.scene.award;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import app.touch.TouchDispatcher;
import game.ui.Button2;

final class ConfirmButton extends Button2 {
	final AwardScreen owner;
	ConfirmButton(AwardScreen owner, String hoverName) {
		super(hoverName, 498.0F, 331.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		
		if (owner.hasFreeAward) {
			owner.startShineAnimation();
		}
		else {
            // Pending action 14 is set before the deduction and stays set when addTickets fails.
            RechargeManager.setPendingAction(14);
			if(GameHub.getInstance().progress.addTickets(-10000, ""))
			{
				owner.startShineAnimation();
                // 扣费成功后重置
                RechargeManager.setPendingAction(-1);
			}
		}
		
		// Touch input is turned off whichever branch ran.
		TouchDispatcher.getInstance().setEnabled(false);
		
		return true;
	}
}
