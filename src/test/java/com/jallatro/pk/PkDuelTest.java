package com.jallatro.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ai.AiOpponent;
import cn.cmgame.billing.api.GameInterface;
import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.LoginRewardDialog;
import com.jallatro.ui.dialog.VipDialog;
import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.threed.jpct.SimpleVector;
import game.ui.Label;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A PK duel against the player above on the ranking server, from the missions screen. */
@RunWith(RobolectricTestRunner.class)
public class PkDuelTest {
	private Device device;

	@Test
	public void duelsEndOnTheScreenTheTwoScoresDecide() throws Exception {
		// the ranking server already holds a stronger player
		CsRankingManager server = CsRankingManager.getInstance();
		server.loginGame("rival-phone", "x");
		server.getRivalList(300, 700, 2000, 6);
		String rival = server.getUser().getNickname();
		server.loginOut();
		// activity 24's g2 set: not a first run, so the intro's button asks for the rivals
		long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
		server.putGameActivity(24, new GameActivity("", "1", "", "", "", new Date(now - day), new Date(now + day)));

		device = Device.start();
		assertTrue(device.reachScene(2, 600));
		PlayerState ps = GameHub.getInstance().progress;
		GameHub.getInstance().menu.putInt(107, 301); // a returning player: the guide is done
		ps.stageStars[2] = 1; // "hold for help" cleared: PK is open
		assertTrue(device.until(() -> Device.screen() instanceof LoginRewardDialog, 200));
		device.tap(190, 400); // the day's login coins
		device.tap(357, 393); // play
		assertTrue(device.reachScene(3, 200));
		device.frames(60);
		device.tap(500, 190); // PK
		assertTrue(PkIntroScreen.getInstance().isRunning());
		device.tap(298, 423); // enter: PK is offered with VIP
		assertTrue(device.until(() -> Device.screen() instanceof VipDialog, 100));
		GameInterface.setPaying(true);
		device.tap(327, 395); // buy VIP
		assertTrue(device.reachScene(24, 300));
		PkManager pk = PkManager.getInstance();
		assertEquals(rival, pk.getRivalInfo().getNickName());
		assertEquals(2, pk.getMyPlayInfo().getTodayCountryPlace());

		// round 1, free for a VIP: the rival scores, the player doesn't: lost
		int money = ps.getMoney();
		AiOpponent ai = fight(pk, rival);
		assertEquals(money, ps.getMoney());
		assertEquals(1, pk.matchCount);
		assertTrue(device.until(() -> ai.playerStats.score > 0, 1500));
		endRound(ai);
		assertEquals(26, GameConfig.gameMode);
		device.tap(760, 50); // back to the ranking
		assertTrue(device.reachScene(24, 100));

		// round 2, after five matches and without VIP: 5000 to enter; the player outscores: won
		ps.boostActive = false;
		pk.matchCount = 5;
		money = ps.getMoney();
		AiOpponent ai2 = fight(pk, rival);
		assertEquals(money - 5000, ps.getMoney());
		assertTrue(device.until(() -> {
			shootAUnit();
			return ai2.opponentStats.score > ai2.playerStats.score;
		}, 150)); // up to about 70 s of the round's 90
		endRound(ai2);
		assertEquals(25, GameConfig.gameMode);
		// the player's column, under the player's name, holds the player's points
		Field total = PkRankScreen.class.getDeclaredField("leftScoreTotal");
		total.setAccessible(true);
		assertEquals(ai2.opponentStats.score + "分", ((Label) total.get(PkRankScreen.getInstance())).getText());
		device.frames(5); // the server's answer to the submitted win: the two swap places
		assertEquals(1, pk.getMyPlayInfo().getTodayCountryPlace());

		// the weekly reward for first place
		device.tap(350, 440);
		assertTrue(device.reachScene(24, 100));
		device.frames(30);
		money = ps.getMoney();
		assertTrue(Device.screen() instanceof VipDialog); // no VIP now: offered again
		device.tap(673, 118); // close it
		device.tap(259, 348); // the reward
		assertTrue(device.until(() -> PrizeWindow.getInstance().isRunning(), 30));
		assertEquals(money + 5000, ps.getMoney());
		device.tap(350, 400); // close it
		assertFalse(PrizeWindow.getInstance().isRunning());
		// a second claim is answered with a message, under a place of four digits
		pk.getMyPlayInfo().setCountryPlace(1234);
		pk.getMyPlayInfo().setRegionPlace(1234);
		pk.markRewardReceived("今天的奖励已经领过了");
		assertTrue(device.until(() -> PrizeWindow.getInstance().isRunning(), 30));
		device.tap(350, 400);
		assertFalse(PrizeWindow.getInstance().isRunning());
		device.tap(60, 25); // back to the missions
		assertTrue(device.reachScene(3, 100));
		assertFalse(ps.isPkMode);
	}

	/** Picks the rival's row, pays and plays into the battle. */
	private AiOpponent fight(PkManager pk, String rival) {
		device.frames(30);
		device.tap(720, 133); // PK on the first row
		assertTrue(ReadyWindow.getInstance().isRunning());
		assertEquals(rival, pk.getTargetPlayInfo().getNickName());
		device.tap(398, 420); // fight
		assertTrue(device.reachScene(19, 30));
		device.frames(300);
		device.tap(345, 407); // enter
		assertTrue(device.reachScene(7, 1500));
		return GameHub.getInstance().ai;
	}

	/** The last second of the 90 runs out. */
	private void endRound(AiOpponent ai) {
		ai.roundTicks = 89;
		assertTrue(device.until(() -> GameConfig.gameMode != 7, 200));
	}

	/** Taps the nearest unit in view, off the item buttons (from 497,399), to aim at it, then fire. */
	private void shootAUnit() {
		if (GameHub.getInstance().gameScene.aimController.isAiming()) {
			GameHub.getInstance().gameScene.aimController.endAim();
		}
		List<SimpleVector> inView = Device.enemiesOnScreen();
		inView.sort((a, b) -> Float.compare(a.z, b.z)); // the nearest first
		for (SimpleVector at : inView) {
			if (at.x > 0 && at.x < 640 && at.y > 60 && (at.x < 497 || at.y < 399)) {
				device.tap(at.x, at.y);
				device.tap(700, 370);
				break;
			}
		}
		device.frames(20);
	}
}
