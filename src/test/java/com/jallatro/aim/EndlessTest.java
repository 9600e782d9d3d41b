package com.jallatro.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.MainMenuScreen;
import com.jallatro.ui.dialog.ResultScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Endless mode from the missions screen: gun 9 bought once on the endless dialog, waves shot,
 * the round lost at health 0, its score on the result screen, and "more" playing again.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessTest {
	private Device device;

	@Test
	public void endlessRoundScoreReachesTheResultScreenAndMorePlaysAgain() throws Exception {
		device = Device.start();
		assertTrue(device.reachScene(2, 900));
		// The guide is done and the login rewards were all taken.
		GameHub.getInstance().menu.putInt(107, 20000);
		GameHub.getInstance().menu.putInt(82, 7);
		PlayerState progress = GameHub.getInstance().progress;
		assertTrue(device.until(() -> MainMenuScreen.instance.isEnabled(), 300));
		device.frames(60);
		device.tap(360, 395);
		assertTrue(device.reachScene(3, 900));
		device.frames(60);

		// The endless dialog sells gun 9 for 760000 once; an owner goes straight in, unchanged.
		progress.addTickets(2 * 760000, "");
		int money = progress.getMoney();
		device.tap(600, 330);
		device.tap(300, 405);
		assertEquals(money - 760000, progress.getMoney());
		assertEquals(0, progress.getWeaponState(9));
		assertTrue(device.until(() -> GameConfig.gameMode == 4 && HomeScreen.getInstance().isEnabled(), 600));
		device.back();
		assertTrue(device.reachScene(3, 300));
		device.frames(60);
		device.tap(600, 330);
		device.tap(300, 405);
		assertTrue(device.reachScene(4, 300));
		assertEquals(money - 760000, progress.getMoney());

		AimEndless first = startRound();
		// Shoot the waves until three enemies are down.
		assertTrue(MissionRulesTest.shootUntil(device, first, () -> progress.getKills() >= 3, 6000));
		int score = progress.getScore();
		assertTrue(score >= 6);

		// Health 0 ends the round: the fail dialog, give up, the result screen with the score.
		progress.takeDamage(100000);
		assertTrue(device.until(() -> GameHub.getInstance().dialogs.failDialog != null, 300));
		GameHub.getInstance().dialogs.failDialog.findViewById(R.id.fail_giveup).performClick();
		assertTrue(device.reachScene(23, 300));
		List<String> numbers = numbers(ResultScreen.getInstance(), new ArrayList<>());
		assertEquals(String.valueOf(progress.getKills()), numbers.get(1));
		assertEquals(String.valueOf(score), numbers.get(4));

		// "More" plays another endless round.
		device.frames(60);
		device.tap(442, 420);
		assertNotSame(first, startRound());
	}

	/** From the base's start or the result's more: loading, Enter, an endless battle. */
	private AimEndless startRound() {
		if (GameConfig.gameMode == 4) {
			assertTrue(device.until(() -> HomeScreen.getInstance().isEnabled(), 600));
			device.tap(665, 405);
		}
		assertTrue(device.until(() -> GameConfig.currentStage == 100, 3000));
		device.frames(200);
		device.tap(345, 407);
		assertTrue(device.reachScene(7, 300));
		return (AimEndless) GameHub.getInstance().gameScene.aimManager.currentAim;
	}

	/** The numbers the screen shows, in the order they were added: each is a chain of digit sprites. */
	private static List<String> numbers(Object widget, List<String> out) throws Exception {
		if (widget.getClass().getSimpleName().equals("ScoreNumberDisplay")) {
			StringBuilder digits = new StringBuilder();
			for (Object w = widget; !children(w).isEmpty(); w = children(w).get(0)) {
				Field text = children(w).get(0).getClass().getDeclaredField("text");
				text.setAccessible(true);
				digits.append(((String) text.get(children(w).get(0))).substring(7));
			}
			out.add(digits.toString());
		}
		for (Object child : children(widget)) {
			numbers(child, out);
		}
		return out;
	}

	private static List<?> children(Object widget) throws Exception {
		Field field = game.ui.Widget.class.getDeclaredField("children");
		field.setAccessible(true);
		return (List<?>) field.get(widget);
	}
}
