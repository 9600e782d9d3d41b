package com.jallatro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A player past the tutorial goes from Play to the missions; at stage 3 without gun 3 the base's
 * Start offers gun 3; declining the recharge for too few coins goes on to loading, buying takes
 * its coins and equips it, and closing goes on to loading.
 */
@RunWith(RobolectricTestRunner.class)
public class GunOfferTest {
    @Test
    public void playerPastTheTutorialIsOfferedGun3AtTheBase() {
        Device device = Device.start();
        assertTrue(device.reachScene(2, 900));
        device.frames(200);
        GameHub.getInstance().menu.putInt(107, 20000); // the tutorial's finished marker
        device.tap(357, 393); // Play
        assertTrue(device.reachScene(3, 300));

        PlayerState player = GameHub.getInstance().progress;
        player.setStage(3); // the stage the mission list starts
        SceneManager.setScene((byte) 4);
        device.frames(100);
        device.tap(666, 405); // Start
        assertSame(FireGunDialog.getInstance(), Device.screen());
        // too few coins: the recharge prompt; declining it goes on to loading without the gun
        int money = player.getMoney();
        device.tap(468, 381); // Buy
        Device.dialog().findViewById(R.id.exit_cancel).performClick();
        device.frames(10);
        assertEquals(29, GameConfig.gameMode);
        assertEquals(money, player.getMoney());
        assertEquals(0, player.getBestWeapon());
        assertTrue(device.until(() -> GameConfig.currentStage == 100, 900)); // the stage loaded

        assertTrue(player.addTickets(100000 - player.getMoney(), ""));
        SceneManager.setScene((byte) 4);
        device.frames(100);
        device.tap(666, 405); // Start
        assertSame(FireGunDialog.getInstance(), Device.screen());
        assertEquals(3, FireGunDialog.getInstance().gunLevel);
        assertEquals(4, GameConfig.gameMode);

        device.tap(468, 381); // Buy
        assertEquals(100000 - 80000, player.getMoney());
        assertEquals(3, player.weaponIndex);
        assertEquals(3, player.getBestWeapon());

        device.tap(664, 104); // close
        assertFalse(FireGunDialog.getInstance().isRunning());
        assertEquals(29, GameConfig.gameMode);
    }
}
