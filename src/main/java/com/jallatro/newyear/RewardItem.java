/*
 * A reward entry for prize draws. The constructor maps type to an icon name and turns the float
 * weight and value into ints scaled by 1000, which PrizeDrawer uses for weighted picks and value
 * bounds. grantReward applies the reward by type: to the player's progress through grantItem, as
 * an armor or weapon unlock with a ticket payout when the item is already held, or to EventConfig
 * as crackers or word pickups. Types without a case are logged.
 */
package com.jallatro.newyear;

import android.util.Log;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;

import java.util.Random;

final class RewardItem {

    /**
     * idx is stored as slot, which grantReward uses as a multiplier for type 0 and as the armor or
     * weapon index for types 5 and 6; type 1 leaves iconName null.
     */
    public RewardItem(String name, int itemType, float w, float v, int qty, int idx) {
        itemName = null;
        iconName = null;
        weight = 0;
        value = 0;
        eligible = true;
        type = 0;
        amount = 0;
        slot = 0;
        itemName = name;
        type = itemType;
        switch (type) {
            case 0:
                iconName = "newyear_paper_show_item_money";
                break;
            case 1:
                break;
            case 2:
                iconName = "Item_Freezing";
                break;
            case 3:
                iconName = "Item_Scan";
                break;
            case 4:
                iconName = "Item_GoldenBullet";
                break;
            case 5:
                iconName = "LottyBox_Bulletproof";
                break;
            case 6:
                iconName = "LottyBox_Gun";
                break;
            case 7:
                iconName = "newyear_paper_show_item_cracker";
                break;
            case 8:
                iconName = "newyear_paper_show_item_cuplet";
                break;
            case 9:
                iconName = "";
                break;
            default:
                iconName = "";
                break;
        }
        // Scaling by 1000 and truncating keeps fractions, so w 1.5 becomes weight 1500 and v 2.5
        // becomes value 2500.
        weight = (int) (w * 1000.0f);
        value = (int) (v * 1000.0f);
        eligible = true;
        amount = qty;
        slot = idx;
    }

    /**
     * Leaves itemName and iconName null and every number 0, so weighted draws never land on such
     * an item.
     */
    public RewardItem() {
        iconName = null;
        weight = 0;
        value = 0;
        eligible = true;
        type = 0;
        amount = 0;
        slot = 0;
    }

    public String itemName;
    public String iconName;
    public int weight;
    public int value;
    public boolean eligible;
    public int type;
    public int amount;
    public int slot;

    public final void grantReward() {
        PlayerState playerState = GameHub.getInstance().progress;
        switch (this.type) {
            case 0:
                // Type 0 grants slot times amount; slot 2 with amount 3 grants 6.
                playerState.grantItem(this.type, this.slot * this.amount);
                break;
            case 1:
                break;
            case 2:
                playerState.grantItem(this.type, this.amount);
                break;
            case 3:
                playerState.grantItem(this.type, this.amount);
                break;
            case 4:
                playerState.grantItem(this.type, this.amount);
                break;
            case 5:
                // A state of -1 unlocks the armor through unlock category 4; otherwise its price
                // is paid out in tickets instead, and weapons below follow the same rule with
                // category 3.
                if (-1 == playerState.getArmorState(this.slot)) {
                    playerState.unlock(4, this.slot);
                    break;
                } else {
                    int itemIdx = playerState.getArmorPrice(this.slot);
                    playerState.addTickets(itemIdx, "");
                    break;
                }
            case 6:
                if (-1 == playerState.getWeaponState(this.slot)) {
                    playerState.unlock(3, this.slot);
                    break;
                } else {
                    int itemIdx = playerState.getWeaponPrice(this.slot, false);
                    playerState.addTickets(itemIdx, "");
                    break;
                }
            case 7:
                EventConfig.getInstance().changeCrackerCount(this.amount);
                break;
            case 8:
                // Collects one each of slots 5, 6, 7 and 8.
                for (int i = 5; i < 9; ++i) {
                    try {
                        EventConfig.getInstance().collectWord(i);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Log.v("CL", "获取春联字符出错，数组越界");
                    }
                }
                break;
            case 9:
                // Collects two random words from slots 5–9, possibly the same one twice, and
                // builds iconName from the two slot numbers, so picks 6 and 9 give "69".
                try {
                    this.iconName = "";
                    int random_num = new Random().nextInt(5);
                    this.iconName += (5 + random_num);
                    EventConfig.getInstance().collectWord(5 + random_num);
                    int random_num_1 = new Random().nextInt(5);
                    this.iconName += (5 + random_num_1);
                    EventConfig.getInstance().collectWord(5 + random_num_1);
                } catch (ArrayIndexOutOfBoundsException e2) {
                    Log.v("CL", "获取春联字符出错，数组越界");
                }
                break;
            default:
                Log.v("CL", "奖励类型错误");
                break;
        }
    }
}
