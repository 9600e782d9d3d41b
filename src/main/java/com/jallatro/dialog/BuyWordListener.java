/*
 * Plays click effect 10, posts an NY_BuyWord event whose third value is the current EventConfig
 * item count turned into text, then dismisses the manager's confirmDialog and clears that field.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.EventConfig;

final class BuyWordListener implements android.view.View.OnClickListener {
	BuyWordListener(DialogManager dialogmanager) {
		owner = dialogmanager;
	}

	final DialogManager owner;

	@Override
	public void onClick(View view) {

		MusicPlayer.playEffect(10);
		String itemNum = EventConfig.getInstance().getItemCount() + "";
		MessagePoster.postEvent("3", "NY_BuyWord", itemNum, "1");
		owner.confirmDialog.dismiss();
		owner.confirmDialog = null;
	}
}
