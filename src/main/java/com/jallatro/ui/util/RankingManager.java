/*
 * Central singleton for the ranking match. It keeps the player's RankingData, counts entries, and
 * talks to the CsRankingManager service. An entry goes through prepareEntry, then either straight
 * to consumeTicket or to a confirm prompt that is paid through payEntry. Login passes through
 * checkLoginAndLoad, checkState and loadUserRanking, which share rank and refreshPending. After a
 * round, finishRound adds the counts to the saved totals and to the session tallies that
 * submitPoints sends.
 */
package com.jallatro.ui.util;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.User;
import com.pxiaoao.pojo.UserGamePoint;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.MainMenuScreen;

import java.util.Iterator;
import java.util.List;

public final class RankingManager {
	public static RankingManager instance = null;
	/**
	 * Entry cost indexed by ticketCount: the first three entries cost 0, the next two cost 5000
	 * and 10000, and every later one costs 20000.
	 */
	private static final int[] scoreThresholds = { 0, 0, 0, 5000, 10000, 20000 };
	public RankingData data = null;
	private int rank = 0;
	public int ticketCount = 0;
	public boolean refreshPending = false;
	/**
	 * Round counts since the last successful submitPoints, kept apart from the saved totals in
	 * data.
	 */
	private int sessionPointsA = 0;
	private int sessionPointsB = 0;
	private int sessionPointsC = 0;
	private int entryCost = 0;

	public RankingManager() {
		if (this.data == null) {
			this.data = new RankingData();
		}
		this.ticketCount = GameHub.getInstance().menu.getInt(93, 0);
	}

	public static RankingManager getInstance() {
		if (instance == null) {
			instance = new RankingManager();
		}
		return instance;
	}

	public static void changeNickname(String paramString) {
		try {
			CsRankingManager.getInstance().changeNickName(paramString);
		} catch (Exception localException) {
		}
	}

	/**
	 * Acts only while the match intro is running: it sends message 2 and re-arms the intro's enter
	 * button.
	 */
	public static void enterRanking() {
		if (MatchIntroScreen.getInstance().isRunning()) {
			GameHub.sendMessage(2);
			MatchIntroScreen.getInstance().resetIntro();
		}
	}

	public static void showNicknameError() {
		GameHub.getInstance().dialogs.showMessage("网络有问题，昵称修改失败，再试一次吧");
	}

	public static void logOut() {
		try {
			CsRankingManager.getInstance().loginOut();
		} catch (Exception localException) {
		}
	}

	/**
	 * Counts one entry, saves it to slot 93, then starts the match: mode 4 starts the battle, otherwise
	 * scene 19 is set.
	 */
	private void consumeTicket() {
		this.ticketCount++;
		GameHub.getInstance().menu.putInt(93,
				this.ticketCount);
		GameHub.getInstance().progress.rankingMode = true;
		GameHub.getInstance().progress.setGameMode(0);
		// The ranking list the match starts from closes, or it would keep the battle's touches.
		if (RankingScreen.getInstance().isRunning())
			RankingScreen.getInstance().stop();
		if (GameConfig.gameMode == 4) {
			HomeScreen.getInstance();
			HomeScreen.startBattle();
		} else {
			SceneManager.setScene((byte) 19);
		}
	}

	public final void updateScores(int paramInt1, int paramInt2, int paramInt3) {
		this.data.pointsA = paramInt1;
		this.data.pointsB = paramInt2;
		this.data.pointsC = paramInt3;
		RankingData rankingData = this.data;
		rankingData.total = (rankingData.pointsA + rankingData.pointsB * 2
				+ rankingData.pointsC * 3);
		this.data.save();
		// The service request happens after the local save, and any failure in it, including an
		// app ID that cannot be parsed, is discarded.
		try {
			CsRankingManager.getInstance().showRanking(
					Integer.parseInt(PubUtils
							.getAppID(MainActivity.appContext)));
		} catch (Exception localException) {
		}
	}

	public final void updateRankingList(String paramString, List paramList) {
		int i = 0;
		try {
			// Codes "-1" and "-3" map to fixed labels and any other string is shown as given; slot
			// 88 stores the raw string in every case.
			if (paramString.equals("-1"))
				this.data.rankText = ("榜上无名");
			else if (paramString.equals("-3"))
				this.data.rankText = ("活动未开启");
			else {
				this.data.rankText = paramString;
			}
			GameHub.getInstance().menu.putString(88, paramString);
			// Entries fill from index 0 in list order and count becomes the number read; an
			// exception ends the method before count is updated.
			Iterator localIterator = paramList.iterator();
			while (localIterator.hasNext()) {
				UserGamePoint localUserGamePoint = (UserGamePoint) localIterator
						.next();
				this.data.entries[i] = new RankEntry();
				this.data.entries[i].nickname = localUserGamePoint
						.getNickName();
				this.data.entries[i].points = localUserGamePoint.getPoint();
				i++;
			}
			this.data.count = i;
		} catch (Exception localException) {
		}
	}

