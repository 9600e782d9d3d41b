/*
 * Starts a recharge for the item id fixed at construction, with the manager's pendingStage as read
 * at click time. Only after that does it dismiss and clear exitDialog.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;

final class ItemUseListener implements android.view.View.OnClickListener
{

	ItemUseListener(DialogManager dialogmanager, int i)
	{
		owner = dialogmanager;
		itemId = i;
	}

	final DialogManager owner;
	final int itemId;

	@Override
	public void onClick(View view)
	{
		// 点击音效
		MusicPlayer.playEffect(10);
		RechargeManager.startRecharge(owner.pendingStage, itemId);
		owner.exitDialog.dismiss();
		owner.exitDialog = null;
	}
	
}
