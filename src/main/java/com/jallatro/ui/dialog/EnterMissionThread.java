/*
 * Runs on its own thread. It sends message 306, resets the loader scene, sends 307 and switches to
 * scene 7, then opens the target-rule dialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;

final class EnterMissionThread extends Thread
{
	final MissionPanel owner;

	EnterMissionThread(MissionPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		GameHub.sendMessage(306);
		GameHub.getInstance().gameLoader.resetScene();
		GameHub.sendMessage(307);
		GameHub.getInstance().scene.setScene((byte)7);
		
		//显示打靶玩法说明
		TargetRuleDialog.getInstance().start();
	}
}
