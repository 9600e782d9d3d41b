package com.jallatro.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.ShopTest;
import com.jallatro.ui.dialog.PrivilegeDialog;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-money offers from the shop through the billing stand-in: unpaid grants nothing, paid grants. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /** Taps a coin pack and confirms the recharge prompt. */
    private static void buyPack(Device device, int x, int y) {
        device.tap(x, y);
        Device.dialog().findViewById(R.id.exit_queding).performClick();
        device.frames(5);
    }

    @Test
    public void unpaidOffersGrantNothingAndAPaidPackGrantsItsCoins() {
        Device device = Device.start();
        PlayerState progress = GameHub.getInstance().progress;
        ShopTest.openShopFromAbout(device); // money tab
        device.frames(40);
        device.tap(615, 80); // to the weapon tab and back: the packs stay live
        device.frames(40);
        device.tap(160, 80);
        device.frames(40);

        progress.available = true; // the carrier list asks for a confirmation
        int money = progress.getMoney();
        buyPack(device, 187, 190); // 2 yuan, 10000 coins: the stand-in answers unpaid
        assertNull(Device.dialog());
        assertEquals(money, progress.getMoney());
        assertFalse(RechargeManager.paySuccess);

        GameInterface.setPaying(true);
        try {
            buyPack(device, 187, 190);
            assertTrue(RechargeManager.paySuccess);
            assertEquals(money + 10000, progress.getMoney());
        } finally {
            GameInterface.setPaying(false);
        }

        // the gift tab's privilege offer, unpaid: no coins, still on offer, touch back on
        device.tap(305, 80);
        device.frames(40);
        device.tap(120, 360);
        assertTrue(device.until(() -> PrivilegeDialog.getInstance().isRunning(), 60));
        device.frames(30);
        device.tap(320, 385); // get
        device.frames(5);
        assertEquals(money + 10000, progress.getMoney());
        assertTrue(progress.isButtonVisible(0));
        assertEquals(-1, RechargeManager.pendingAction);
        assertFalse(GameHub.getInstance().effects.isPaused());
        assertEquals(32, GameConfig.gameMode);

        // an item bought short of coins is bought once the recharge pays; a later recharge buys nothing
        progress.addTickets(-progress.getMoney(), "");
        int freezes = progress.getItemCount(2);
        assertFalse(progress.buyItem(2, 1)); // a time freeze, 2500: the recharge prompt shows
        GameInterface.setPaying(true);
        try {
            Device.dialog().findViewById(R.id.exit_queding).performClick();
            device.frames(5);
            assertEquals(freezes + 1, progress.getItemCount(2));
            assertTrue(progress.buyItem(2, 1));
            money = progress.getMoney();
            RechargeManager.onPayResult(1, true, 0); // a later recharge of 10000 coins
            assertEquals(freezes + 2, progress.getItemCount(2));
            assertTrue(progress.getMoney() >= money + 10000); // not charged for it again
        } finally {
            GameInterface.setPaying(false);
        }
    }
}
