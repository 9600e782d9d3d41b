package com.jallatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatro.aim.Enemy;
import com.jallatro.aim.StageMission;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.threed.jpct.SimpleVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new player's Play leads into the two tutorial stages; each cleared stage saves the next step
 * (key 107), and the next stage's guide resumes from the saved step.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private Device device;

    private GuideController guide() {
        return GameHub.getInstance().gameScene.guide;
    }

    private int saved() {
        return GameHub.getInstance().menu.getInt(107, 0);
    }

    /** Opens the scope on an enemy on the screen, fires and waits for the shot to land. */
    private void shootOne() {
        GameScene scene = GameHub.getInstance().gameScene;
        if (scene.aimController.isAiming()) {
            device.tap(400, 30);
        }
        StageMission mission = scene.aimManager.currentAim;
        for (Object o : mission.getItems()) {
            Enemy enemy = (Enemy) o;
            if (enemy.getBody() == null || enemy.getHealth() <= 0) {
                continue;
            }
            SimpleVector at = Device.onScreen(enemy.getBody());
            if (at != null && at.x > 0 && at.x < 800 && at.y > 0 && at.y < 480) {
                int left = mission.getProgress();
                device.tap(at.x, at.y);
                device.tap(720, 400);
                device.until(() -> mission.getProgress() < left || GameConfig.gameMode != 7, 120);
                return;
            }
        }
        device.frames(30);
    }

    /** Plays the guide like a player: dialogs, the ring, the fire button, the items, the enemies. */
    private void playGuideUntil(int savedStep) {
        for (int i = 0; i < 150 && GameConfig.gameMode == 7 && saved() < savedStep; i++) {
            switch (guide().step) {
                case 99: case 104: case 201: case 203: case 208: case 210: case 215: case 218:
                    device.frames(40); // a dialog takes a touch after 500 ms
                    device.tap(400, 100);
                    break;
                case 101: device.tap(240, 360); break; // the ring
                case 102: device.tap(720, 400); break; // the fire button
                case 103: device.tap(400, 100); break; // release
                case 202: device.frames(40); device.tap(627, 437); device.frames(70); break; // scan
                case 209: device.frames(40); device.tap(535, 437); device.frames(20); break; // slow
                case 216: device.frames(40); device.tap(760, 283); device.frames(100); break; // air
                default: shootOne();
            }
        }
    }

    @Test
    public void newPlayersFirstStageIsTheTutorialAndClearingItSavesTheNextStep() {
        device = Device.start();
        assertTrue(device.reachScene(2, 900));
        device.frames(200);
        device.tap(357, 393); // Play
        assertTrue(device.reachScene(29, 300));
        assertTrue(device.until(() -> GameConfig.currentStage == 100, 900));
        device.frames(200);
        device.tap(345, 405); // Enter
        assertTrue(device.reachScene(7, 300));
        device.frames(30);

        assertEquals("AimNewGuide", GameHub.getInstance().gameScene.aimManager.currentAim.toString());
        assertEquals(99, guide().step);
        assertEquals(100, saved());
        device.frames(40);
        device.tap(400, 100);
        // the guide takes the touch first: a tap on the ring opens the scope and shows fire
        device.tap(240, 360);
        assertEquals(102, guide().step);
        assertTrue(GameHub.getInstance().gameScene.aimController.isAiming());

        playGuideUntil(200);
        assertEquals(200, saved());
        assertEquals(17, GameConfig.gameMode); // stage cleared: the victory lottery
        assertTrue(GameHub.getInstance().progress.stageStars[0] > 0);
        assertFalse(GuideController.isGuideDone());

        // lottery close, success panel Continue, the base's Start: stage 2 resumes at step 200
        device.tap(756, 58);
        assertTrue(device.reachScene(12, 300));
        device.frames(60);
        device.tap(500, 430);
        assertTrue(device.reachScene(4, 300));
        device.frames(100);
        device.tap(666, 405);
        assertTrue(device.reachScene(29, 300));
        assertTrue(device.until(() -> GameConfig.currentStage == 100, 900));
        device.frames(200);
        device.tap(345, 405);
        assertTrue(device.reachScene(7, 300));
        device.frames(30);
        assertEquals(2, GameHub.getInstance().progress.stage);
        assertEquals(201, guide().step);
        // the scan slot opens and is topped up to 2 only once its lesson starts
        assertFalse(guide().canOpenFeature(3));
        device.frames(40);
        device.tap(400, 100);
        assertEquals(202, guide().step);
        assertTrue(guide().canOpenFeature(3));
        assertEquals(2, GameHub.getInstance().progress.getItemCount(3));
        assertFalse(guide().canUseSlot(4));

        playGuideUntil(20000);
        assertEquals(20000, saved());
        assertTrue(GuideController.isGuideDone());
        assertEquals(17, GameConfig.gameMode);
    }
}
