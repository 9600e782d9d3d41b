/*
 * Keeps the New Year event state in one lazily built instance: cracker count, total damage,
 * pending points, and ten word weights and ten word counts, saved in GameHub's menu store under
 * keys 125, 126, 132, 128 and 129. lightCracker spends a cracker, adds a random gain scaled by a
 * timed multiplier to total damage and uploads the total. Words that are rolled, bought or granted
 * pass through collectWord, which notes first pickups in newlyCollected and saves the counts.
 * Complete sets of slots 0–4 or 5–9 redeem for tickets. Visible dialogs are refreshed after
 * changes, and stored state loads only inside getInstance.
 */
package com.jallatro.newyear;

import android.util.Log;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.pxiaoao.pojo.cs.FriedNian;
import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class EventConfig {
    /**
     * Paired by index with levelWeights, which sum to 100, so lightCracker's 0–99 roll always
     * lands on a level: 0–45 gives 1, 46–75 gives 2, 76–90 gives 3, 91–97 gives 5 and 98–99 gives
     * 10.
     */
    private static final int[] levelMultipliers = new int[]{1, 2, 3, 5, 10};
    private static final int[] levelWeights = new int[]{45, 30, 15, 7, 3};
    public EventConfig() {}

    static EventConfig instance = null;
    public static String useUpMessage = "您的鞭炮已经用完，是否花费3000钞票购买鞭炮？";
    /**
     * getNoticeText fills %d with 5000 or 50000, depending on the selected slot.
     */
    public static String buyConfirmFormat = "您确定要花费%d钞票购买吗？";

    /**
     * Joins the ten counts with '#', as in 1#0#2#0#0#0#0#0#0#0, and stores them under key 129, the
     * same format loadState splits back apart.
     */
    private void saveWordCounts() {
        String counts = "" + wordCounts[0];
        int j = 1;
        while (j < wordCounts.length) {
            counts += "#" + wordCounts[j];
            ++j;
        }
        GameHub.getInstance().menu.putString(129, counts);
    }

    /**
     * Event window, set only in getInstance; isActivityActive reads it only when newYearEdition is
     * set, the same flag that gates loading it.
     */
    private Date activityStart = null;
    private Date activityEnd = null;

    /**
     * State is loaded only if GameConfig.newYearEdition is set on the first call. Otherwise the instance
     * keeps zero counts and null dates, and later calls don't retry. Dates come from server
     * activity 25 (cached to keys 123/124), else from that cache, else from the fixed fallback
     * dates.
     */
    public static EventConfig getInstance() {
        if (EventConfig.instance == null) {
            EventConfig.instance = new EventConfig();
            if (GameConfig.newYearEdition) {
                GameHub.loginRanking();
                GameActivity act = CsRankingManager.getInstance().getGameActivity(25);
                if (act != null) {
                    EventConfig.instance.activityStart = act.getStartDate();
                    EventConfig.instance.activityEnd = act.getEndDate();
                    // Server dates are cached as epoch milliseconds, so a later start without
                    // activity 25 can reuse them.
                    GameHub.getInstance().menu.putLong(123, Long.valueOf(EventConfig.instance.activityStart.getTime()));
                    GameHub.getInstance().menu.putLong(124, Long.valueOf(EventConfig.instance.activityEnd.getTime()));
                } else {
                    long lA = GameHub.getInstance().menu.getLong(123, Long.valueOf(0L));
                    long lB = GameHub.getInstance().menu.getLong(124, Long.valueOf(0L));
                    // Both cached values must be positive; an absent key reads as 0 and falls
                    // through to the fixed dates.
                    if (lA > 0L && lB > 0L) {
                        EventConfig.instance.activityStart = new Date(lA);
                        EventConfig.instance.activityEnd = new Date(lB);
                    } else {
                        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            EventConfig.instance.activityStart = dFormat.parse("2015-02-12");
                            EventConfig.instance.activityEnd = dFormat.parse("2015-02-26");
                        } catch (ParseException ignored) {}
                    }
                }

                // Each read passes the field's current value as the default, so absent keys leave
                // the counters at 0.
                EventConfig.instance.crackerCount = GameHub.getInstance().menu.getInt(125, EventConfig.instance.crackerCount);
                EventConfig.instance.totalDamage = GameHub.getInstance().menu.getLong(126, Long.valueOf(EventConfig.instance.totalDamage));
                EventConfig.instance.pendingPoints = GameHub.getInstance().menu.getInt(132, EventConfig.instance.pendingPoints);

                EventConfig.instance.loadState();
            }
        }
        return EventConfig.instance;
    }

    /**
     * Returns true when the network is available; otherwise posts message 312 and returns false,
     * so callers can bail out early.
     */
    public static boolean ensureConnected() {
        if (GameHub.hasInternet()) {
            return true;
        }
        GameHub.sendMessage(312);
        return false;
    }

    /**
     * Requests the fried ranking top list for the current channel; nothing is returned here.
     */
    public static void loadRankings() {
        CsRankingManager.getInstance().getFriedTop(CsRankingManager.getChannelID());
    }

    /**
     * Owned crackers (key 125) and accumulated cracker damage (key 126); changeCrackerCount keeps
     * the count at zero or above.
     */
    private int crackerCount = 0;
    private long totalDamage = 0L;

    /**
     * Restores wordWeights from key 128 and wordCounts from key 129, each a '#'-joined list, and
     * treats a stored string shorter than 10 characters as missing. Missing weights get defaults
     * that are written straight back, while missing counts become zeros. Pieces past the tenth are
     * ignored, and slots with no piece are zeroed. parseInt throws on a non-numeric piece.
     * newlyCollected is emptied last.
     */
    private void loadState() {
        int i;
        String weights = GameHub.getInstance().menu.getString(128, "");
        if (weights.length() < 10) {
            int[] defaults = new int[]{5, 25, 35, 20, 10, 1, 34, 40, 24, 1};
            // the cast applies to Math.random() alone, so step is always 0
            int step = (int) Math.random() * 71 % 5;
            for (i = 0; i < 5; ++i) {
                this.wordWeights[i] = defaults[i];
                // With step 0, (i*0+i)%5+5 is i+5, so slots 5–9 copy defaults 1, 34, 40, 24, 1
                // (sum 100), while slots 0–4 get 5, 25, 35, 20, 10 (sum 95).
                this.wordWeights[i + 5] = defaults[(i * step + i) % 5 + 5];
            }
            weights = "" + this.wordWeights[0];
            i = 1;
            while (i < this.wordWeights.length) {
                weights += "#" + this.wordWeights[i];
                ++i;
            }
            GameHub.getInstance().menu.putString(128, weights);
        } else {
            String[] pieces = weights.split("#");
            i = 0;
            while (i < pieces.length) {
                if (i < this.wordWeights.length) {
                    this.wordWeights[i] = Integer.parseInt(pieces[i]);
                }
                ++i;
            }
            for (i = pieces.length; i < this.wordWeights.length; ++i) {
                this.wordWeights[i] = 0;
            }
        }
        weights = GameHub.getInstance().menu.getString(129, "");
        if (weights.length() < 10) {
            i = 0;
            while (i < this.wordWeights.length) {
                this.wordCounts[i] = 0;
                ++i;
            }
        } else {
            String[] pieces = weights.split("#");
            i = 0;
            while (i < pieces.length) {
                // Both arrays have length 10, so bounding by wordWeights matches wordCounts.
                if (i < this.wordWeights.length) {
                    this.wordCounts[i] = Integer.parseInt(pieces[i]);
                }
                ++i;
            }
            for (i = pieces.length; i < this.wordWeights.length; ++i) {
                this.wordCounts[i] = 0;
            }
        }
        this.newlyCollected.clear();
    }

    /**
     * Picks one half at even odds (slots 0–4 or 5–9), then walks its weights, subtracting each one
     * from a 0–99 roll until the roll is at most the current weight. That slot is collected and
     * returned. With weights 5, 25, 35, 20, 10 and a roll of 40, the roll drops to 35, then 10,
     * and lands on slot 2.
     */
    private int rollWordIndex() {
        int offset = Math.random() > 0.5 ? 0 : 5;
        int roll = (int) (Math.random() * 100.0);
        int j = offset;
        while (j < offset + 5) {
            if (roll <= this.wordWeights[j]) {
                this.collectWord(j);
                return j;
            }
            roll -= this.wordWeights[j];
            ++j;
        }
        // Used when the half's weights sum below the roll: with the first defaults (sum 95), a
        // roll of 99 leaves 14 after slot 3, which exceeds 10, so slot 0 is taken.
        this.collectWord(offset);
        return offset;
    }

    /**
     * Points toward the next free cracker, saved under key 132 by consumePoints.
     */
    private int pendingPoints = 0;
    private final int pointsPerCracker = 6000;
    private final int pendingPointsKey = 132;
    private final int wordWeightsKey = 128;
    private final int wordCountsKey = 129;
    /**
     * Per-slot roll weights loaded by loadState; buySelectedWord and getItemCount also read the
     * selected slot's entry.
     */
    private int[] wordWeights = new int[10];

    /**
     * Runs only when server activity 25 exists and either the cached board at key 131 is 5
     * characters or shorter or records is non-empty. It builds six name#damage#label entries
     * joined by '&&', taking labels from the activity content split on '#' or using a space when
     * there are too few. It then keeps the larger of the stored and given damage, posting message
     * 316 when the stored value is larger, and refreshes a visible CrackersDialog.
     */
    public final void submitRankings(List records, int damage) {
        GameActivity activity = CsRankingManager.getInstance().getGameActivity(25);
        if (activity != null) {
            String[] names = activity.getContent().split("#");
            if (GameHub.getInstance().menu.getString(131, "").length() <= 5 || records.size() > 0) {
                // Appends 6 minus size blank entries to the caller's list, so the reads of indexes
                // 0–5 below succeed; a list of six or more is left alone, and only its first six
                // entries are used.
                for (int f = records.size(), pos = 0; pos < 6 - f; ++pos) {
                    FriedNian info = new FriedNian();
                    info.setUserName(" ");
                    int score = 0;
                    info.setDamage(score);
                    records.add(info);
                }
                FriedNian person = (FriedNian) records.get(0);
                String sname = person.getUserName() + "#" + person.getDamage() + "#" + (names.length > 0 ? names[0] : " ");
                int i = 1;
                while (i < 6) {
                    sname = sname + "&&" + ((FriedNian) records.get(i)).getUserName();
                    sname = sname + "#" + ((FriedNian) records.get(i)).getDamage();
                    sname = sname + "#" + (names.length > i ? names[i] : " ");
                    ++i;
                }
                GameHub.getInstance().menu.putString(131, sname);
                // Equal values change nothing and post no message.
                if (totalDamage < damage) {
                    totalDamage = damage;
                    GameHub.getInstance().menu.putLong(126, Long.valueOf(totalDamage));
                } else {
                    if (totalDamage > damage) {
                        GameHub.sendMessage(316);
                    }
                }
                if (CrackersDialog.getInstance().isVisible()) {
                    CrackersDialog.getInstance().loadRecords();
                    CrackersDialog.getInstance().updateDamageLabel();
                }
            }
        }
    }

    /**
     * Applies delta only if the count stays at zero or above, then saves key 125 and refreshes
     * visible dialogs; count 1 with delta -2 returns false and changes nothing.
     */
    public final boolean changeCrackerCount(int delta) {
        boolean ok;
        if (crackerCount + delta >= 0) {
            crackerCount += delta;
            GameHub.getInstance().menu.putInt(125, crackerCount);
            if (CrackersDialog.getInstance().isVisible()) {
                CrackersDialog.getInstance().updateOwnedLabel();
            }
            if (NewYearMainDlg.getInstance().isVisible()) {
                NewYearMainDlg.getInstance().refreshRedPoints();
            }
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    /**
     * Subtracts amount, so a negative amount adds points. Above 6000, whole crackers are granted
     * and the remainder kept: 5000 minus -8000 gives 13000, which is 2 crackers and 1000 left. Key
     * 132 is written on every change during the event.
     */
    public final void consumePoints(int amount) {
        if (isActivityActive()) {
            pendingPoints -= amount;
            if (pendingPoints > 6000) {
                changeCrackerCount(pendingPoints / 6000);
                pendingPoints %= 6000;
            }
            GameHub.getInstance().menu.putInt(132, pendingPoints);
        }
    }

    /**
     * True only with newYearEdition set and the current time inside the inclusive start–end
     * window.
     */
    public final boolean isActivityActive() {
        boolean active = false;
        if (GameConfig.newYearEdition) {
            Date now = new Date();
            if (now.getTime() >= activityStart.getTime() && now.getTime() <= activityEnd.getTime()) {
                active = true;
            }
        }
        return active;
    }

    /**
     * Stores the word slot to buy and posts message 314; buySelectedWord, getNoticeText and
     * getItemCount read this slot.
     */
    public final void selectItem(int slot) {
        selectedSlot = slot;
        GameHub.sendMessage(314);
    }

    /**
     * A slot's first pickup (count 0) is added to newlyCollected and triggers dialog refreshes;
     * every pickup increments the count and saves all ten counts. idx must be 0–9, or the array
     * access throws.
     */
    public final void collectWord(int idx) {
        if (wordCounts[idx] == 0) {
            newlyCollected.add(Integer.valueOf(idx));
            if (WordCollectDialog.getInstance().isVisible()) {
                WordCollectDialog.getInstance().refreshWords();
            }
            wordCounts[idx]++;
            if (NewYearMainDlg.getInstance().isVisible()) {
                NewYearMainDlg.getInstance().refreshRedPoints();
            }
        } else {
            wordCounts[idx]++;
        }
        this.saveWordCounts();
    }

    /**
     * Out-of-range indexes give 0 instead of throwing.
     */
    public final int getWordCount(int idx) {
        return (idx < 0 || idx >= wordCounts.length) ? 0 : wordCounts[idx];
    }

    public final void submitCurrentRanking() {
        // With an empty list the board is rebuilt from six blank entries, and because damage
        // equals the stored total, no update or message follows.
        submitRankings(new ArrayList(), (int) getInstance().totalDamage);
    }

    /**
     * lastGain is the damage of the last lit cracker; multiplier is the current buff level, and
     * multiplierStartTime marks when it was set, giving it a 120-second life.
     */
    private int lastGain = 0;
    private int multiplier = 1;
    private long multiplierStartTime = 0L;

    /**
     * With no crackers owned, it first tries to buy one for 3000 tickets under pending action 20,
     * which stays set if payment fails. If a cracker is owned, it spends one, scales a base gain
     * by the multiplier, adds the result to totalDamage, saves it, possibly raises the buff, and
     * uploads the total, only logging upload failures. Returns whether a cracker was spent.
     */
    public final boolean lightCracker() {
        boolean has = false;
        if (crackerCount <= 0) {
            RechargeManager.setPendingAction(20);
            if (GameHub.getInstance().progress.addTickets(-3000, "NY_BuyCrackers")) {
                this.changeCrackerCount(1);
                if (CrackersDialog.getInstance().isVisible()) {
                    CrackersDialog.getInstance().animateMoneyIcon();
                }
                RechargeManager.setPendingAction(-1);
            }
        }
        if (crackerCount > 0) {
            this.changeCrackerCount(-1);
            // (int)(random*4+8) yields 8, 9, 10 or 11.
            lastGain = (int) (Math.random() * 4.0 + 8.0);
            // A buff older than 120000 ms drops to 1 before scaling, so an expired x5 gives only
            // the base gain.
            if (this.multiplier != 1 && this.multiplier != 1 && System.currentTimeMillis() - this.multiplierStartTime > 120000L) {
                this.multiplier = 1;
            }
            lastGain *= this.multiplier;
            totalDamage += (long) lastGain;
            GameHub.getInstance().menu.putLong(126, Long.valueOf(totalDamage));
            int roll = (int) (Math.random() * 100.0);
            // A roll of 50 passes level 0 (50 > 45), becomes 5, and hits level 1 (5 ≤ 30), giving
            // multiplier 2. A lower level than the current buff leaves the buff and its timer
            // alone, while an equal level restarts the timer.
            for (int i = 0; i < EventConfig.levelWeights.length; ++i) {
                if (EventConfig.levelWeights[i] >= roll) {
                    if (EventConfig.levelMultipliers[i] >= this.multiplier) {
                        this.multiplier = EventConfig.levelMultipliers[i];
                        this.multiplierStartTime = System.currentTimeMillis();
                        if (CrackersDialog.getInstance().isVisible()) {
                            CrackersDialog.getInstance().updateBuff();
                        }
                    }
                    break;
                }
                roll -= EventConfig.levelWeights[i];
            }
            try {
                CsRankingManager.getInstance().submitFried(CsRankingManager.getChannelID(), (int) totalDamage);
            } catch (Exception e) {
                Log.v("NianCrackers", "上传排名失败");
            }
            has = true;
        }
        return has;
    }

    private ArrayList newlyCollected = new ArrayList();
    private int selectedSlot = -1;

    /**
     * Returns the damage the last lit cracker added.
     */
    public final int getCost() {
        return lastGain;
    }

    /**
     * Buys one cracker for 3000 tickets; on success, a visible CrackersDialog lights it at once
     * and starts its animation. On failure, pending action 20 stays set and nothing else happens.
     */
    public final void buyCrackers() {
        RechargeManager.setPendingAction(20);
        if (GameHub.getInstance().progress.addTickets(-3000, "NY_BuyCrackers")) {
            MessagePoster.postEvent("3", "NY_BuyCrackers", "", "0");
            RechargeManager.setPendingAction(-1);
            changeCrackerCount(1);
            if (CrackersDialog.getInstance().isVisible()) {
                lightCracker();
                CrackersDialog.getInstance().startCrackers();
                CrackersDialog.getInstance().animateMoneyIcon();
            }
        }
    }

    /**
     * Counts down from 120 and floors at 0; a buff set 45 s ago gives 75. An expired buff reports
     * 0 here until lightCracker resets the multiplier to 1.
     */
    public final int getRemainingSeconds() {
        int r = 0;
        if (multiplier != 1) {
            int left = 120 - (int) ((System.currentTimeMillis() - multiplierStartTime) / 1000L);
            r = left > 0 ? left : 0;
        }
        return r;
    }

    /**
     * Rolls and collects a word, returning its cell name, such as NY_WordCol_3.
     */
    public final String rollWordCellName() {
        return "NY_WordCol_" + this.rollWordIndex();
    }

    /**
     * Returns the live list, not a copy; ResetWordCellsAction iterates it and then clears it.
     */
    public final ArrayList getNewlyCollected() {
        return newlyCollected;
    }

    public final void clearNewlyCollected() {
        newlyCollected.clear();
    }

    public final long getTotalDamage() {
        return totalDamage;
    }

    /**
     * Grants 10000 tickets and removes one of each of slots 0–4 without checking here, so callers
     * confirm hasFirstSet first, as SecondPrizeButton does with hasSecondSet.
     */
    public final void claimWordPrize() {
        GameHub.getInstance().progress.addTickets(10000, "");
        for (int i = 0; i < 5; i++) {
            wordCounts[i] = wordCounts[i] - 1;
        }
        this.saveWordCounts();
        if (NewYearMainDlg.getInstance().isVisible()) {
            NewYearMainDlg.getInstance().refreshRedPoints();
        }
    }

    /**
     * Grants 100000 tickets and removes one of each of slots 5–9.
     */
    public final void redeemSecondSet() {
        GameHub.getInstance().progress.addTickets(100000, "");
        for (int i = 5; i < 10; i++) {
            wordCounts[i] = wordCounts[i] - 1;
        }
        this.saveWordCounts();
        if (NewYearMainDlg.getInstance().isVisible()) {
            NewYearMainDlg.getInstance().refreshRedPoints();
        }
    }

    /**
     * selectedSlot must be 0–9, set by selectItem; clearSelection leaves it at -1. Slots 0–4
     * cost 5000 and 5–9 cost 50000, matching getNoticeText. Pending action 23 stays set if
     * payment fails.
     */
    public final void buySelectedWord() {
        int price = selectedSlot > 4 ? 50000 : 5000;
        RechargeManager.setPendingAction(23);
        if (GameHub.getInstance().progress.addTickets(-price, "NY_BuyWord" + wordWeights[selectedSlot])) {
            MessagePoster.postEvent("3", "NY_BuyWord", "" + wordWeights[selectedSlot], "0");
            RechargeManager.setPendingAction(-1);
            // Collects the word only after payment succeeds, then clears the selection, so a
            // repeat purchase needs a new selectItem.
            collectWord(selectedSlot);
            clearSelection();
        }
    }

    public final int getCrackerCount() {
        return crackerCount;
    }

    public final int getBuffLevel() {
        return multiplier;
    }

    /**
     * A slot below 5, including -1, shows 5000; otherwise 50000.
     */
    public final String getNoticeText() {
        return selectedSlot < 5 ? String.format(buyConfirmFormat, Integer.valueOf(5000)) : String.format(buyConfirmFormat, Integer.valueOf(50000));
    }

    /**
     * For non-negative counts, the product is above 0 only when every one of slots 0–4 holds at
     * least one.
     */
    public final boolean hasFirstSet() {
        return wordCounts[0] * wordCounts[1] * wordCounts[2] * wordCounts[3] * wordCounts[4] > 0;
    }

    public final boolean hasSecondSet() {
        return wordCounts[5] * wordCounts[6] * wordCounts[7] * wordCounts[8] * wordCounts[9] > 0;
    }

    /**
     * selectedSlot must be 0–9 here; the -1 left by clearSelection is out of range.
     */
    public final int getItemCount() {
        return wordWeights[selectedSlot];
    }

    /**
     * Per-slot word counts, saved at key 129 by saveWordCounts after each change.
     */
    private int[] wordCounts = new int[10];

    public final void clearSelection() {
        selectedSlot = -1;
    }

    /**
     * Uploads totalDamage truncated to int; a failure is only logged.
     */
    public final void submitDamageRank() {
        try {
            CsRankingManager.getInstance().submitFried(CsRankingManager.getChannelID(), (int) totalDamage);
        }
        catch (Exception e) {
            Log.v("NianCrackers", "上传排名失败");
        }
    }

    public static final int[][] prizes = new int[][]{{0, 5000}, {2, 5}, {4, 5}, {0, 50000}, {4, 20}, {5, 8}};
    public static final int[] damageThresholds = new int[]{500, 2000, 10000, 20000, 30000, 47000};
}
