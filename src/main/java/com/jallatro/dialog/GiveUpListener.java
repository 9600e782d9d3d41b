/*
 * Handles the give-up choice in order. It may post a Target_GiveUp event, then closes exitDialog
 * and leaves special mode. It then switches back to menu music, hides a running TargetRuleDialog
 * and finally sets scene 3.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.TargetRuleDialog;

final class GiveUpListener implements android.view.View.OnClickListener {
	GiveUpListener(DialogManager dialogmanager) {
		owner = dialogmanager;
	}

	final DialogManager owner;

	@Override
	public void onClick(View view) {
		// The event is posted only when the message matches this exact text. The message must be
		// read here, before exitDialog is nulled below.
		if (owner.exitDialog.message.equals("您确定要中途放弃本次打靶吗？")) {
			// 用户放弃本次打靶信息收集
			MessagePoster.postEvent("15", "Target_GiveUp", "-1", "1");
		}
		// 点击音效
		MusicPlayer.playEffect(10);
		owner.exitDialog.dismiss();
		owner.exitDialog = null;
		// 更新当前游戏状态
		GameHub.getInstance().progress.isSpecialMode = false;
		// 放回主菜单音乐
		MusicPlayer.playMusic("menu_music.ogg");
		if (TargetRuleDialog.getInstance().isRunning()) {
			// 隐藏规则描述对话框
			TargetRuleDialog.getInstance().closeDialog();
		}
		// 切换到主菜单场景
		SceneManager.setScene((byte) 3);

	}
}
