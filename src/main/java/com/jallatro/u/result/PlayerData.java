/*
 * Singleton that builds the local player's PK record from saved counters: nickname, hit and
 * headshot rates in tenths of a percent, current gun and combat power, and then writes the
 * nickname back to its menu slot.
 */
package com.jallatro.u.result;

import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.jallatro.app.GameHub;

public final class PlayerData {
	public final static PlayerData getInstance() {
		if (instance == null) {
			instance = new PlayerData();
		}
		
		return instance;
	}
	
	public CsPlayInfo mine = null;
	public CsPlayInfo other = null;
	private boolean initialized = false;
	
	public PlayerData() {
		if (mine == null) {
			mine = new CsPlayInfo();
			mine.setNickName(GameHub.getInstance().menu.getString(87, ""));
		}
		
		int headShot = GameHub.getInstance().menu.getInt(97, 0);
		int bullets = GameHub.getInstance().menu.getInt(98, 0);
		int shoots = GameHub.getInstance().menu.getInt(99, 0);
		int kills = GameHub.getInstance().menu.getInt(100, 0);
		
		int combat = 0;
		int headShotRate = 0;
		int hitRate = 0;
		
		// Zero kills or zero shots leave the rate at 0 instead of dividing by zero; 3 headshots
		// over 8 kills give 375.
		if (kills != 0) {
			headShotRate = 1000 * headShot / kills;
		}
		if (shoots != 0) {
			hitRate = 1000 * bullets / shoots;
		}
		int gunId = GameHub.getInstance().progress.weaponIndex;
		
		mine.setHeadShot(headShotRate);
		mine.setHitRate(hitRate);
		mine.setGunsId(gunId);
		
		// 战斗力公式
		combat = GameHub.getInstance().progress.bodyDamage(gunId) * 10 + 
				GameHub.getInstance().progress.getMaxArmor() + headShotRate / 10 + hitRate / 10 + kills * 10;
		// With body damage 50, max armour 100, rates of 375 and 600, and 8 kills, combat is 500 +
		// 100 + 37 + 60 + 80 = 777.
		mine.setCombat(combat);
		
		GameHub.getInstance().menu.putString(87, mine.getNickName());
	}
	
	public final CsPlayInfo getMine() {
		return mine;
	}
	
	public final CsPlayInfo getOther() {
		return other;
	}
	
	public static PlayerData instance = null;
}
