package com.jallatro.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The New Year event, open because the server hands in dates around today. */
@RunWith(RobolectricTestRunner.class)
public class CrackersTest {
	@Test
	public void crackerHitAddsItsDamage() throws Exception {
		GameConfig.newYearEdition = true; // the New Year edition
		long day = 24L * 3600 * 1000;
		CsRankingManager.getInstance().putGameActivity(25, new GameActivity("", "", "", "1st#2nd#3rd#4th#5th#6th", "",
				new Date(System.currentTimeMillis() - day), new Date(System.currentTimeMillis() + day)));
		Device device = Device.start();
		assertTrue(device.reachScene(2, 600));
		device.frames(150); // the menu slides in
		EventConfig.getInstance().collectWord(0); // a word dropped in battle, the event's dialogs never opened
		assertEquals(1, EventConfig.getInstance().getWordCount(0));
		device.tap(600, 240); // the New Year button
		assertTrue(device.until(() -> Device.screen() instanceof NewYearMainDlg, 60));
		device.tap(600, 300); // its crackers column
		assertTrue(device.until(() -> Device.screen() instanceof CrackersDialog, 60));
		device.frames(60);
		EventConfig event = EventConfig.getInstance();
		int money = GameHub.getInstance().progress.getMoney();
		device.tap(430, 310); // light: with none owned, one is bought for 3000 first
		assertEquals(money - 3000, GameHub.getInstance().progress.getMoney());
		assertEquals(0, event.getCrackerCount());
		int hit = event.getCost();
		assertTrue(hit >= 8 && hit <= 11); // the first hit is at multiplier 1
		assertEquals(hit, event.getTotalDamage());
		assertEquals(hit, (long) GameHub.getInstance().menu.getLong(126, 0L));
		// the total went to the ranking server; its top list comes back into the dialog's rows
		EventConfig.loadRankings();
		device.frames(5);
		assertTrue(GameHub.getInstance().menu.getString(131, "").contains("#" + hit + "#"));
	}
}
