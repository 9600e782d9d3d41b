package com.jallatro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop from a top bar: guns and armour bought with coins, equipped, or refused when short. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /** Presses OK or cancel on the Android dialog showing now. */
    static void press(Device device, boolean ok) {
        Device.dialog().findViewById(ok ? R.id.exit_queding : R.id.exit_cancel).performClick();
        device.frames(5);
    }

    public static void openShopFromAbout(Device device) {
        assertTrue(device.reachScene(2, 900));
        assertTrue(device.until(() -> MainMenuScreen.instance.isEnabled(), 300));
        device.frames(60);
        device.tap(40, 440); // About
        assertTrue(device.reachScene(11, 300));
        device.frames(30);
        device.tap(560, 30); // the top bar's shop button
        assertTrue(device.reachScene(32, 300));
        assertTrue(device.until(() -> ShopPanel.getInstance().topBar.isVisible(), 300));
    }

    @Test
    public void gunsAndArmourAreBoughtWithCoinsOrPromptWhenShort() {
        Device device = Device.start();
        PlayerState progress = GameHub.getInstance().progress;
        openShopFromAbout(device);
        device.tap(615, 80); // weapon tab
        assertTrue(device.until(() -> ShopPanel.getInstance().currentTab == 2, 120));
        device.frames(30);

        // too few coins: gun 1 costs 22000; the shortfall prompt offers a coin pack, nothing is bought
        int money = progress.getMoney();
        device.tap(665, 248); // gun 1: buy
        press(device, true);
        Dialog prompt = Device.dialog();
        String text = ((TextView) prompt.findViewById(R.id.l_alart_buy_dialog_text)).getText().toString();
        assertTrue(text, text.contains("钞票不足"));
        press(device, false);
        assertNull(Device.dialog());
        assertEquals(money, progress.getMoney());
        assertEquals(-1, progress.getWeaponState(1));
        assertEquals(0, progress.weaponIndex);
        assertEquals(-1, RechargeManager.pendingAction);

        // with coins: charged once, unlocked and equipped
        progress.addTickets(100000 - money, "");
        device.tap(665, 248);
        press(device, true);
        assertNull(Device.dialog());
        assertEquals(100000 - 22000, progress.getMoney());
        assertEquals(0, progress.getWeaponState(1));
        assertEquals(1, progress.weaponIndex);

        // an owned gun is equipped for free
        device.tap(309, 248); // gun 0: equip
        assertEquals(0, progress.weaponIndex);
        assertEquals(100000 - 22000, progress.getMoney());

        // armour, on the guard tab
        device.tap(465, 80);
        assertTrue(device.until(() -> ShopPanel.getInstance().currentTab == 3, 120));
        device.frames(30);
        int armourPrice = progress.getArmorPrice(1);
        device.tap(665, 250); // armour 1: buy
        press(device, true);
        assertEquals(100000 - 22000 - armourPrice, progress.getMoney());
        assertEquals(0, progress.getArmorState(1));
        assertEquals(1, progress.armorIndex);
    }
}
