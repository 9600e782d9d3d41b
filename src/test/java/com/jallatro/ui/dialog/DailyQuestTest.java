package com.jallatro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily rewards: the day's login reward, then the quests the base opens when one is claimable. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestTest {
	@Test
	public void loginRewardThenQuestRewardClaimedOnce() throws Exception {
		Device device = Device.start();
		assertTrue(device.reachScene(2, 600));
		PlayerState ps = GameHub.getInstance().progress;
		GameHub.getInstance().menu.putInt(107, 301); // a returning player: the guide is done
		ps.taskStageCount = 5; // five stages played today
		assertTrue(device.until(() -> Device.screen() instanceof LoginRewardDialog, 200));
		device.frames(30);
		int money = ps.getMoney();
		device.tap(190, 400); // the first day's coins
		assertEquals(money + 3000, ps.getMoney());
		assertEquals(1, GameHub.getInstance().menu.getInt(82, 0));

		device.tap(357, 393); // play
		assertTrue(device.reachScene(3, 200));
		device.frames(60);
		device.tap(250, 130); // the story missions of zone 1
		assertTrue(device.until(() -> Device.screen() instanceof MissionDialog, 100));
		device.tap(130, 205); // its first stage
		assertTrue(device.reachScene(4, 200));
		assertTrue(device.until(() -> Device.screen() instanceof EverydayQuestScreen, 200));
		device.frames(60);
		money = ps.getMoney();
		device.tap(410, 80); // "five stages": 3000
		device.frames(10);
		device.tap(410, 80);
		assertEquals(money + 3000, ps.getMoney());
		assertEquals(2, ps.achievement5);
		assertEquals(2, GameHub.getInstance().menu.getInt(74, 0));
	}
}
