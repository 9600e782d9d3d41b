package app.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.ShotTest;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The battle HUD is drawn, and its item buttons use stock first, else buy with money, else offer
 * a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHudTest {
	@Test
	public void drawnWithItemButtonsThatUseStockOrBuy() {
		Device device = ShotTest.enterBattle();
		PlayerState progress = GameHub.getInstance().progress;
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused(), 1200));
		// Drawn each frame: the health bar and the slow-motion button.
		int[] pixels = GameRenderer.frameBuffer.getPixels();
		assertTrue((pixels[12 * 800 + 200] & 0xffffff) != 0);
		assertTrue((pixels[437 * 800 + 535] & 0xffffff) != 0);

		assertEquals(0, progress.getItemCount(2));
		int money = progress.getMoney();
		device.tap(535, 437); // slow motion, none in stock: bought
		assertEquals(money - PlayerState.getItemPrice(2), progress.getMoney());
		assertTrue(GameHub.getInstance().gameScene.slowMotion.running);

		progress.grantItem(3, 1);
		money = progress.getMoney();
		device.tap(627, 437); // radar scan from stock
		assertEquals(0, progress.getItemCount(3));
		assertEquals(money, progress.getMoney());
		assertTrue(GameHub.getInstance().hud.scanning);

		assertNull(Device.dialog());
		device.tap(760, 283); // air support costs more than is left: the purchase offer
		assertNotNull(Device.dialog());
	}
}
