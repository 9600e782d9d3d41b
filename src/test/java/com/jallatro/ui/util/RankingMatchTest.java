package com.jallatro.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jallatro.aim.AimTournament;
import com.jallatro.aim.MissionRulesTest;
import com.jallatro.app.GameHub;
import com.jallatro.dialog.DialogManager;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.MainMenuScreen;
import com.pxiaoao.CsRankingManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ranking match from the main menu's match button: login, the match base, a free entry, a
 * round whose points are submitted and come back ranked, the nickname, and the paid entry.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingMatchTest {
	private Device device;

	@Test
	public void submittedPointsComeBackRankedAndAnEntryPastTheFreeOnesCostsTheFee() throws Exception {
		// The server's data, through the start command's setting: it runs the match (activity 12
		// in state 1) and two players have points.
		File data = File.createTempFile("server", ".txt");
		data.deleteOnExit();
		Files.write(data.toPath(), ("activity\t12\t\t\t1\t\t\t2025-01-01\t2030-12-31\n"
				+ "player\tRivalA\t100\t0\t0\t50\t60\t800\t1\t1\n"
				+ "player\tRivalB\t1\t0\t0\t10\t20\t100\t0\t1\n").getBytes(StandardCharsets.UTF_8));
		System.setProperty("serverdata", data.getPath());
		CsRankingManager server = CsRankingManager.getInstance();

		device = Device.start();
		assertTrue(device.reachScene(2, 900));
		GameHub.getInstance().menu.putInt(107, 20000);
		GameHub.getInstance().menu.putInt(82, 7);
		assertTrue(device.until(() -> MainMenuScreen.instance.isEnabled(), 300));
		device.frames(60);
		PlayerState progress = GameHub.getInstance().progress;
		RankingManager ranking = RankingManager.getInstance();

		// The match button opens the intro over the main menu, then its Enter: login, then the
		// base in match mode.
		device.tap(640, 260);
		assertTrue(MatchIntroScreen.getInstance().isRunning());
		device.frames(5);
		device.tap(330, 390);
		assertTrue(device.until(() -> GameConfig.gameMode == 4 && HomeScreen.getInstance().isEnabled(), 900));
		assertTrue(progress.rankingMode);
		String me = server.getUser().getNickname();
		assertEquals(me, ranking.data.nickname);

		// The nickname dialog renames the player on the server and on the base.
		device.tap(690, 276);
		((EditText) Device.dialog().findViewById(R.id.i_alert_main_name)).setText("Ace");
		Device.dialog().findViewById(R.id.i_alert_main_buy).performClick();
		device.frames(2);
		assertEquals("Ace", server.getUser().getNickname());
		assertEquals("Ace", ranking.data.nickname);

		// The ranking list's Start: the first entries of the day are free.
		int money = progress.getMoney();
		device.tap(60, 440);
		device.tap(453, 369);
		assertEquals(money, progress.getMoney());
		assertTrue(device.until(() -> GameConfig.currentStage == 100, 3000));
		device.frames(200);
		device.tap(345, 407);
		assertTrue(device.reachScene(7, 300));
		AimTournament match = (AimTournament) GameHub.getInstance().gameScene.aimManager.currentAim;
		assertTrue(MissionRulesTest.shootUntil(device, match, () -> progress.getKills() >= 2, 6000));
		int points = progress.getHeadshots() + 2 * progress.getKills() + 3 * progress.getGrenadeKills();

		// Health 0, give up: the round's points go to the server and its ranking comes back.
		progress.takeDamage(100000);
		DialogManager dialogs = GameHub.getInstance().dialogs;
		assertTrue(device.until(() -> dialogs.failDialog != null, 300));
		dialogs.failDialog.findViewById(R.id.fail_giveup).performClick();
		assertTrue(device.reachScene(13, 300));
		device.frames(5);
		assertEquals(points, ranking.data.total);
		assertEquals(3, ranking.data.count);
		assertArrayEquals(new String[] {"RivalA", "Ace", "RivalB"}, new String[] {ranking.data.entries[0].nickname,
				ranking.data.entries[1].nickname, ranking.data.entries[2].nickname});
		assertArrayEquals(new int[] {100, points, 1}, new int[] {ranking.data.entries[0].points,
				ranking.data.entries[1].points, ranking.data.entries[2].points});
		assertEquals("2", ranking.data.rankText);
		// The list shows the three rows.
		device.tap(280, 360);
		assertTrue(device.until(() -> GameConfig.gameMode == 4 && HomeScreen.getInstance().isEnabled(), 900));
		device.tap(60, 440);
		Field list = RankingScreen.class.getDeclaredField("rankList");
		list.setAccessible(true);
		assertEquals(3, ((ui.carousel.Carousel) list.get(RankingScreen.getInstance())).items.size());

		// Three entries already today: the next one asks for 5000 and its OK pays and starts it.
		GameHub.getInstance().menu.putInt(93, 3);
		ranking.reloadTicketCount();
		money = progress.getMoney();
		device.tap(453, 369);
		assertEquals(money, progress.getMoney());
		dialogs.confirmDialog.findViewById(R.id.exit_queding).performClick();
		assertEquals(money - 5000, progress.getMoney());
		assertEquals(4, GameHub.getInstance().menu.getInt(93, 0));
		assertTrue(device.until(() -> GameConfig.currentStage == 100, 3000));
	}
}
