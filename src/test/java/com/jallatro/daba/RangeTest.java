package com.jallatro.daba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.core.UiElement;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.LoginRewardDialog;
import com.jallatro.ui.dialog.TargetAwardDialog;
import com.jallatro.ui.dialog.TargetAwardItem;
import com.jallatro.ui.dialog.TargetRuleDialog;
import com.threed.jpct.SimpleVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lucky-target range, from the missions screen to the prize for the round's total. */
@RunWith(RobolectricTestRunner.class)
public class RangeTest {
	@Test
	public void roundOfFourTargetsGrantsThePrizeOfItsTotalOnce() throws Exception {
		Device device = Device.start();
		assertTrue(device.reachScene(2, 600));
		PlayerState ps = GameHub.getInstance().progress;
		GameHub.getInstance().menu.putInt(107, 301); // a returning player: the guide is done
		ps.stageStars[2] = 1; // "hold for help" cleared once: the range is open
		assertTrue(device.until(() -> Device.screen() instanceof LoginRewardDialog, 200));
		device.tap(190, 400); // the day's login coins
		device.tap(357, 393); // play
		assertTrue(device.reachScene(3, 200));
		device.frames(60);
		device.tap(275, 360); // lucky target
		assertTrue(device.until(() -> TargetRuleDialog.getInstance().isRunning(), 300));
		assertEquals(7, GameConfig.gameMode);
		device.tap(375, 407); // start
		device.frames(30);
		AimBaChangStage stage = (AimBaChangStage) GameHub.getInstance().gameScene.aimManager.currentAim;

		// a tap on an overlay, as on the rule button, clicks it once
		int[] clicks = {0};
		UiElement overlay = new UiElement() {
			@Override
			protected void initLayout() {
				frameNames = new String[] {"Rule_Up"};
				x = 300;
				y = 200;
				width = 40;
				height = 40;
				visible = true;
			}

			@Override
			protected void onClick() {
				clicks[0]++;
			}

			@Override
			public String toString() {
				return "overlay";
			}
		};
		GameHub.getInstance().gameScene.hud.overlays.add(overlay);
		device.tap(320, 220);
		assertEquals(1, clicks[0]);
		GameHub.getInstance().gameScene.hud.overlays.remove(overlay);

		// no lucky bullet yet: the fire button offers one for 10000
		ps.addTickets(10000, "");
		int money = ps.getMoney();
		shoot(device, (BaZiTarget) stage.targets.get(0));
		assertEquals(0, ps.getRangeAmmo());
		Device.dialog().findViewById(R.id.normal_luckybullet_queding).performClick();
		assertEquals(1, ps.getRangeAmmo());
		assertEquals(money - 10000, ps.getMoney());

		// one shot a target; the round spends the bullet
		for (int i = 0; i < 4; i++) {
			int phase = stage.phase4;
			shoot(device, (BaZiTarget) stage.targets.get(phase));
			assertTrue(device.until(() -> stage.phase4 != phase, 200));
		}
		assertEquals(0, ps.getRangeAmmo());
		int total = 0;
		for (Object target : stage.targets) {
			float score = ((BaZiTarget) target).score;
			assertTrue(score == 0 || score >= 4 && score <= 10);
			total += (int) score;
		}
		assertTrue(device.until(() -> TargetAwardDialog.getInstance().isRunning(), 200));
		TargetAwardItem prize = GameConfig.shopItems[total];
		assertEquals(money - 10000 + (prize.label.startsWith("钞票") ? Integer.parseInt(prize.label.substring(3)) : 0), ps.getMoney());

		// continue: a new round at the first target
		device.tap(370, 425);
		assertTrue(device.until(() -> !TargetAwardDialog.getInstance().isRunning(), 60));
		assertEquals(0, stage.phase4);

		// ring score from the distance to the bullseye, height and depth only
		BaZiTarget first = (BaZiTarget) stage.targets.get(0);
		SimpleVector eye = bullseye(first);
		assertEquals(10, first.computeScore(eye), 0.001);
		assertEquals(10, first.computeScore(eye.calcSub(new SimpleVector(-40, 0, 0))), 0.001);
		assertEquals(9, first.computeScore(eye.calcSub(new SimpleVector(0, -3.1, 0))), 0.001);
		assertEquals(4, first.computeScore(eye.calcSub(new SimpleVector(0, 0, -12))), 0.001);
		// the last target tops out at 8
		float last = ((BaZiTarget) stage.targets.get(3)).computeScore(bullseye((BaZiTarget) stage.targets.get(3)));
		assertTrue(last == 7 || last == 8);

		// the item pack (total 39) grants its three items once
		int air = ps.getItemCount(4), freeze = ps.getItemCount(2), scan = ps.getItemCount(3);
		TargetAwardDialog.getInstance().selectTarget(39);
		TargetAwardDialog.getInstance().start();
		assertEquals(air + GameConfig.waveSizes[0], ps.getItemCount(4));
		assertEquals(freeze + GameConfig.waveSizes[1], ps.getItemCount(2));
		assertEquals(scan + GameConfig.waveSizes[2], ps.getItemCount(3));
	}

	/** Aims the scope at the target, as a tap on it does, and taps fire. */
	private static void shoot(Device device, BaZiTarget target) {
		if (GameHub.getInstance().gameScene.aimController.isAiming()) {
			GameHub.getInstance().gameScene.aimController.endAim();
		}
		SimpleVector at = Device.onScreen(target.getModel());
		device.tap(at.x, at.y);
		device.tap(700, 370);
	}

	private static SimpleVector bullseye(BaZiTarget target) {
		SimpleVector a = target.getModel().getPolygonManager().getTransformedVertex(44, 2);
		SimpleVector b = target.getModel().getPolygonManager().getTransformedVertex(45, 2);
		return new SimpleVector((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2);
	}
}
