/*
 * Drives the pause dialog in a stage 1 battle entered through ShotTest.enterBattle. Each step
 * starts from the state the one before it left. Back opens the dialog and freezes the scene timer;
 * resume keeps the same mission and enemies. The pause widget reopens the dialog, help pages turn
 * by drag, and quit returns to the base scene 4.
 */
package com.jallatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jallatro.aim.Enemy;
import com.jallatro.aim.StageMission;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.ui.dialog.PauseDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause dialog in a story battle: resume carries on the same round, help pages, quit. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseResumeHelpAndQuit() {
		Device device = ShotTest.enterBattle();
		GameScene scene = GameHub.getInstance().gameScene;
		// Waiting for enemies too gives the snapshot below something to compare after resuming.
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused() && !ShotTest.enemies().isEmpty(), 1200));
		StageMission round = scene.aimManager.currentAim;
		List<Enemy> enemies = ShotTest.enemies();

		device.back();
		assertTrue(PauseDialog.getInstance().isRunning());
		// The time is read after pausing, so an equal value 60 frames later shows the timer
		// stopped.
		long elapsed = scene.timer.getElapsedTime();
		device.frames(60);
		assertEquals(elapsed, scene.timer.getElapsedTime());

		device.tap(340, 150); // resume
		assertFalse(PauseDialog.getInstance().isRunning());
		// Passing 500 beyond the paused value shows the timer runs again.
		assertTrue(device.until(() -> scene.timer.getElapsedTime() > elapsed + 500, 200));
		assertSame(round, scene.aimManager.currentAim);
		// containsAll rather than equality, since more enemies may spawn; none of the earlier ones
		// may be gone.
		assertTrue(ShotTest.enemies().containsAll(enemies));

		device.tap(30, 30); // the pause widget
		assertTrue(PauseDialog.getInstance().isRunning());
		device.tap(340, 240); // help
		assertTrue(GameScene.helpMode);
		// A 300 pixel right-to-left drag turns the help to page 1.
		device.drag(600, 240, 300, 240);
		assertEquals(1, GameScene.helpIndex);
		// Back leaves help mode only; the next tap expects the pause dialog's buttons to be there
		// again.
		device.back();
		assertFalse(GameScene.helpMode);

		device.tap(340, 335); // back to the base
		assertTrue(device.reachScene(4, 100));
		assertFalse(PauseDialog.getInstance().isRunning());
	}
}
