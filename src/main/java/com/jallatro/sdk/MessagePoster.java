/*
 * Static helpers that send named messages through the MessageManager singleton. initAndLogin
 * initializes that manager with a context, ad id and type before posting login_1, so it comes
 * before the other posts. postEvent adds a player snapshot to each event, and postResult builds on
 * postEvent for stage results.
 */
package com.jallatro.sdk;

import android.content.Context;

import com.jallatro.app.GameHub;
import com.jallatro.client.MessageManager;
import com.jallatro.tools.GameConfig;

public final class MessagePoster {

	public static MessagePoster instance = null;
	public static final String[] gunNames = { "gun_0", "gun_M21", "gun_85gun",
			"gun_firedragon", "gun_ak107", "gun_awp", "gun_goldawm", "gun_M-1",
			"gun_DSR-1", "gun_gold", "gun_sop" };
	public static final String[] armorNames = { "armor0", "armor1", "armor2",
			"armor3" };
	public static String matchType = "match";
	public static String repairType = "repair";
	public static final String[] difficultyPrefixes = new String[] { "easy_",
			"normal_", "hard_" };

	public static void postLogin2() {
		MessageManager.getInstance().postMsg("login_2", "");
	}

	public static void initAndLogin(Context activity, int adid, String type) {
		MessageManager.getInstance().init(activity, adid, type);
		MessageManager.getInstance().postMsg("login_1", "");
	}

	public static void postEvent(String eid, String label, String time,
			String result) {
		// Snapshot as level|money|tier|mode, e.g. level 3, money 500, tier 2 and mode 1 give
		// 3|500|2|1.
		String format = GameHub.getInstance().progress.getLevel() + "|"
				+ GameHub.getInstance().progress.getMoney() + "|"
				+ GameHub.getInstance().progress.getCurrentTier() + "|"
				+ (int) GameConfig.gameMode;
		MessageManager.getInstance().postMsg(eid, label, time, result, format);
	}

	public static void postResult(String stageType, boolean win) {
		String result;
		if (win) {
			result = "0";
		} else {
			result = "1";
		}
		// A win posts result 0 and a loss 1, under event id 14, with level——tier in the time slot.
		String debug = GameHub.getInstance().progress.getLevel() + "——" + GameHub.getInstance().progress.getCurrentTier();
		postEvent("14", stageType, debug, result);
	}

	public static void postQuit() {
		MessageManager.getInstance().postMsg("tuichu", "");
	}
}
