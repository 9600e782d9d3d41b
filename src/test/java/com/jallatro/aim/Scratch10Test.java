package com.jallatro.aim;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Scratch10Test {
	@Test
	public void scratch() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		Device d = Device.start();
		System.out.println("main " + d.reachScene(2, 600) + " " + d.status());
		int stage = Integer.getInteger("stage", 1);
		GameHub.getInstance().progress.setStage(stage);
		SceneManager.setScene((byte) 29);
		System.out.println("29: " + d.status());
		d.until(() -> GameConfig.currentStage == 100, 2000);
		d.frames(60);
		System.out.println("loaded: " + d.status() + " cs " + GameConfig.currentStage);
		d.save("/tmp/i10-load.png");
		SceneManager.setScene((byte) 7);
		d.frames(30);
		StageMission m = GameHub.getInstance().frameStats.boxManager.currentAim;
		System.out.println("battle: " + d.status() + " aim " + m + " items " + (m == null || m.items == null ? -1 : m.items.size()));
		for (int i = 0; i < 20; i++) {
			d.frames(60);
			System.out.println("t" + i + ": " + d.status() + " remaining " + GameHub.getInstance().progress.remaining + " time " + GameHub.getInstance().progress.timeLeft + " health " + GameHub.getInstance().progress.health);
		}
		d.save("/tmp/i10-battle.png");
	}
}
