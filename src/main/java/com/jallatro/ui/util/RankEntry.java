/*
 * One row of the ranking list, filled by RankingManager.updateRankingList.
 */
package com.jallatro.ui.util;

final class RankEntry {
	public String nickname = "1";
	public int points = 0;
}
