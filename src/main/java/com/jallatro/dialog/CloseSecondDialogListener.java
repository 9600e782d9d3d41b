/*
 * Plays effect 10, then dismisses the manager's luckyBulletDialog and nulls the field;
 * luckyBulletDialog must be set when the button is clicked.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;

final class CloseSecondDialogListener implements
		android.view.View.OnClickListener
{

	CloseSecondDialogListener(DialogManager dialogmanager)
	{
		owner = dialogmanager;

	}

	final DialogManager owner;

	@Override
	public void onClick(View view)
	{
		// 点击音效
		MusicPlayer.playEffect(10);
		byte gameMode = GameConfig.gameMode;
		  
		owner.luckyBulletDialog.dismiss();
		owner.luckyBulletDialog = null;
	}
}
