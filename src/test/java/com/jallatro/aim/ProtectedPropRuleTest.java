/*
 * Starts stage 8, checks that its mission is AimProtectedProp, and fires no shots. It waits with a
 * limit of 6000 for the fail dialog, then expects pending action 5.
 */
package com.jallatro.aim;

import static com.jallatro.aim.MissionRulesTest.battle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AimProtectedProp's lose rule, in a battle started by MissionRulesTest.battle. */
@RunWith(RobolectricTestRunner.class)
public class ProtectedPropRuleTest {
	@Test
	public void isLostWhenTheCrateIsDestroyed() {
		StageMission mission = battle(8);
		assertTrue(mission instanceof AimProtectedProp);
		assertTrue(MissionRulesTest.device.until(() -> GameHub.getInstance().dialogs.failDialog != null, 6000));
		// 5 is this lose path's pending action; the hostage and paratrooper tests expect 2 and 3.
		assertEquals(5, GameHub.getInstance().progress.pendingAction);
	}
}
