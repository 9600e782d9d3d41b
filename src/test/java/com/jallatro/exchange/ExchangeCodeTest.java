package com.jallatro.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import paycode.PayCodeServer;

/** The main menu's exchange button, the redeem dialog, and the code server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeTest {
	/** Taps the exchange button, types the code, presses redeem and waits for the answer's toast. */
	private static String redeem(Device device, String code) {
		ShadowToast.reset();
		device.frames(130); // the button acts once per 2 s
		device.tap(160, 290);
		assertTrue(Device.dialog() instanceof AlertDialog);
		device.type(code);
		device.press("兑换");
		device.until(() -> ShadowToast.getLatestToast() != null, 600);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void validCodeGrantsItsProductAndInvalidOrEmptyNothing() throws Exception {
		Device device = Device.start();
		PayCodeServer server = PayCodeServer.start(device.activity.getString(R.string.pay_code_url));
		try {
			server.register("GIFT-1", "兑换成功", 1, "1", "Present_NewPlayer");
			assertTrue(device.reachScene(2, 600));
			int money = GameHub.getInstance().progress.getMoney();
			assertEquals("兑换码无效！", redeem(device, "NOPE"));
			assertEquals("兑换码无效或为空,请填写正确的激活码.", redeem(device, ""));
			assertEquals(money, GameHub.getInstance().progress.getMoney());
			Device.dialog().dismiss();
			assertEquals("兑换码使用成功!", redeem(device, "GIFT-1"));
			// Present_NewPlayer: 3000 money, granted after the toast is posted
			assertTrue(device.until(() -> GameHub.getInstance().progress.getMoney() == money + 3000, 300));
		} finally {
			server.stop();
		}
	}
}
