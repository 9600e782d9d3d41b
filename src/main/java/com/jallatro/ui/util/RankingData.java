/*
 * Holds the player's ranking profile and the downloaded top list of up to 100 entries. The
 * constructor reads the profile fields from GameHub menu slots 86 to 92, falling back to the field
 * defaults, and save writes the same slots back; entries and count are not saved and start empty.
 */
package com.jallatro.ui.util;

import com.jallatro.app.GameHub;

public final class RankingData {
	public RankEntry[] entries = new RankEntry[100];
	public int count = 0;
	public String userId = "";
	public String nickname = "";
	public String rankText = "榜上无名";
	public int total = 0;
	public String mac = "";
	public int pointsA = 0;
	public int pointsB = 0;
	public int pointsC = 0;

	public RankingData() {
		this.userId = GameHub.getInstance().menu.getString(86, this.userId);
		this.nickname = GameHub.getInstance().menu.getString(87,this.nickname);
		this.rankText = GameHub.getInstance().menu.getString(88,this.rankText);
		this.mac = GameHub.getInstance().menu.getString(89, this.mac);
		this.pointsA = GameHub.getInstance().menu.getInt(90,this.pointsA);
		this.pointsB = GameHub.getInstance().menu.getInt(91,this.pointsB);
		this.pointsC = GameHub.getInstance().menu.getInt(92,this.pointsC);
		this.count = 0;
		// Weighted total: A counts once, B twice and C three times, so A=10, B=4, C=2 gives
		// 10+8+6=24.
		this.total = (this.pointsA + this.pointsB * 2 + this.pointsC * 3);
	}

	public final void save() {
		GameHub.getInstance().menu.putString(86, this.userId);
		GameHub.getInstance().menu.putString(87,this.nickname);
		GameHub.getInstance().menu.putString(88, this.rankText);
		GameHub.getInstance().menu.putString(89, this.mac);
		GameHub.getInstance().menu.putInt(90, this.pointsA);
		GameHub.getInstance().menu.putInt(91, this.pointsB);
		GameHub.getInstance().menu.putInt(92, this.pointsC);
	}
}