	/**
	 * Offline: refresh is marked pending, message 4 is sent, the match flag is cleared and the
	 * intro re-enabled. Online with a refresh pending: checkState clears the flag and
	 * calls back here once.
	 */
	public final void checkLoginAndLoad() {
		boolean bool = false;
		if (GameHub.hasInternet()) {
			if (this.refreshPending)
				checkState();
			else {
				bool = true;
			}
		} else {
			this.refreshPending = true;
			GameHub.sendMessage(4);
			GameHub.getInstance().progress.inRankingMatch = false;
			if (MatchIntroScreen.getInstance().isRunning()) {
				MatchIntroScreen.getInstance().resetIntro();
			}
		}
		if (bool) {
			GameHub.getInstance().progress.inRankingMatch = true;
			// With no service user yet, GameHub.loginRanking is called; otherwise the ranking
			// loads at once.
			if (CsRankingManager.getInstance().getUser() == null)
				GameHub.loginRanking();
			else {
				loadUserRanking();
			}
		}
	}

	public final void setNickname(String paramString) {
		this.data.nickname = paramString;
		GameHub.getInstance().menu.putString(87, paramString);
		if (GameConfig.gameMode == 4)
			HomeScreen.getInstance().refreshNickname();
	}

	public final void loadUserRanking() {
		if (MatchIntroScreen.getInstance().isRunning()) {
			checkState();
			// Rank 0 or 3 from checkState sends message 3 and leaves the intro. Any other rank
			// fills the user ID, nickname and MAC from the service user, requests the list and
			// enters the special stage.
			if ((this.rank == 0) || (this.rank == 3)) {
				GameHub.sendMessage(3);
				if (MatchIntroScreen.getInstance().isRunning())
					MatchIntroScreen.getInstance().exitScreen();
			} else {
				try {
					User localUser = CsRankingManager.getInstance().getUser();
					if (localUser != null) {
						this.data.userId = String.format("%d",
								new Object[] { Integer.valueOf(localUser
										.getId()) });
						this.data.nickname = localUser.getNickname();
						this.data.mac = localUser.getMac();
						CsRankingManager.getInstance().showRanking(
								Integer.parseInt(PubUtils
										.getAppID(MainActivity.appContext)));
					}
				} catch (Exception localException) {
				}
				RankingScreen.getInstance();
				MainMenuScreen.getInstance().enterSpecialStage();
			}
		}
	}

	public final int checkState() {
		GameActivity localGameActivity = CsRankingManager.getInstance()
				.getGameActivity(12);
		// rank becomes 0 when there is no activity 12 or when getG3 parses outside 0 to 3. A
		// "null" text or a value that cannot be parsed keeps the previous rank. Values in range
		// also load the match stage.
		if (localGameActivity == null)
			this.rank = 0;
		else if (!"null".equals(localGameActivity.getG3()))
			try {
				this.rank = Integer.parseInt(localGameActivity.getG3());
				if ((this.rank < 0) || (this.rank > 3))
					this.rank = 0;
				else
					GameHub.getInstance().gameLoader.loadMatchStage();
			} catch (Exception localException) {
			}
		// The flag is cleared before checkLoginAndLoad is called, and that method calls back here
		// only while the flag is set, so the recursion stops after one round.
		if (this.refreshPending) {
			this.refreshPending = false;
			checkLoginAndLoad();
		}
		return this.rank;
	}

	public final int getRank() {
		return this.rank;
	}

	/**
	 * Headshots go to A, kills to B and grenade kills to C, in both the saved totals and the
	 * session tallies; the total is then recomputed and saved.
	 */
	public final void finishRound() {
		this.data.pointsA += GameHub.getInstance().progress.getHeadshots();
		this.data.pointsB += GameHub.getInstance().progress.getKills();
		this.data.pointsC += GameHub.getInstance().progress.getGrenadeKills();
		sessionPointsA += GameHub.getInstance().progress.getHeadshots();
		sessionPointsB += GameHub.getInstance().progress.getKills();
		sessionPointsC += GameHub.getInstance().progress.getGrenadeKills();
		RankingData rankingData = this.data;
		rankingData.total = (rankingData.pointsA + rankingData.pointsB * 2 + rankingData.pointsC * 3);
		this.data.save();
		GameRenderer.needsReload = true;
	}

	public final void submitPoints() {
		try {
			CsRankingManager.getInstance().submitPoint(sessionPointsA, sessionPointsB, sessionPointsC, Integer.parseInt(PubUtils.getAppID(MainActivity.appContext)));

			// The tallies reset only after submitPoint returns, so a failed submit keeps them for
			// the next call.
			sessionPointsA = 0;
			sessionPointsB = 0;
			sessionPointsC = 0;
		} 
		catch (Exception localException) {
		}
	}

	public final void prepareEntry() {
		// ticketCount 0 to 2 costs 0 and starts at once; 3 costs 5000 and shows the confirm
		// prompt; 6 or more clamps to the last entry, 20000.
		if (this.ticketCount >= scoreThresholds.length)
			this.entryCost = scoreThresholds[(scoreThresholds.length - 1)];
		else {
			this.entryCost = scoreThresholds[this.ticketCount];
		}
		if (this.entryCost > 0) {
			GameHub.getInstance().dialogs.showConfirm(String.format("每天3次机会免费参赛，本次参赛需%d钞票，是否参赛继续赢奖？", new Object[] { Integer.valueOf(this.entryCost) }));
		}
		else
			consumeTicket();
	}

	public final void reloadTicketCount() {
		this.ticketCount = GameHub.getInstance().menu.getInt(93, 0);
	}

	public final void payEntry() {
		// addTickets with the negated cost must return true before the entry is counted and the
		// match starts.
		if (GameHub.getInstance().progress.addTickets(-this.entryCost, MessagePoster.matchType))
			consumeTicket();
	}
}
