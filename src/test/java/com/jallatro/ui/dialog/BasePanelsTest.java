package com.jallatro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base's gun and armour panels (bullets, repairs, the shop) and the loading screen's supplies. */
@RunWith(RobolectricTestRunner.class)
public class BasePanelsTest {
    @Test
    public void basePanelsBuyBulletsAndRepairsAndTheSupplyPanelsBuySupplies() {
        Device device = Device.start();
        PlayerState progress = GameHub.getInstance().progress;
        assertTrue(device.reachScene(2, 900));
        // what the missions screen does for stage 1
        progress.setStage(1);
        SceneManager.setScene((byte) 4);
        assertTrue(device.until(() -> HomeScreen.getInstance().isEnabled(), 300));
        progress.addTickets(50000 - progress.getMoney(), "");

        device.tap(560, 185); // open the gun panel
        device.frames(40);
        int ammo = progress.getAmmo();
        device.tap(643, 222); // 20 bullets
        assertEquals(ammo + 20, progress.getAmmo());
        assertEquals(50000 - progress.getBulletPrice(), progress.getMoney());

        // a worn gun and armour are repaired for coins
        for (int i = 0; i < 50; i++) {
            progress.tryShoot();
        }
        progress.resetProgress();
        for (int i = 0; i < 10; i++) {
            progress.takeDamage(1);
        }
        int money = progress.getMoney();
        device.tap(490, 183); // repair the gun: 50 points at 16
        assertEquals(500, progress.getGunDurability());
        assertEquals(money - 50 * 16, progress.getMoney());
        device.tap(560, 400); // open the armour panel
        device.frames(40);
        device.tap(490, 398); // repair the armour: 10 points at 100
        assertEquals(progress.getMaxArmor(), progress.getGuardDurability());
        assertEquals(money - 800 - 1000, progress.getMoney());

        device.tap(555, 125); // the gun panel's change button opens the shop's weapon tab
        assertTrue(device.reachScene(32, 300));
        assertEquals(2, ShopPanel.getInstance().currentTab);

        // the battle loading screen's left panel: 10 of supply 2
        SceneManager.setScene((byte) 19);
        assertTrue(device.reachScene(29, 300));
        device.frames(40);
        money = progress.getMoney();
        int count = progress.getItemCount(2);
        device.tap(160, 280);
        assertEquals(count + GameConfig.waveSizes[1], progress.getItemCount(2));
        assertEquals(money - GameConfig.waveSizes[1] * PlayerState.getItemPrice(2), progress.getMoney());
    }
}
