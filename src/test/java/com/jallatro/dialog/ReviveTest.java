package com.jallatro.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.aim.MissionRulesTest;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A lost stage: the fail dialog, revive for 5000 coins, a recharge prompt when coins are short,
 * and giving up to the fail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviveTest {
	@Test
	public void reviveTakesCoinsAndRestoresHealthThenGiveUpEndsTheStage() {
		MissionRulesTest.battle(1);
		Device device = MissionRulesTest.device;
		PlayerState progress = GameHub.getInstance().progress;
		DialogManager dialogs = GameHub.getInstance().dialogs;
		// The enemies shoot and the clock runs out: the first end opens the fail dialog.
		assertTrue(device.until(() -> dialogs.failDialog != null, 6000));
		progress.takeDamage(60);
		assertTrue(progress.health < 100);
		int coins = progress.getMoney();
		assertTrue(coins >= 5000);
		dialogs.failDialog.findViewById(R.id.fail_relive).performClick();
		assertEquals(coins - 5000, progress.getMoney());
		assertEquals(100.0f, progress.health, 0.0f);
		assertNull(dialogs.failDialog);
		// Play goes on: the round runs again until it ends once more.
		device.frames(60);
		assertNull(dialogs.failDialog);
		assertTrue(device.until(() -> dialogs.failDialog != null, 6000));
		// Too few coins now: the revive asks for a recharge instead.
		progress.addTickets(-progress.getMoney(), "");
		dialogs.failDialog.findViewById(R.id.fail_relive).performClick();
		assertEquals("钞票不足", ShadowToast.getTextOfLatestToast());
		dialogs.failDialog.findViewById(R.id.fail_giveup).performClick();
		assertTrue(device.reachScene(13, 300));
	}
}
