package com.jallatro.aim;

import static com.jallatro.aim.MissionRulesTest.battle;
import static com.jallatro.aim.MissionRulesTest.shootUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.dialog.GiveLuckyBulletDialog;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AimTowerDefense's win rule, the paid victory lottery and a first clear's gift, in a battle started
 * by MissionRulesTest.battle.
 */
@RunWith(RobolectricTestRunner.class)
public class TowerDefenseRuleTest {
	@Test
	public void isWonWhenAllWavesAreSpawnedAndCleared() {
		StageMission mission = battle(9);
		assertTrue(mission instanceof AimTowerDefense);
		Device device = MissionRulesTest.device;
		assertTrue(shootUntil(device, mission, () -> GameConfig.gameMode == 17, 6000));
		// A paid lottery: after the picked box, "get all" goes through billing, which
		// answers unpaid, so the lottery carries on until the player gives up.
		device.frames(30);
		device.tap(140, 256);
		assertTrue(device.until(() -> Device.dialog() != null, 600));
		Device.dialog().findViewById(R.id.exit_queding).performClick();
		device.frames(120);
		int picked = GameHub.getInstance().progress.getMoney();
		device.tap(405, 400);
		device.frames(60);
		assertEquals(17, GameConfig.gameMode);
		assertEquals(picked, GameHub.getInstance().progress.getMoney());
		int lucky = GameHub.getInstance().progress.getRangeAmmo();
		device.tap(600, 400);
		assertTrue(device.reachScene(12, 300));
		// A first clear of stage 9 gives a lucky bullet: the success screen's gift dialog adds it once.
		assertTrue(device.until(() -> Device.dialog() instanceof GiveLuckyBulletDialog, 100));
		assertEquals(lucky + 1, GameHub.getInstance().progress.getRangeAmmo());
		device.press("lucky_bullet_ok");
		assertNull(Device.dialog());
		assertEquals(lucky + 1, GameHub.getInstance().progress.getRangeAmmo());
	}
}
