/*
 * Record for one reward entry. The constructor maps the type code to an icon name and stores
 * weight and value as thousandths. apply grants the reward to the player's progress according to
 * type.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;

final class MissionRewardItem {
	
	public MissionRewardItem(String name, int type, float weight, float value, 
			int count, int slot) {
		this.name = name;
		this.type = type;
		// Type 1 sets no icon, so iconName keeps its null default.
		switch (this.type) {
			case 0 : iconName = "lotterybox_money"; break;
			case 1 : break;
			case 2 : iconName = "Item_Freezing"; break;
			case 3 : iconName = "Item_Scan"; break;
			case 4 : iconName = "Item_GoldenBullet"; break;
			case 5 : iconName = "LottyBox_Bulletproof"; break;
			case 6 : iconName = "LottyBox_Gun"; break;
			case 7 : iconName = "target_luckybulet"; break;
			default: iconName = ""; break;
		}
		// Stored as thousandths, e.g. weight 0.25 becomes 250; smaller fractions are cut off.
		this.weight = (int)(weight * 1000.0F);
		this.value = (int)(value * 1000.0F);
		visible = true;
		this.count = count;
		this.slot = slot;
	}
	
	public MissionRewardItem() {}
	
	public String name = null;
	public String iconName = null;
	public int weight = 0;
	public int value = 0;
	public boolean visible = true;
	public int type = 0;
	public int count = 0;
	public int slot = 0;

	public final void apply() {
		PlayerState player = GameHub.getInstance().progress;
		switch (type) {
			case 2:
			case 3:
			case 4:
				player.grantItem(type, count);
				break;
			// Money grants slot times count; for example, slot 5 and count 3 give 15.
			case 0 : 
				player.grantItem(type, slot * count);
				break;
			// For armor (5) and weapon (6), a state of -1 unlocks that slot; any other state pays
			// tickets equal to that item's price instead.
			case 5 :
				if (-1 == player.getArmorState(slot)) {
					player.unlock(4, slot);
				} else {
					player.addTickets(player.getArmorPrice(slot), "");
				}
				break;
			case 6 :
				if (-1 == player.getWeaponState(slot)) {
					player.unlock(3, slot);
				} else {
					player.addTickets(player.getWeaponPrice(slot, false), "");
				}
				break;
			// Types 1 and any code outside 0 to 7 match no case and grant nothing.
			case 7 :
				player.buy(5, 0, count);
				break;
		}
	}
}
