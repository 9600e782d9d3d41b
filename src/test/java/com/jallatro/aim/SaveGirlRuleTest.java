/*
 * Starts stage 6 and shoots hostages until the fail dialog appears. It then checks pending action
 * 2, and that the escape count equals the player's escape limit.
 */
package com.jallatro.aim;

import static com.jallatro.aim.MissionRulesTest.battle;
import static com.jallatro.aim.MissionRulesTest.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AimSaveGirl's lose rule, in a battle started by MissionRulesTest.battle. */
@RunWith(RobolectricTestRunner.class)
public class SaveGirlRuleTest {
	@Test
	public void isLostWhenHostagesDieUpToTheLimit() {
		AimSaveGirl mission = (AimSaveGirl) battle(6);
		// Shooting a hostage kills it.
		assertTrue(MissionRulesTest.device.until(() -> {
			// Only the first hostage in the list is aimed at; when the list is empty, the poll
			// just waits.
			Walker hostage = mission.hostages.isEmpty() ? null : (Walker) mission.hostages.get(0);
			// A hostage without a model, or a paused battle, skips the shot for that poll.
			if (hostage != null && hostage.getModel() != null && !GameHub.getInstance().effects.isPaused()) {
				shoot(MissionRulesTest.device, hostage.getModel());
			}
			return GameHub.getInstance().dialogs.failDialog != null;
		}, 6000));
		assertEquals(2, GameHub.getInstance().progress.pendingAction);
		// The count that ended the round has to equal exactly the limit from PlayerState.
		assertEquals(GameHub.getInstance().progress.getEscapeLimit(), mission.escapedCount);
	}
}
