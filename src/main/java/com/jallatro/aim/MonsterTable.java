/*
 * Holds a fixed table of twelve name pairs; eight of them have "bandit" as the first entry, and
 * some pairs repeat one name twice.
 */
package com.jallatro.aim;

public final class MonsterTable
{

	public static final String[ ][ ] monsterPairs = new String[ ][ ]
	{
		{ "bandit", "bandit" }, { "bandit", "pirate" },
		{ "bandit", "robber" }, { "ak47", "ak47" },
		{ "renzhi", "renzhi" }, { "jls", "jls" },
		{ "WZX", "jls" }, { "bandit", "PinXue" },
		{ "bandit", "guaiwu5" }, { "bandit", "guaiwu6" },
		{ "bandit", "guaiwu7" }, { "bandit", "guaiwu8" },
	};
}
