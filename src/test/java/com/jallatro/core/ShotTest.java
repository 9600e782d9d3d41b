package com.jallatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.aim.AimNewNormal;
import com.jallatro.aim.Enemy;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.LoginRewardDialog;
import com.jallatro.ui.dialog.MissionDialog;
import com.threed.jpct.SimpleVector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A returning player goes Play → missions → stage 1 → base → loading → battle, opens the scope
 * on an enemy and fires until it dies; the enemies shoot back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShotTest {
	/** Starts the game as a returning player (guide step saved past 300) and plays into stage 1. */
	public static Device enterBattle() {
		Device device = Device.start();
		GameHub.getInstance().menu.putInt(107, 20000);
		assertTrue(device.reachScene(2, 600));
		device.until(() -> Device.screen() instanceof LoginRewardDialog, 100);
		if (Device.screen() instanceof LoginRewardDialog) {
			device.tap(200, 400); // its "get" button closes it
		}
		device.frames(30);
		return playStageOne(device);
	}

	/** From the main menu: Play → missions → stage 1 → base → loading → battle. */
	public static Device playStageOne(Device device) {
		device.tap(360, 395); // Play
		assertTrue(device.reachScene(3, 300));
		device.frames(100);
		device.tap(250, 160); // zone 0's story button
		assertTrue(device.until(() -> Device.screen() == MissionDialog.getInstance(), 60));
		device.frames(40);
		device.tap(130, 205); // its first stage
		assertTrue(device.reachScene(4, 300));
		assertEquals(1, GameHub.getInstance().progress.stage);
		startFromBase(device);
		assertTrue(GameHub.getInstance().gameScene.aimManager.currentAim instanceof AimNewNormal);
		return device;
	}

	/** From the base: Start → loading → Enter → battle. */
	public static void startFromBase(Device device) {
		device.frames(120);
		device.tap(665, 405); // Start
		assertTrue(device.until(() -> GameConfig.currentStage == 100 && GameConfig.gameMode == 29, 600));
		device.frames(60);
		device.tap(345, 405); // Enter
		assertTrue(device.reachScene(7, 100));
	}

	public static List<Enemy> enemies() {
		List<Enemy> all = new ArrayList<Enemy>();
		AimNewNormal aim = (AimNewNormal) GameHub.getInstance().gameScene.aimManager.currentAim;
		try {
			for (Object spawner : new Object[] {aim.pathsA, aim.pathsB, aim.pathsC, aim.pathsD}) {
				Field field = spawner.getClass().getDeclaredField("monsters");
				field.setAccessible(true);
				for (Object enemy : (List<?>) field.get(spawner)) {
					all.add((Enemy) enemy);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return all;
	}

	@Test
	public void bulletsHitAndKillAnEnemy() {
		Device device = enterBattle();
		GameScene scene = GameHub.getInstance().gameScene;
		PlayerState progress = GameHub.getInstance().progress;
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused()
				&& enemies().stream().anyMatch(e -> e.getBody() != null && e.getHealth() > 0), 1200));

		// A tap opens the scope (FOV ×0.1) and a second one closes it.
		float fov = GameRenderer.camera.getFOV();
		device.tap(400, 240);
		assertTrue(scene.aimController.isAiming());
		assertEquals(fov * 0.1f, GameRenderer.camera.getFOV(), 1e-4f);
		// Dragging from the move pad turns the camera.
		SimpleVector before = GameRenderer.camera.getDirection();
		device.drag(200, 400, 300, 400);
		assertTrue(GameRenderer.camera.getDirection().distance(before) > 0.01f);
		device.tap(400, 240);
		assertEquals(fov, GameRenderer.camera.getFOV(), 1e-4f);

		// Aim at the weakest enemy and fire until it falls.
		Enemy target = enemies().stream().filter(e -> e.getBody() != null && e.getHealth() > 0)
				.min((a, b) -> a.getHealth() - b.getHealth()).get();
		int ammo = progress.getAmmo();
		int health = target.getHealth();
		int firstHealth = -1;
		for (int shot = 0; shot < 20 && target.getBody() != null; shot++) {
			if (scene.aimController.isAiming()) {
				device.tap(400, 240);
			}
			SimpleVector point = Device.onScreen(target.getBody());
			device.tap(point.x, point.y);
			device.tap(720, 400); // fire
			device.frames(70); // the gun fires once a second
			if (firstHealth < 0) {
				firstHealth = target.getHealth();
				assertEquals(ammo - 1, progress.getAmmo());
			}
		}
		int hit = health - firstHealth;
		assertTrue("first hit took " + hit, hit == progress.bodyDamage(progress.weaponIndex) || hit == progress.headDamage(progress.weaponIndex));
		assertNull(target.getBody());
		assertEquals(1, progress.kills);
		assertTrue(!enemies().contains(target));

		// Enemies shoot back.
		assertTrue(device.until(() -> GameHub.getInstance().progress.health < 100, 1500));
	}
}
