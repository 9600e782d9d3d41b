/*
 * Starts stage 5, checks that its mission is AimStopLand, and fires no shots, so the paratroopers
 * are left alone. It waits with a limit of 9000 for the fail dialog, then expects pending action
 * 3.
 */
package com.jallatro.aim;

import static com.jallatro.aim.MissionRulesTest.battle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AimStopLand's lose rule, in a battle started by MissionRulesTest.battle. */
@RunWith(RobolectricTestRunner.class)
public class StopLandRuleTest {
	@Test
	public void isLostWhenEnoughParatroopersFlee() {
		StageMission mission = battle(5);
		assertTrue(mission instanceof AimStopLand);
		assertTrue(MissionRulesTest.device.until(() -> GameHub.getInstance().dialogs.failDialog != null, 9000));
		// 3 tells this lose path apart from the crate's 5 and the hostages' 2.
		assertEquals(3, GameHub.getInstance().progress.pendingAction);
	}
}
