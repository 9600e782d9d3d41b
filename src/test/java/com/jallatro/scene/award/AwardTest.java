package com.jallatro.scene.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Christmas award draw, its dates and prize tables handed in by the server. */
@RunWith(RobolectricTestRunner.class)
public class AwardTest {
	@Test
	public void freeDrawThenPaidDrawGrantTheDrawnPrize() throws Exception {
		GameConfig.gameOver = true; // the Christmas edition
		long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
		// both tables hold one prize, type 4: 10 of item 4
		CsRankingManager.getInstance().putGameActivity(22, new GameActivity("4:10:1000", "4:10:1000", "", "", "",
				new Date(now - day), new Date(now + day)));
		Device device = Device.start();
		assertTrue(device.reachScene(2, 600));
		PlayerState ps = GameHub.getInstance().progress;
		GameHub.getInstance().menu.putInt(107, 301); // the guide is done
		assertTrue(device.until(() -> Device.screen() != null, 200)); // the login reward
		device.frames(30);
		device.tap(190, 400);
		device.tap(357, 393); // play: the mission page opens the award screen on a new day
		assertTrue(device.reachScene(3, 200));
		assertTrue(device.until(() -> Device.screen() instanceof AwardScreen, 200));
		device.frames(30);
		int money = ps.getMoney();
		device.tap(558, 355); // the day's free draw
		assertTrue(device.until(() -> Device.screen() instanceof RewardScreen, 200));
		assertEquals(10, ps.getItemCount(4));
		assertEquals(money, ps.getMoney());
		device.back();
		assertTrue(device.until(() -> Device.screen() instanceof AwardScreen, 100));
		ps.addTickets(20000, "");
		device.frames(30);
		device.tap(558, 355); // a paid draw: 10000
		assertTrue(device.until(() -> Device.screen() instanceof RewardScreen, 200));
		assertEquals(20, ps.getItemCount(4));
		assertEquals(money + 10000, ps.getMoney());
	}
}
