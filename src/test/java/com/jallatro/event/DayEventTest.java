package com.jallatro.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily challenge: its window and prizes come from the server; enter it, then claim once. */
@RunWith(RobolectricTestRunner.class)
public class DayEventTest {
	@Test
	public void enterTheChallengeThenClaimItsPrizeOnce() throws Exception {
		// the next noon, so that the window of an hour each side of it stays inside one day
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 0);
		if (noon.getTimeInMillis() < System.currentTimeMillis()) {
			noon.add(Calendar.DAY_OF_MONTH, 1);
		}
		long now = noon.getTimeInMillis();
		SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
		CsRankingManager.getInstance().putGameActivity(30, new GameActivity(
				hms.format(new Date(now - 3600000)) + "#" + hms.format(new Date(now + 3600000)), "", "",
				"1000%-1%0%0%实物大奖#200%0%0%1000%1000钞票", "", new Date(now), new Date(now)));
		Device device = Device.start();
		SystemClock.setCurrentTimeMillis(now); // the device clock
		assertTrue(device.reachScene(2, 600));
		GameHub.getInstance().menu.putInt(107, 301); // the guide is done
		assertTrue(device.until(() -> Device.screen() != null, 200)); // the login reward
		device.frames(30);
		device.tap(190, 400);
		device.tap(357, 393); // play
		assertTrue(device.reachScene(3, 200));
		device.frames(100);
		device.tap(130, 315); // the daily challenge icon
		assertTrue(device.until(() -> Device.screen() instanceof com.jallatro.ui.dialog.DayEventDialog, 60));
		device.frames(30);
		device.tap(330, 435); // enter, inside the window
		assertTrue(device.reachScene(4, 200));
		assertTrue(GameHub.getInstance().progress.timedMode);

		TimedRewardManager timed = TimedRewardManager.getInstance();
		GameHub.getInstance().menu.putInt(143, 1500); // the best score of the window, as saved
		timed.refresh();
		SystemClock.setCurrentTimeMillis(now + 2 * 3600000L); // the window has closed
		assertEquals(0, timed.getCurrentTierIndex());
		assertTrue(timed.claimReward()); // a physical prize: claimed, and only once a day
		assertFalse(timed.claimReward());
	}
}
