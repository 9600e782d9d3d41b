/*
 * Registers server activity 10 before the game starts, so that claiming the login reward brings up
 * the phone-binding dialog. After the back key closes it, stage one is played, and a tap in the
 * battle must still open the scope.
 */
package com.jallatro.ui.dialog;

import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.core.ShotTest;
import com.jallatro.riskSnipe.assets.Device;
import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the phone-binding activity 10 on the server: its dialog after the login reward, and battles. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindTest {
	@Test
	public void bindDialogFollowsTheLoginRewardAndBattlesStillTakeTouches() {
		// The activity's window runs from a day before now to a day after, so it is open whenever
		// the test runs.
		long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
		CsRankingManager.getInstance().putGameActivity(10, new GameActivity("", "", "", "Bind your phonebrfor a gift", "10",
				new Date(now - day), new Date(now + day)));
		Device device = Device.start();
		GameHub.getInstance().menu.putInt(107, 20000); // a returning player
		assertTrue(device.reachScene(2, 600));
		assertTrue(device.until(() -> Device.screen() instanceof LoginRewardDialog, 100));
		device.tap(200, 400); // its "get" button
		assertTrue(device.until(() -> PhoneBindDialog.getInstance().isRunning(), 100));
		device.back();
		// Up to 30 frames are allowed for the dialog to stop running after the back key.
		assertTrue(device.until(() -> !PhoneBindDialog.getInstance().isRunning(), 30));
		device.frames(30);

		ShotTest.playStageOne(device);
		// Waits up to 1200 frames, about 19 seconds at 16 ms each, for the effects to unpause
		// before the tap.
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused(), 1200));
		device.tap(400, 240); // opens the scope
		assertTrue(GameHub.getInstance().gameScene.aimController.isAiming());
	}
}
