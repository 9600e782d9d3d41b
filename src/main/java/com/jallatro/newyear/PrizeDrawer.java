/*
 * Picks reward items from a RewardItem pool. markEligible flags pool items as drawable from the
 * total value of an existing bag: below 2000 it keeps items worth at least the bag's cheapest,
 * above 25000 it keeps items worth at most its dearest, and in both cases items already in the bag
 * are excluded. drawItems then makes two weighted picks, appending them to results and marking
 * each pick ineligible. ignoreEligibility starts true, so the eligible flags only limit the draw
 * once it is set false.
 */
package com.jallatro.newyear;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

final class PrizeDrawer {
    public ArrayList results = null;
    /**
     * When true, drawItems counts every pool item regardless of its eligible flag.
     */
    public boolean ignoreEligibility = true;

    public PrizeDrawer() {
        results = new ArrayList();
    }

    /**
     * Returns -2 for a null bag and -1 when the total lies within 2000–25000, in which case no
     * flags change; otherwise it returns the index of the bag item used as the bound. Values are
     * RewardItem.value, already scaled by 1000. Bag values 1000 and 500 total 1500, below 2000, so
     * index 1 (500) is the bound, pool items under 500 become ineligible, and 1 is returned.
     */
    public static int markEligible(ArrayList itemBag, RewardItem[] pool) {
        int anchor = -2;
        if (itemBag != null) {
            int totalValue = 0;
            for (int i = 0; i < itemBag.size(); i++) {
                totalValue += ((RewardItem) itemBag.get(i)).value;
            }
            if (totalValue < 2000.0f || totalValue > 25000.0f) {
                int idx;
                int j;
                if (totalValue < 2000.0f) {
                    if (itemBag == null) {
                        idx = 0;
                    } else if (itemBag.size() <= 0) {
                        idx = 0;
                    } else {
                        RewardItem minItem = (RewardItem) itemBag.get(0);
                        int idx_min = 0;
                        for (int bi = 0; bi < itemBag.size(); bi++) {
                            // Strict comparison keeps the first item on ties; the same holds for
                            // the maximum search below.
                            if (bi < itemBag.size() && minItem.value > ((RewardItem) itemBag.get(bi)).value) {
                                minItem = (RewardItem) itemBag.get(bi);
                                idx_min = bi;
                            }
                        }
                        idx = idx_min;
                    }
                    for (j = 0; j < pool.length; j++) {
                        if (pool[j].value < ((RewardItem) itemBag.get(idx)).value) {
                            pool[j].eligible = false;
                        } else {
                            pool[j].eligible = true;
                        }
                    }
                } else if (totalValue > 25000.0f) {
                    if (itemBag == null) {
                        idx = 0;
                    } else if (itemBag.size() <= 0) {
                        idx = 0;
                    } else {
                        RewardItem maxItem = (RewardItem) itemBag.get(0);
                        int idx_max = 0;
                        for (int bi = 0; bi < itemBag.size(); bi++) {
                            if (bi < itemBag.size() && maxItem.value < ((RewardItem) itemBag.get(bi)).value) {
                                maxItem = (RewardItem) itemBag.get(bi);
                                idx_max = bi;
                            }
                        }
                        idx = idx_max;
                    }
                    for (j = 0; j < pool.length; j++) {
                        if (pool[j].value > ((RewardItem) itemBag.get(idx)).value) {
                            pool[j].eligible = false;
                        } else {
                            pool[j].eligible = true;
                        }
                    }
                } else {
                    idx = -2;
                }
                // Bag members are excluded after the value pass, so they stay ineligible even when
                // their value qualifies; contains relies on equals, which RewardItem leaves as
                // identity.
                for (j = 0; j < pool.length; j++) {
                    if (itemBag.contains(pool[j])) {
                        pool[j].eligible = false;
                    }
                }
                anchor = idx;
            } else {
                anchor = -1;
            }
        }
        return anchor;
    }

    /**
     * Returns null for a null pool. Otherwise it sums the weights of the counted items and draws
     * until two picks are made, each time subtracting the pick's weight from total and marking it
     * ineligible. results is appended to and never reset, so repeated calls on one drawer
     * accumulate.
     */
    public final ArrayList drawItems(RewardItem[] pool) {
        ArrayList result;
        if (pool == null) {
            result = null;
        } else {
            int total = 0;
            for (int i = 0; i < pool.length; i++) {
                RewardItem c = pool[i];
                if (ignoreEligibility || c.eligible) {
                    total += c.weight;
                }
            }
            Random random = new Random();
            int i = 0;
            // draws two items, weighted by their weight
            while (i < 2) {
                int rand;
                int cumulative_weight;
                int item_index;
                try {
                    rand = random.nextInt(total);
                    cumulative_weight = 0;
                    item_index = 0;
                } catch (Exception e) {
                    Log.v("CL", "" + total);
                    continue;
                }
                for (; item_index < pool.length; item_index++) {
                    RewardItem limitRewardItem = pool[item_index];
                    if (ignoreEligibility || limitRewardItem.eligible) {
                        cumulative_weight += limitRewardItem.weight;
                    }
                    // rand is 0..total-1 and picks the first item whose running weight exceeds it.
                    // With weights 300 and 700, rand 0–299 gives the first and 300–999 the second.
                    if (rand < cumulative_weight && i < 2) {
                        this.results.add(limitRewardItem);
                        // When ignoreEligibility is false, the second draw skips this item. When
                        // it is true, every item still counts toward cumulative_weight, so the
                        // smaller total only narrows the range and the same item can be picked
                        // twice.
                        pool[item_index].eligible = false;
                        total -= pool[item_index].weight;
                        i++;
                        break;
                    }
                }
            }
            result = this.results;
        }
        return result;
    }
}
