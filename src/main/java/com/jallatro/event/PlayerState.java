/*
 * Holds one player's progress and economy, and writes each change through
 * GameHub.getInstance().menu under integer keys that load() reads back. Every purchase, refill and
 * repair pays through addTickets, which refuses to go below zero; RechargeManager's pending action
 * is set before the charge and reset to -1 only when it succeeds. Weapons and armor are rows of
 * int tables whose columns hold lock state, prices, ammo or durability and damage. stageStars
 * records each stage as locked (-1) or by stars earned, and clearing a stage raises its stars and
 * opens later stages once enough stars are summed. Config rewards go through grantItem, whose id
 * picks tickets, ammo, a weapon or a supply count; until load() has run, configRows is null and
 * findConfigRow returns null.
 */
package com.jallatro.event;

import android.text.format.Time;
import android.util.Log;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.client.MessageManager;
import com.jallatro.core.GameHud;
import com.jallatro.core.GameScene;
import com.jallatro.core.GuideController;
import com.jallatro.floattext.FloatingTextManager;
import com.jallatro.floattext.Rect2;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.scene.award.ActivityConfig;
import com.jallatro.scene.award.ActivityScreen;
import com.jallatro.ui.dialog.BattleLoadingScreen;
import com.jallatro.ui.dialog.BuyDialog;
import com.jallatro.ui.dialog.FireGunDialog;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.LoadingScene;
import com.jallatro.ui.dialog.LoginRewardDialog;
import com.jallatro.ui.dialog.PhoneBindDialog;
import com.jallatro.ui.dialog.PrivilegeDialog;
import com.jallatro.ui.dialog.ShopPanel;
import com.jallatro.ui.dialog.VipDialog;
import com.jallatro.ui.dialog.WeaponSelectScreen;
import com.jallatro.ui.dialog.WeaponSelectScreen2;
import com.jallatro.ui.dialog.MissionPage;
import com.jallatro.newyear.EventConfig;
import com.jallatro.newyear.NewYearMainDlg;
import com.jallatro.newyear.WordCollectDialog;
import com.jallatro.ui.util.RankingManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PlayerState {
    /**
     * Bit masks for the three prize columns of each purchaseFlags row: column 0 uses bit 1, column
     * 1 bit 2, column 2 bit 4.
     */
    private static final int[] purchaseBits = {1, 2, 4};
    /**
     * Ammo handed out by saveRoundStats as kill and headshot totals pass their milestones; all
     * five entries are 0 here, so those calls add nothing.
     */
    public static final int[] rewardSteps = {0, 0, 0, 0, 0};
    /**
     * Hit points for the current round: resetProgress sets 100, takeDamage lowers it and clamps at
     * 0, and payMedical refills it to 100.
     */
    public float health = 0.0f;
    public int weaponIndex = 0;
    public int armorIndex = 0;
    public int extraD = 0;
    public int roundCounter = 0;
    public int shots = 0;
    public int armorLeft = 0;
    public int chargeTotal = 0;
    public int comboCount = 0;
    public int hitCount = 0;
    public int missCount = 0;
    public int kills = 0;
    public int headshots = 0;
    public int grenadeKills = 0;
    public int explosions = 0;
    public int bonusA = 0;
    public int bonusB = 0;
    public int sessionFlag = 0;
    public int hitsTaken = 0;
    /**
     * Subtracted from kills by getKills and getScore, so those report only kills made after this
     * baseline.
     */
    public int killsAtStart = 0;
    public int bestStreak = 0;
    public int currentStreak = 0;
    /**
     * 1-based stage number; methods index stageStars and the GameConfig mission tables with stage
     * - 1.
     */
    public int stage = 1;
    public boolean endlessMode = false;
    public boolean needsRefresh = false;
    public boolean timedMode = false;
    public int endlessIndex = 0;
    public int extraB = 0;
    public int extraC = 0;
    /**
     * One entry per stage: -1 locked, 0 open with no stars, then stars earned. advanceStage adds
     * one per clear, so an entry can reach 4, which getStars and getStarCount report as 3. Only
     * the first stage starts open.
     */
    public int[] stageStars = {0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Eleven weapon rows. Column 0 is lock state (-1 locked, 0 owned), 1 purchase price, 2 ticket
     * cost of a 20-round refill, 3 ammo (capped at 999), 4 durability (full is 500), 5 repair cost
     * per durability point, 6 body damage, 7 head damage, 8 scope level.
     */
    private int[][] weapons = {new int[]{0, 0, 100, 20, 500, 16, 20, 60, 2}, new int[]{-1, 22000, 120, 20, 500, 20, 40, 140, 1}, new int[]{-1, 56000, 1000, 20, 500, 100, 60, 140, 2}, new int[]{-1, 99000, 1400, 20, 500, 120, 80, 160, 1}, new int[]{-1, 198000, 1200, 20, 500, 160, 100, 200, 6}, new int[]{-1, 300000, 1600, 20, 500, 180, 120, 200, 5}, new int[]{-1, 500000, 1400, 20, 500, 200, 140, 260, 4}, new int[]{-1, 600000, 1800, 20, 500, 240, 160, 280, 3}, new int[]{-1, 800000, 1600, 20, 500, 300, 180, 260, 4}, new int[]{-1, 950000, 2000, 20, 500, 100, 200, 340, 3}, new int[]{-1, 9999999, 2000, 20, 500, 100, 200, 380, 3}};
    /**
     * One bit mask per chest row; claimMissionPrize sets a purchaseBits bit when that column's
     * prize is taken. Stored as a "#"-joined string under key 108.
     */
    private int[] purchaseFlags = {0, 0, 0, 0, 0};
    /**
     * Main currency; addTickets changes it and writes key 46.
     */
    private int tickets = 6000;
    /**
     * While true, positive ammo grants get half again (20 becomes 30) and the refill cut-offs in
     * fireWeapon and fireLucky drop by 10.
     */
    public boolean boostActive = false;
    /**
     * Persisted under key 120; load() copies it into boostActive, and isVip accepts either flag.
     */
    public boolean boostPurchased = false;
    /**
     * Days of boost left; load() derives it from boostEndDate and activateVip adds 7.
     */
    public int boostDays = 0;
    public int totalHeadshots = 0;
    public int totalKills = 0;
    public int totalHits = 0;
    public int totalMisses = 0;
    /**
     * Medical kit count, capped at 99 by addMedicalKits and stored under key 52.
     */
    private int medicalKits = 0;
    /**
     * Ticket cost of one medical kit; payMedical charges 1000 per kit and shows this value as the
     * floating deduction.
     */
    public final int capacity = 1000;
    /**
     * Weapon or armor id of the purchase in progress; startPurchase sets it together with
     * purchaseType, and clearPay resets both to -1.
     */
    public int purchaseIndex = -1;
    /**
     * 3 for a weapon purchase, 4 for armor; other values pass through startPurchase without a
     * price.
     */
    public int purchaseType = -1;
    /**
     * Item id that buyItem could not afford, kept with pendingCount so resumePurchase can retry
     * after a recharge; -1 means none.
     */
    private int pendingItem = -1;
    private int pendingCount = 0;
    /**
     * Four armor rows. Column 0 is lock state, 1 maximum durability, 2 purchase price, 3 repair
     * cost per point, 4 current durability, 5 percentage of incoming damage that still reaches
     * health while armor lasts.
     */
    private int[][] shopTable = {new int[]{0, 30, 3000, 100, 30, 70}, new int[]{-1, 50, 5000, 100, 50, 50}, new int[]{-1, 70, 7000, 100, 70, 30}, new int[]{-1, 100, 10000, 100, 100, 10}};
    /**
     * yyyy-MM-dd end of the boost, stored under key 61; activateVip pushes it forward and load()
     * counts the days left to it.
     */
    public String boostEndDate = "1970-01-01";
    /**
     * Written by activateVip as the day the boost was last bought, under key 62.
     */
    public String lastSavedDate = "1970-01-01";
    public int taskKillCount = 0;
    public int taskShotCount = 0;
    public int taskStageCount = 0;
    public int taskKillTotal = 0;
    public int taskItemUses = 0;
    public int taskExplosionCount = 0;
    public int taskGrenadeCount = 0;
    public int specialItemUses = 0;
    public int achievement1 = 0;
    public int achievement2 = 0;
    public int achievement3 = 0;
    public int achievement4 = 0;
    public int achievement5 = 0;
    public int achievement6 = 0;
    public int achievement7 = 0;
    public int achievement8 = 0;
    public int achievement9 = 0;
    /**
     * Last reward claim date, set by setLastClaimDate under key 70.
     */
    public String rewardDate = "1970-01-01";
    public boolean rankingMode = false;
    public boolean unlockedFlag = false;
    /**
     * True while prepareWeaponSwitch has lent the fallback weapon; during that time shots use no
     * durability and ammo is not consumed.
     */
    public boolean weaponSwitchPending = false;
    public int accumulated = 0;
    /**
     * Epoch seconds when the timed offer began (key 104); 0 means it never started, which keeps
     * button 2 visible.
     */
    private long offerStartSec = 0;
    /**
     * Counts of supply items 2 to 4 (ids 0, 1 and 5 are routed elsewhere by grantItem), saved as a
     * "#"-joined string under key 110.
     */
    private int[] supplies = {0, 0, 0, 0, 0};
    /**
     * Secondary balance clamped to 0..999 by addCash, stored under key 133 and returned by
     * getRangeAmmo.
     */
    private int cash = 9999999;
    /**
     * Lucky pack chosen in fireLucky, kept so retryLucky and finishLucky know which one was being
     * bought.
     */
    private int luckyIndex = 0;
    /**
     * advanceStage sets this to 1 when certain stages are cleared for the first time.
     */
    public int tutorialStep = -1;
    public int[][] rewardTable = {new int[]{0, 0, 0, 0}, new int[]{200, 500, 1000, 0}, new int[]{500, 1000, 1500, 0}, new int[]{1000, 1500, 2000, 0}, new int[]{1500, 2000, 2500, 0}, new int[]{2000, 2500, 3000, 0}, new int[]{2500, 3000, 3500, 0}, new int[]{3000, 3500, 4000, 0}, new int[]{3500, 4000, 4500, 0}, new int[]{4500, 5500, 6500, 0}, new int[]{5500, 6500, 7500, 0}, new int[]{6500, 7500, 8500, 0}, new int[]{7500, 8500, 9500, 0}, new int[]{9500, 10500, 11500, 0}, new int[]{10500, 11500, 12500, 0}, new int[]{11500, 12500, 13500, 0}, new int[]{12500, 13500, 14500, 0}, new int[]{12500, 13500, 14500, 0}, new int[]{12500, 13500, 14500, 0}, new int[]{12500, 13500, 14500, 0}, new int[]{12500, 13500, 14500, 0}};
    public int hintCounter = 0;
    private final int[] medicalSteps = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300};
    private final int[] coinSteps = {45, 90, 135, 180, 225, 270, 315, 360, 405, 450, 495, 540, 585, 630, 675, 720, 765, 810, 855, 900, 945, 990, 1035, 1080, 1125, 1170, 1215, 1260, 1305, 1350};
    public int roundBonusA = 0;
    public int roundBonusB = 0;
    public int roundBonusC = 0;
    private int pendingMedical = 0;
    /**
     * Weapon whose ammo the last refill was for; finishShot credits the gain to it and then sets
     * it back to 0.
     */
    private int selectedBullet = 0;
    /**
     * Ticket cost of the repair being charged, kept so the success message and the home screen can
     * show it; cancelRepair clears it.
     */
    private int pendingRepairCost = 0;
    /**
     * Action id passed to showFailDialog by selectAction and flushPendingAction; -1 means nothing
     * to show.
     */
    public int pendingAction = -1;
    /**
     * Weapon lent by prepareWeaponSwitch, only if the player has not unlocked it.
     */
    public int fallbackWeapon = 6;
    public int reviveCount = 0;
    public boolean inRankingMatch = false;
    /**
     * Parsed shop config: each entry is a String[] whose element 0 is the action id that
     * findConfigRow matches.
     */
    private ArrayList configRows = null;
    /**
     * Cleared by refreshAvailability when the server activity excludes this carrier, and on a
     * connected device when that activity is missing.
     */
    public boolean available = true;
    public int gameMode = 0;
    public boolean isPkMode = false;
    public boolean isSpecialMode = false;
    public boolean doubleTime = false;
    public int total = 0;
    public int remaining = 0;
    public int timeLeft = 0;
    public int remainingEnemies = 0;
    public int supplyCount = 0;
    public int killCount = 0;
    public int maxStreak = 0;
    public int maxChain = 0;
    public int bonusScore = 0;
    public int bonusHits = 0;
    public int specialHits = 0;
    public int killStreak = 0;
    public int elapsedSeconds = 0;
    public int lives = 0;
    public int endlessCounter = 0;
    public int guideStage = 0;
    public int comboLevel = 0;
    public int cameraMode = 0;
    public int result = 0;
    public boolean exposed = false;
    public boolean targeted = false;
    public boolean hurtFlashDisabled = false;
    public boolean highZoom = false;
    public boolean finished = false;
    public boolean dialogOpen = false;
    public boolean hudHidden = false;
    public boolean inputLocked = false;
    public boolean cleared = false;
    public boolean guideActive = false;
    public boolean tutorialActive = false;
    public boolean firstSceneOnly = false;
    public boolean firstSceneLocked = false;
    public boolean playedBefore = false;
    public boolean startedBefore = false;
    public boolean useStoredMoney = false;
    public int storedMoney = 0;

    /**
     * Adds kits, caps the total at 99 and stores it; a negative amount may take the count below
     * zero because only the top is clamped.
     */
    private void addMedicalKits(int amount) {
        this.medicalKits += amount;
        this.medicalKits = this.medicalKits > 99 ? 99 : this.medicalKits;
        GameHub.getInstance().menu.putInt(52, this.medicalKits);
    }

    /**
     * Buys a 20-round refill for weaponId at its column 2 price. Ammo is refilled only while it
     * can still take the full gain: at 979, 20 more reaches the 999 cap, and with the boost (30
     * rounds) the limit is 969. Otherwise finishShot(0) just refreshes the screen.
     */
    private void fireWeapon(int weaponId) {
        if (weaponId >= 0 && weaponId < this.weapons.length) {
            if ((this.boostActive && this.weapons[weaponId][3] > 969) || this.weapons[weaponId][3] > 979) {
                finishShot(0);
                return;
            }
            this.selectedBullet = weaponId;
            // Pending action 7 stays set if the charge is refused, so the recharge flow can tell
            // which buy was cut short; retryPurchase-style calls such as refillAmmo use it later.
            RechargeManager.setPendingAction(7);
            if (addTickets(-this.weapons[weaponId][2], "bullet")) {
                RechargeManager.setPendingAction(-1);
                finishShot(20);
            }
        }
    }

    /**
     * Completes a refill: with a positive gain it adds the ammo to selectedBullet, reports it, and
     * then tells the HUD (mode 7) or the home screen (mode 4) so they redraw. A gain of 0 only
     * does the screen step.
     */
    private void finishShot(int gain) {
        if (gain > 0) {
            addWeaponAmmo(gain, this.selectedBullet);
            MessagePoster.postEvent("3", "bullet", "", "0");
            this.selectedBullet = 0;
        }
        if (GameConfig.gameMode == 7) {
            GameHud hud = GameHub.getInstance().gameScene.hud;
            GameHud.showMoneyHint();
        } else if (GameConfig.gameMode == 4) {
            HomeScreen.getInstance().onBulletsBought(gain);
        }
    }

    /**
     * Reads field i of the "#"-separated target string for the current stage and tier, e.g. "30#5"
     * gives 30 for i = 0 and 5 for i = 1. A missing or non-numeric field gives 0, which callers
     * treat as "use the default".
     */
    private final int getStageParam(int i) {
        String[] split = GameConfig.missionTargets[this.stage - 1][getCurrentTier() - 1].split("#");
        if (split.length > i) {
            try {
                return Integer.parseInt(split[i]);
            } catch (Exception e2) {
            }
        }
        return 0;
    }

    public static void reset() {
    }

    /**
     * Credits the lucky pack: index goes into cash and a floating text shows the tickets spent
     * (index * 10000, e.g. -20000 for pack 2). luckyIndex is cleared whatever the index.
     */
    private void applyLuckyReward(int index) {
        if (index > 0) {
            addCash(index);
            MessagePoster.postEvent("3", "bullet_lucky", "" + index, "0");
            GameHub.getInstance().overlay.addAlignedEntry("local_money", "-" + (index * 10000), 3.0f, 80.0f, 1, new Rect2(643, 42, 643, 42), 40);
        }
        this.luckyIndex = 0;
        byte sceneId = GameConfig.gameMode;
    }

    public static void flush() {
    }

    /**
     * Gives the item of the purchase in progress: unlocks and equips it, resumes paused effects,
     * and reports the buy with last argument "0".
     */
    private void applyPurchase() {
        unlock(this.purchaseType, this.purchaseIndex);
        equip(this.purchaseType, this.purchaseIndex);
        GameHub.getInstance().effects.setPaused(false);
        if (3 == this.purchaseType) {
            MessagePoster.postEvent("3", MessagePoster.gunNames[this.purchaseIndex], "1", "0");
            PlayerState playerState = GameHub.getInstance().progress;
            int index = this.purchaseIndex;
        } else if (4 == this.purchaseType) {
            MessagePoster.postEvent("3", MessagePoster.armorNames[this.purchaseIndex], "1", "0");
        }
    }

    /**
     * Joins stageStars with "#", e.g. {0, -1, -1} becomes "0#-1#-1", and stores it under key 109
     * where load() splits it back.
     */
    private void saveStageProgress() {
        String str = "" + this.stageStars[0];
        for (int i = 1; i < this.stageStars.length; i++) {
            str = str + "#" + this.stageStars[i];
        }
        GameHub.getInstance().menu.putString(109, str);
    }

    /**
     * Same "#"-joined format as saveStageProgress, stored under key 110.
     */
    private void saveSupplies() {
        String str = "" + this.supplies[0];
        for (int i = 1; i < this.supplies.length; i++) {
            str = str + "#" + this.supplies[i];
        }
        GameHub.getInstance().menu.putString(110, str);
    }

    /**
     * Field 1 of config row 16, or -100 when the row is missing or not numeric; isButtonVisible
     * and checkPopupCategory treat -100 like a positive value.
     */
    private int getTaskValue() {
        int value = -100;
        try {
            String[] row = findConfigRow(16);
            if (row != null) {
                value = Integer.parseInt(row[1]);
            }
        } catch (NumberFormatException e2) {
        }
        return value;
    }

    /**
     * Runs when the current stage is cleared: counts it for the daily task, folds round stats into
     * the totals, raises the stage's stars, possibly opens the next stage, then pauses effects and
     * switches to scene 17.
     */
    public static void advanceStage() {
        PlayerState playerState = GameHub.getInstance().progress;
        playerState.taskStageCount++;
        GameHub.getInstance().menu.putInt(65, GameHub.getInstance().progress.taskStageCount);
        // saveRoundStats must come before the star update so the totals reflect this round when
        // the result screen opens.
        GameHub.getInstance().progress.saveRoundStats();
        PlayerState playerState2 = GameHub.getInstance().progress;
        int i = playerState2.stage;
        int i2 = i - 1;
        // i2 is the 0-based index of the cleared stage; for the listed indexes, a first clear
        // (still 0 stars) sets tutorialStep to 1.
        if (4 == i2 && playerState2.stageStars[i2] == 0 || 6 == i2 && playerState2.stageStars[i2] == 0
                || 8 == i2 && playerState2.stageStars[i2] == 0 || 10 == i2 && playerState2.stageStars[i2] == 0
                || 12 == i2 && playerState2.stageStars[i2] == 0 || 14 == i2 && playerState2.stageStars[i2] == 0
                || 16 == i2 && playerState2.stageStars[i2] == 0 || 18 == i2 && playerState2.stageStars[i2] == 0
                || 19 == i2 && playerState2.stageStars[i2] == 0) {
            playerState2.tutorialStep = 1;
        }
        if (i > 0) {
            int i3 = playerState2.stageStars[i2];
            // Entries already above 3 are left as they are, so no tickets or stars are added
            // again.
            if (i3 <= 3) {
                // Pays the round's bonusA in tickets before the stars are raised.
                playerState2.addTickets(playerState2.bonusA, "");
                int i4 = i3 + 1;
                playerState2.setStageLevel(i, i4);
                // every fifth stage only opens the next zone once enough stars are collected
                if (playerState2.stage % 5 != 0 || playerState2.stage / 5 >= GameConfig.stageStarts.length
                        || playerState2.sumStars() >= GameConfig.stageStarts[playerState2.stage / 5]) {
                    // Opens the following stage (index i) only if it is still locked and this
                    // clear earned stars, e.g. clearing stage 3 at 0 stars sets entry 2 to 1 and
                    // entry 3 from -1 to 0.
                    if (i4 > 0 && i < playerState2.stageStars.length && playerState2.stageStars[i] == -1) {
                        playerState2.setStageLevel(i + 1, 0);
                    }
                }
            }
        }
        // Pausing effects before the scene switch keeps them from running under the result screen.
        GameHub.getInstance().effects.setPaused(true);
        SceneManager.setScene((byte) 17);
        GameScene.endStage();
    }

    public static boolean isHintShown() {
        return GameHub.getInstance().menu.getBoolean(140, false);
    }

    /**
     * Starts the activity screen once: key 115 starts true and is set false the first time the
     * guide is done and the activity is active.
     */
    public static void refreshGuide() {
        GuideController guideController = GameHub.getInstance().gameScene.guide;
        if (GuideController.isGuideDone() && GameHub.getInstance().menu.getBoolean(115, true) && ActivityConfig.getInstance().isActive()) {
            GameHub.getInstance().menu.putBoolean(115, false);
            ActivityScreen.getInstance().start();
        }
    }

    /**
     * Maps medkitCount 1..6 to a slot limit of 2, 4, 6, 8, 20 or 30 (8 for anything else) and uses
     * it in the default "coinTarget#limit" string for key 121. The stored string then overrides
     * both values, e.g. "500#20" sets coinTarget to 500 and medkitCount to 5.
     */
    public static void refreshSlotLimit() {
        int limit = 2;
        switch (GameConfig.medkitCount) {
            case 1:
                break;
            case 2:
                limit = 4;
                break;
            case 3:
                limit = 6;
                break;
            case 4:
                limit = 8;
                break;
            case 5:
                limit = 20;
                break;
            case 6:
                limit = 30;
                break;
            default:
                limit = 8;
                break;
        }
        String value = GameHub.getInstance().menu.getString(121, GameConfig.coinTarget + "#" + limit);
        try {
            String[] split = value.split("#");
            int parseInt = Integer.parseInt(split[0]);
            // A stored target of 0 or less keeps the current coinTarget.
            if (parseInt > 0) {
                GameConfig.coinTarget = parseInt;
            }
            // Inverse of the first switch; an unlisted limit falls back to 4. Any parse failure
            // leaves both settings unchanged.
            switch (Integer.parseInt(split[1])) {
                case 2:
                    GameConfig.medkitCount = 1;
                    break;
                case 4:
                    GameConfig.medkitCount = 2;
                    break;
                case 6:
                    GameConfig.medkitCount = 3;
                    break;
                case 8:
                    GameConfig.medkitCount = 4;
                    break;
                case 20:
                    GameConfig.medkitCount = 5;
                    break;
                case 30:
                    // A stored limit of 30 maps to 5 instead of 6 when isSimReady() is true.
                    if (GameHub.isSimReady()) {
                        GameConfig.medkitCount = 5;
                        break;
                    } else {
                        GameConfig.medkitCount = 6;
                        break;
                    }
                default:
                    GameConfig.medkitCount = 4;
                    break;
            }
        } catch (Exception e2) {
        }
    }

    /**
     * True only for a fixed span of days hard-coded here, read from the device clock.
     */
    public static boolean isEventPeriod() {
        Time time = new Time();
        time.setToNow();
        return time.year == 2015 && 3 == time.month && 3 <= time.monthDay && time.monthDay <= 6;
    }

    public static int getEventDay() {
        Time time = new Time();
        time.setToNow();
        return time.monthDay;
    }

    /**
     * Splits rows on "}-{" and fields on "%", e.g. "0%1}-{1%3" yields ["0","1"] and ["1","3"].
     * Null or empty input leaves the previous rows in place.
     */
    private void parseShopConfig(String str) {
        if (str != null && !str.equals("")) {
            if (this.configRows == null) {
                this.configRows = new ArrayList();
            }
            // Clearing first means the new string replaces all rows rather than adding to them.
            this.configRows.clear();
            String[] split = str.split("\\}-\\{");
            for (int i = 0; i < split.length; i++) {
                String[] split2 = split[i].split("%");
                String[] strArr = new String[split2.length];
                for (int i2 = 0; i2 < strArr.length; i2++) {
                    try {
                        strArr[i2] = split2[i2];
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                this.configRows.add(strArr);
            }
        }
    }

    public static void setHintShown(boolean flag) {
        GameHub.getInstance().menu.putBoolean(140, flag);
    }

    public static void setCoinCount(int amount) {
        GameHub.getInstance().menu.putInt(105, amount);
    }

    /**
     * Sets the star entry for a 1-based stage and saves. A zone check follows only when level is
     * positive and raises a stage that had fewer than 3 stars, so resetting to 0 or re-setting the
     * same value never opens zones.
     */
    private void setStageLevel(int stage2, int level) {
        boolean z = false;
        if (stage2 > 0 && stage2 < this.stageStars.length + 1) {
            if (level > 0 && this.stageStars[stage2 - 1] < 3 && this.stageStars[stage2 - 1] < level) {
                z = true;
            }
            this.stageStars[stage2 - 1] = level;
            saveStageProgress();
            if (z) {
                unlockZones(true);
            }
        }
    }

    /**
     * True on days 3, 6 and 9, and also on day 5 while isEventPeriod() holds.
     */
    public static boolean isSpecialDay(int monthDay) {
        boolean special = true;
        if (!isEventPeriod() || 5 != monthDay) {
            switch (monthDay) {
                case 3:
                case 6:
                case 9:
                    break;
                default:
                    special = false;
                    break;
            }
        }
        return special;
    }

    /**
     * Changes one weapon's ammo and stores it. Returns false, changing nothing, if the result
     * would drop below zero. While weaponSwitchPending, negative amounts are skipped but still
     * return true. Positive amounts get half again with the boost (20 becomes 30) and the total is
     * capped at 999.
     */
    private boolean addWeaponAmmo(int amount, int weaponId) {
        if (!this.weaponSwitchPending || amount >= 0) {
            if (this.weapons[weaponId][3] + amount < 0) {
                return false;
            }
            if (this.boostActive && amount > 0) {
                amount += amount / 2;
            }
            int[] iArr = this.weapons[weaponId];
            iArr[3] = iArr[3] + amount;
            this.weapons[weaponId][3] = this.weapons[weaponId][3] > 999 ? 999 : this.weapons[weaponId][3];
            GameHub.getInstance().menu.putInt(GameConfig.weaponSaveKeys[weaponId][2], this.weapons[weaponId][3]);
        }
        return true;
    }

    /**
     * Mission title for idx, or a fixed placeholder text when idx is outside the table.
     */
    public static String getTip(int idx) {
        return idx < GameConfig.missionTitles.length && idx >= 0 ? GameConfig.missionTitles[idx] : "敬请期待";
    }

    /**
     * Index out of range falls back to missionTypeIndex entry 0's key.
     */
    public static String getClassName(int id) {
        return GameConfig.missionTypeKeys[(id < 0 || id >= GameConfig.missionTypeIndex.length) ? 0 : GameConfig.missionTypeIndex[id]];
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * Prefixes the item key with "Item_", or returns "" when idx is out of range.
     */
    public static String getItemName(int idx) {
        StringBuilder sb = new StringBuilder("Item_");
        return (idx < 0 || idx >= GameConfig.itemKeys.length) ? "" : sb.append(GameConfig.itemKeys[idx]).toString();
    }

    public static String getItemIconName(int idx) {
        return (idx < 0 || idx >= GameConfig.itemKeys.length) ? "" : "Icon_Item_" + GameConfig.itemKeys[idx];
    }

    /**
     * Out-of-range idx returns the description of item 0.
     */
    public static String getItemDesc(int idx) {
        return GameConfig.itemDescriptions[(idx < 0 || idx >= GameConfig.itemKeys.length) ? 0 : idx];
    }

    public static int getCoinCount() {
        return GameHub.getInstance().menu.getInt(105, 0);
    }

    /**
     * Out-of-range ids get a price of 10000000, which no purchase can normally cover.
     */
    public static int getItemPrice(int itemId) {
        return (itemId < 0 || itemId >= GameConfig.itemPrices.length) ? 10000000 : GameConfig.itemPrices[itemId];
    }

    /**
     * Opens at most one popup once the guide is done, in order: login reward (while key 82 is
     * below 7 and data is 0), phone binding (data < 2), the holiday event (data < 3), otherwise
     * the ranking check. A larger data skips the earlier popups. Returns false only when the guide
     * is not done.
     */
    public static boolean playNextTask(int data) {
        GuideController guideController = GameHub.getInstance().gameScene.guide;
        if (!GuideController.isGuideDone()) {
            return false;
        }
        if (GameHub.getInstance().menu.getInt(82, 0) < 7 && data == 0) {
            LoginRewardDialog.getInstance().start();
        } else if (GameConfig.phoneBindActive && data < 2) {
            // GameLoader sets GameConfig.phoneBindActive while the server holds the phone-binding activity 10.
            PhoneBindDialog.getInstance().start();
        } else if (EventConfig.getInstance().isActivityActive() && data < 3) {
            NewYearMainDlg.getInstance().start();
        } else if (RankingManager.getInstance().checkState() != 1) {
            RankingManager.getInstance().checkState();
        }
        return true;
    }

    /**
     * Out-of-range index returns the name of weapon 0.
     */
    public final String getWeaponName(int index) {
        return GameConfig.weaponNames[(index < 0 || index > this.weapons.length + -1) ? 0 : index];
    }

    /**
     * Reports the pending kit purchase with last argument "1" (success paths pass "0") and drops
     * it.
     */
    public final void flushMedical() {
        MessagePoster.postEvent("3", "Medical", "" + this.pendingMedical, "1");
        this.pendingMedical = 0;
    }

    /**
     * Ammo of the equipped weapon, 0 if weaponIndex is out of range.
     */
    public final int getAmmo() {
        int i = this.weaponIndex;
        if (i < 0 || i >= this.weapons.length) {
            return 0;
        }
        return this.weapons[i][3];
    }

    public final int getMedkitCount() {
        return this.medicalKits;
    }

    /**
     * Days spent away count against the remaining boost days, which stop at 0.
     */
    public final void addAbsentDays(int days) {
        this.boostDays = Math.max(0, this.boostDays - days);
    }

    /**
     * Bounds are checked against the armor table.
     */
    public final String getArmorName(int index) {
        return GameConfig.armorNames[(index < 0 || index > this.shopTable.length + -1) ? 0 : index];
    }

    /**
     * Column 2 refill price of the equipped weapon; an out-of-range index uses weapon 9's price.
     */
    public final int getBulletPrice() {
        int i = this.weaponIndex;
        if (i < 0 || i >= this.weapons.length) {
            return this.weapons[9][2];
        }
        return this.weapons[i][2];
    }

    /**
     * Pauses effects and records the action; -1 records "none" and shows no dialog, leaving
     * effects paused.
     */
    public final void selectAction(int actionId) {
        GameHub.getInstance().effects.setPaused(true);
        this.pendingAction = actionId;
        if (this.pendingAction != -1) {
            GameHub.getInstance().dialogs.showFailDialog(this.pendingAction);
        }
    }

    /**
     * Picks bonusRewards when isSimReady(), otherwise dailyRewards, finds the first group whose
     * first pair is [5, level] and grants every pair in it. That first pair itself goes to
     * grantItem(5, level), which gives weapon number level.
     */
    public final void grantLevelRewards(int level) {
        if (GameHub.isSimReady()) {
            for (int i = 0; i < GameConfig.bonusRewards.length; i++) {
                if (GameConfig.bonusRewards[i][0][0] == 5 && GameConfig.bonusRewards[i][0][1] == level) {
                    for (int i2 = 0; i2 < GameConfig.bonusRewards[i].length; i2++) {
                        grantItem(GameConfig.bonusRewards[i][i2][0], GameConfig.bonusRewards[i][i2][1]);
                    }
                    return;
                }
            }
            return;
        }
        for (int i3 = 0; i3 < GameConfig.dailyRewards.length; i3++) {
            if (GameConfig.dailyRewards[i3][0][0] == 5 && GameConfig.dailyRewards[i3][0][1] == level) {
                for (int i4 = 0; i4 < GameConfig.dailyRewards[i3].length; i4++) {
                    grantItem(GameConfig.dailyRewards[i3][i4][0], GameConfig.dailyRewards[i3][i4][1]);
                }
                return;
            }
        }
    }

    /**
     * Uses one round; returns false when the weapon is empty, and true without using ammo while
     * the lent weapon is active.
     */
    public final boolean consumeAmmo() {
        return addWeaponAmmo(-1, this.weaponIndex);
    }

    /**
     * Retries the refill for the equipped weapon, e.g. after a recharge.
     */
    public final void refillAmmo() {
        fireWeapon(this.weaponIndex);
    }

    /**
     * Buys lucky pack index for index * 10000 tickets and adds index to cash. When cash is already
     * above 979 (969 with the boost) nothing is charged and only the reset in applyLuckyReward(0)
     * runs.
     */
    public final void fireLucky(int index) {
        if (index >= 0) {
            if ((this.boostActive && this.cash > 969) || this.cash > 979) {
                applyLuckyReward(0);
                return;
            }
            this.luckyIndex = index;
            RechargeManager.setPendingAction(25);
            // Pending action 25 stays set when tickets run short, so retryLucky can repeat the buy
            // with the kept luckyIndex.
            if (addTickets((-index) * 10000, "bullet_lucky")) {
                RechargeManager.setPendingAction(-1);
                applyLuckyReward(index);
            }
        }
    }

    public final void fireSelected() {
        fireWeapon(this.selectedBullet);
    }

    /**
     * Clamps the result to 0..999 before storing, so large grants are cut at the cap and
     * overdrafts stop at 0.
     */
    public final void addCash(int amount) {
        this.cash += amount;
        this.cash = this.cash > 999 ? 999 : this.cash;
        this.cash = this.cash < 0 ? 0 : this.cash;
        GameHub.getInstance().menu.putInt(133, this.cash);
    }

    /**
     * In mode 7, a player who picked weapon 0 and cannot afford its refill gets 20 free rounds and
     * tickets set to 0. The refill is then reported with last argument "1" in every case.
     */
    public final void useBullet() {
        if (this.selectedBullet == 0 && this.tickets < this.weapons[0][2] && GameConfig.gameMode == 7) {
            this.tickets = 0;
            addWeaponAmmo(20, 0);
            MessagePoster.postEvent("3", "bullet_free", "", "0");
            this.selectedBullet = 0;
            GameHud gameHud = GameHub.getInstance().gameScene.hud;
            GameHud.showMoneyHint();
        }
        MessagePoster.postEvent("3", "bullet", "", "1");
        this.selectedBullet = 0;
    }

    /**
     * Returns the first row whose field 0 parses to action, or null when nothing matches or no
     * config is loaded.
     */
    public final String[] findConfigRow(int action) {
        if (this.configRows != null) {
            for (int i = 0; i < this.configRows.size(); i++) {
                if (action == Integer.parseInt(((String[]) this.configRows.get(i))[0])) {
                    return (String[]) this.configRows.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Column 4 of the equipped weapon: shots left before repairWeapon is needed.
     */
    public final int getGunDurability() {
        return this.weapons[this.weaponIndex][4];
    }

    public final int getGuardDurability() {
        return this.shopTable[this.armorIndex][4];
    }

    public final int getMaxArmor() {
        return this.shopTable[this.armorIndex][1];
    }

    /**
     * Charges (500 - durability) * column 5 and restores durability to 500, e.g. weapon 0 at 480
     * costs 20 * 16 = 320 tickets. If tickets are short, nothing changes and pending action 8
     * stays set.
     */
    public final void repairWeapon() {
        this.pendingRepairCost = (500 - this.weapons[this.weaponIndex][4]) * this.weapons[this.weaponIndex][5];
        RechargeManager.setPendingAction(8);
        if (addTickets(-this.pendingRepairCost, MessagePoster.repairType)) {
            RechargeManager.setPendingAction(-1);
            this.weapons[this.weaponIndex][4] = 500;
            GameHub.getInstance().menu.putInt(GameConfig.weaponSaveKeys[this.weaponIndex][1], 500);
            if (GameConfig.gameMode == 7) {
                GameHud gameHud = GameHub.getInstance().gameScene.hud;
                int i = this.pendingRepairCost;
                // The cost is read before pendingRepairCost is reset below, so the message and the
                // home screen show the amount just paid.
                GameHub.getInstance().dialogs.showMessage("修复已经完成，花费" + i + "块大洋!!!");
            } else if (GameConfig.gameMode == 4) {
                HomeScreen.getInstance().onWeaponRepaired(this.pendingRepairCost);
            }
            this.pendingRepairCost = 0;
        }
    }

    /**
     * Charges (max - current) * column 3 for the equipped armor and refills it to max, e.g. armor
     * 0 at 10 of 30 costs 20 * 100 = 2000 tickets.
     */
    public final void repairGuard() {
        this.pendingRepairCost = (this.shopTable[this.armorIndex][1] - this.shopTable[this.armorIndex][4]) * this.shopTable[this.armorIndex][3];
        RechargeManager.setPendingAction(9);
        if (addTickets(-this.pendingRepairCost, MessagePoster.repairType)) {
            RechargeManager.setPendingAction(-1);
            this.shopTable[this.armorIndex][4] = this.shopTable[this.armorIndex][1];
            GameHub.getInstance().menu.putInt(GameConfig.armorSaveKeys[this.armorIndex][1], this.shopTable[this.armorIndex][4]);
            if (GameConfig.gameMode == 4) {
                HomeScreen.getInstance().onArmorRepaired(this.pendingRepairCost);
            }
            this.pendingRepairCost = 0;
        }
    }

    public final int getScopeLevel() {
        return this.weapons[this.weaponIndex][8];
    }

    /**
     * Each shot uses one durability point and stores it. At 0 it starts a repair and returns
     * false, so the shot does not fire this time. The lent weapon skips the cost.
     */
    public final boolean tryShoot() {
        if (this.weaponSwitchPending) {
            return true;
        }
        if (this.weapons[this.weaponIndex][4] > 0) {
            int[] iArr = this.weapons[this.weaponIndex];
            iArr[4] = iArr[4] - 1;
            GameHub.getInstance().menu.putInt(GameConfig.weaponSaveKeys[this.weaponIndex][1], this.weapons[this.weaponIndex][4]);
            return true;
        }
        repairWeapon();
        return false;
    }

    /**
     * Repeats startPurchase with the item kept from the last attempt.
     */
    public final void retryPurchase() {
        startPurchase(this.purchaseType, this.purchaseIndex);
    }

    /**
     * Buys the kept item without the recharge flow: if tickets are short it opens the recharge
     * prompt instead of charging, otherwise it pays and applies the purchase.
     */
    public final void purchaseCurrent() {
        int i;
        int i2 = 0;
        if (3 == this.purchaseType) {
            i2 = getWeaponPrice(this.purchaseIndex, true);
        } else if (4 == this.purchaseType) {
            // Armor ids out of range are priced as the last armor row.
            if (this.purchaseIndex < 0 || this.purchaseIndex >= this.shopTable.length) {
                i = this.shopTable.length - 1;
            } else {
                i = this.purchaseIndex;
            }
            i2 = this.shopTable[i][2];
        }
        if (this.tickets < i2) {
            GameHub.getInstance().effects.setPaused(true);
            GameHub.getInstance().dialogs.showRechargePrompt("您的钞票依然不足，是否继续充值？", this.purchaseType, this.purchaseIndex);
        } else if (addTickets(-i2, "")) {
            applyPurchase();
        }
    }

    /**
     * Reports the kept purchase with last argument "1" and closes the weapon offer dialog if it is
     * open.
     */
    public final void confirmPurchase() {
        if (3 == this.purchaseType) {
            MessagePoster.postEvent("3", MessagePoster.gunNames[this.purchaseIndex], "1", "1");
            PlayerState playerState = GameHub.getInstance().progress;
            int index = this.purchaseIndex;
        } else if (4 == this.purchaseType) {
            MessagePoster.postEvent("3", MessagePoster.armorNames[this.purchaseIndex], "1", "1");
        }
        if (FireGunDialog.getInstance().isRunning()) {
            FireGunDialog.getInstance().close();
        }
    }

    /**
     * Pauses effects and opens the first visible offer, button 0's dialog before button 2's; when
     * neither is visible it resumes effects.
     */
    public final void showShopPopups() {
        GameHub.getInstance().effects.setPaused(true);
        if (isButtonVisible(0)) {
            PrivilegeDialog.getInstance().start();
            MessagePoster.postEvent("6", "btn_thlb", "", "");
        } else if (isButtonVisible(2)) {
            BuyDialog.getInstance().start();
            MessagePoster.postEvent("6", "btn_czlb", "", "");
        } else {
            GameHub.getInstance().effects.setPaused(false);
        }
    }

    /**
     * Returns 0 or 2 for the offer that showShopPopups would open, or -1 when none; carrier type
     * 2, or a task value of 0 or below other than -100, always gives -1.
     */
    public final int checkPopupCategory() {
        int category = -1;
        int taskValue = getTaskValue();
        GameHub.getActivity();
        if (MainActivity.getCarrierType() != 2 && (taskValue == -100 || taskValue > 0)) {
            if (isButtonVisible(0)) {
                category = 0;
            } else if (isButtonVisible(2)) {
                category = 2;
            }
        }
        return category;
    }

    /**
     * Opens the VIP dialog only when the boost is off (button 1), the guide is done and config row
     * 15 holds a positive value.
     */
    public final void refreshRecharge() {
        boolean z = true;
        String[] findConfigRow = findConfigRow(15);
        if (findConfigRow == null || Integer.parseInt(findConfigRow[1]) <= 0) {
            z = false;
        }
        if (isButtonVisible(1)) {
            GuideController guideController = GameHub.getInstance().gameScene.guide;
            if (GuideController.isGuideDone() && z) {
                VipDialog.getInstance().start();
            }
        }
    }

    public final int getMoney() {
        return this.tickets;
    }

    /**
     * Mission type for the current stage, 0 when stage is out of range.
     */
    public final byte getStageType() {
        int i = this.stage - 1;
        return i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0;
    }

    public final String getStageName() {
        int i = this.stage - 1;
        return GameConfig.objectiveNames[(i < 0 || i >= GameConfig.missionTypeIndex.length) ? 0 : GameConfig.missionTypeIndex[i]];
    }

    /**
     * Adds getStars from stage 1 on, stopping at the first stage with 0 or fewer, e.g. {3, 2, 0,
     * 3, ...} gives 5.
     */
    public final int sumStars() {
        int i = 0;
        for (int i2 = 0; i2 < this.stageStars.length; i2++) {
            int stars = getStars(i2);
            if (stars <= 0) {
                return i;
            }
            i += stars;
        }
        return i;
    }

    /**
     * Price to unlock a weapon. With flag set, or in mode 3, weapons 3, 6 and 9 have fixed prices
     * and weapon 5 has one only during isEventPeriod(); everything else uses column 1.
     */
    public final int getWeaponPrice(int index, boolean flag) {
        // An out-of-range index is replaced by the last armor row index, 3, so it prices weapon 3.
        if (index < 0 || index >= this.weapons.length) {
            index = this.shopTable.length - 1;
        }
        if (GameConfig.gameMode == 3 || flag) {
            switch (index) {
                case 3:
                    return 80000;
                case 5:
                    return !isEventPeriod() ? this.weapons[index][1] : 180000;
                case 6:
                    return 330000;
                case 9:
                    return 760000;
            }
        }
        return this.weapons[index][1];
    }

    /**
     * Column 7 on a headshot, column 6 otherwise, for the equipped weapon.
     */
    public final int getDamage(boolean headshot) {
        return headshot ? this.weapons[this.weaponIndex][7] : this.weapons[this.weaponIndex][6];
    }

    /**
     * Rebuilds all state from the store, using the field values as defaults for missing keys, then
     * loads config rows on first call and refreshes the slot limit.
     */
    public final void load() {
        // stage starts at 0 here; setStage or getLevel turn it into a valid stage later.
        this.stage = 0;
        this.weaponIndex = 0;
        this.armorIndex = 0;
        for (int i = 0; i < this.weapons.length; i++) {
            this.weapons[i][0] = GameHub.getInstance().menu.getInt(GameConfig.weaponSaveKeys[i][0], this.weapons[i][0]);
            this.weapons[i][4] = GameHub.getInstance().menu.getInt(GameConfig.weaponSaveKeys[i][1], this.weapons[i][4]);
            this.weapons[i][3] = GameHub.getInstance().menu.getInt(GameConfig.weaponSaveKeys[i][2], this.weapons[i][3]);
        }
        String[] split = GameHub.getInstance().menu.getString(109, "").split("#");
        // Fewer than 16 "#" fields means the joined form is missing, so the first 16 entries come
        // from keys 30..45 and are rewritten in the joined form under key 109.
        if (split.length < 16) {
            for (int i2 = 0; i2 < 16; i2++) {
                this.stageStars[i2] = GameHub.getInstance().menu.getInt(i2 + 30, this.stageStars[i2]);
            }
            saveStageProgress();
        } else {
            for (int i3 = 0; i3 < split.length; i3++) {
                try {
                    this.stageStars[i3] = Integer.parseInt(split[i3]);
                } catch (Exception e2) {
                }
            }
        }
        // Missing fields become 0; a field that fails to parse keeps its previous value.
        String[] split2 = GameHub.getInstance().menu.getString(108, "").split("#");
        for (int i4 = 0; i4 < this.purchaseFlags.length; i4++) {
            if (i4 < split2.length) {
                try {
                    this.purchaseFlags[i4] = Integer.parseInt(split2[i4]);
                } catch (Exception e3) {
                }
            } else {
                for (int i5 = 0; i5 < purchaseBits.length; i5++) {
                    this.purchaseFlags[i4] = 0;
                }
            }
        }
        String[] split3 = GameHub.getInstance().menu.getString(110, "").split("#");
        for (int i6 = 0; i6 < this.supplies.length; i6++) {
            if (i6 < split3.length) {
                try {
                    this.supplies[i6] = Integer.parseInt(split3[i6]);
                } catch (Exception e4) {
                }
            } else {
                this.supplies[i6] = 0;
            }
        }
        this.tickets = GameHub.getInstance().menu.getInt(46, this.tickets);
        this.totalHeadshots = GameHub.getInstance().menu.getInt(48, this.totalHeadshots);
        this.totalKills = GameHub.getInstance().menu.getInt(49, this.totalKills);
        this.totalHits = GameHub.getInstance().menu.getInt(50, this.totalHits);
        this.totalMisses = GameHub.getInstance().menu.getInt(51, this.totalMisses);
        this.medicalKits = GameHub.getInstance().menu.getInt(52, this.medicalKits);
        // Both dates are parsed at day precision, so (end - today) / 86400000 is whole days, e.g.
        // an end date three days ahead gives 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition parsePosition = new ParsePosition(0);
        this.boostEndDate = GameHub.getInstance().menu.getString(61, "1970-01-01");
        Date parse = simpleDateFormat.parse(this.boostEndDate, parsePosition);
        Date parse2 = simpleDateFormat.parse(simpleDateFormat.format(new Date()), new ParsePosition(0));
        long time = (parse.getTime() - parse2.getTime()) / 86400000;
        if (time > 0) {
            this.boostDays = (int) time;
            this.boostActive = true;
            if (!this.boostPurchased) {
                GameHub.getInstance().menu.putBoolean(120, true);
            }
        }
        // Key 120 decides the boost flags, so a positive day count takes effect through the
        // putBoolean above.
        this.boostPurchased = GameHub.getInstance().menu.getBoolean(120, false);
        this.boostActive = this.boostPurchased;
        for (int i7 = 0; i7 < this.shopTable.length; i7++) {
            this.shopTable[i7][0] = GameHub.getInstance().menu.getInt(GameConfig.armorSaveKeys[i7][0], this.shopTable[i7][0]);
            this.shopTable[i7][4] = GameHub.getInstance().menu.getInt(GameConfig.armorSaveKeys[i7][1], this.shopTable[i7][4]);
        }
        this.boostEndDate = GameHub.getInstance().menu.getString(61, this.boostEndDate);
        this.lastSavedDate = GameHub.getInstance().menu.getString(62, this.lastSavedDate);
        this.taskKillCount = GameHub.getInstance().menu.getInt(63, this.taskKillCount);
        this.taskShotCount = GameHub.getInstance().menu.getInt(64, this.taskShotCount);
        this.taskStageCount = GameHub.getInstance().menu.getInt(65, this.taskStageCount);
        this.taskKillTotal = GameHub.getInstance().menu.getInt(66, this.taskKillTotal);
        this.taskItemUses = GameHub.getInstance().menu.getInt(67, this.taskItemUses);
        this.taskExplosionCount = GameHub.getInstance().menu.getInt(68, this.taskExplosionCount);
        this.taskGrenadeCount = GameHub.getInstance().menu.getInt(69, this.taskGrenadeCount);
        this.rewardDate = GameHub.getInstance().menu.getString(70, this.rewardDate);
        this.achievement2 = GameHub.getInstance().menu.getInt(71, this.achievement2);
        this.achievement3 = GameHub.getInstance().menu.getInt(72, this.achievement3);
        this.achievement4 = GameHub.getInstance().menu.getInt(73, this.achievement4);
        this.achievement5 = GameHub.getInstance().menu.getInt(74, this.achievement5);
        this.achievement6 = GameHub.getInstance().menu.getInt(75, this.achievement6);
        this.achievement7 = GameHub.getInstance().menu.getInt(76, this.achievement7);
        this.achievement8 = GameHub.getInstance().menu.getInt(77, this.achievement8);
        this.achievement9 = GameHub.getInstance().menu.getInt(78, this.achievement9);
        this.specialItemUses = GameHub.getInstance().menu.getInt(118, this.specialItemUses);
        this.achievement1 = GameHub.getInstance().menu.getInt(119, this.achievement1);
        this.weaponIndex = GameHub.getInstance().menu.getInt(79, this.weaponIndex);
        this.armorIndex = GameHub.getInstance().menu.getInt(80, this.armorIndex);
        this.bestStreak = GameHub.getInstance().menu.getInt(84, this.bestStreak);
        this.hintCounter = 0;
        this.offerStartSec = GameHub.getInstance().menu.getLong(104, Long.valueOf(0L));
        this.cash = GameHub.getInstance().menu.getInt(133, 0);
        this.needsRefresh = false;
        // Config rows are built only once per instance; later loads keep whatever syncShopConfig
        // parsed.
        if (this.configRows == null) {
            String config;
            // Any carrier type other than 2 gets row 16 set to 1; carrier 2 gets 0, which
            // getTaskValue returns and which hides button 0.
            if (GameHub.getActivity().getCarrierType() == 1 || GameHub.getActivity().getCarrierType() != 2) {
                config = "0%1}-{1%3}-{2%9}-{3%14}-{4%1}-{5%1}-{6%2}-{7%3}-{8%1}-{9%1}-{10%1}-{11%1}-{12%1}-{13%1}-{14%1}-{15%1}-{16%1";
            } else {
                config = "0%1}-{1%3}-{2%9}-{3%14}-{4%1}-{5%1}-{6%2}-{7%3}-{8%1}-{9%1}-{10%1}-{11%1}-{12%1}-{13%1}-{14%1}-{15%1}-{16%0";
            }
            // shopProfile and the two GameConfig targets are set here; the isSpecialApp branch
            // overrides all three and the config string.
            GameConfig.shopProfile = 2;
            GameConfig.coinTarget = GameConfig.moneyTarget;
            GameConfig.medkitCount = GameConfig.lifeCount;
            if (GameHub.isSpecialApp()) {
                if (GameHub.getActivity().getCarrierType() == 1 || GameHub.getActivity().getCarrierType() != 2) {
                    config = "0%1}-{1%4}-{2%9}-{3%14}-{4%1}-{5%0}-{6%0}-{7%0}-{8%1}-{9%0}-{10%1}-{11%1}-{12%1}-{13%1}-{14%1}-{15%0}-{16%1";
                } else {
                    config = "0%1}-{1%4}-{2%9}-{3%14}-{4%1}-{5%0}-{6%0}-{7%0}-{8%1}-{9%0}-{10%1}-{11%1}-{12%1}-{13%1}-{14%1}-{15%0}-{16%0";
                }
                GameConfig.shopProfile = 3;
                GameConfig.coinTarget = GameConfig.bulletTarget;
                GameConfig.medkitCount = GameConfig.bombCount;
            }
            // A config stored under key 153 by syncShopConfig takes precedence over the built-in
            // string.
            parseShopConfig(GameHub.getInstance().menu.getString(153, config));
        }
        // Runs after coinTarget and medkitCount have their defaults so the stored key 121 can
        // override them.
        refreshSlotLimit();
    }

    /**
     * Each positive hit first removes one armor point; while armor remains the damage is scaled by
     * column 5 of the armor, e.g. armor 0 (70) turns 20 into 14. The hit that takes armor from 1
     * to 0 passes at full strength. Health stops at 0, which ends aiming.
     */
    public final void takeDamage(float value) {
        if (value > 0.0f) {
            this.armorLeft--;
        }
        if (this.armorLeft <= 0) {
            this.armorLeft = 0;
            // Broken armor is stored as 0 durability so it needs a repair before the next round.
            this.shopTable[this.armorIndex][4] = 0;
            GameHub.getInstance().menu.putInt(GameConfig.armorSaveKeys[this.armorIndex][1], 0);
        }
        if (this.armorLeft > 0) {
            this.shopTable[this.armorIndex][4] = this.armorLeft;
            GameHub.getInstance().menu.putInt(GameConfig.armorSaveKeys[this.armorIndex][1], this.armorLeft);
            value = (((float) this.shopTable[this.armorIndex][5]) * value) / 100.0f;
        }
        this.health -= value;
        if (this.health <= 0.0f) {
            this.health = 0.0f;
            GameHub.getInstance().gameScene.aimController.endAim();
        }
    }

    /**
     * Clamps to 1..stageStars.length, e.g. 0 gives 1 and 25 gives 20.
     */
    public final void setStage(int index) {
        if (index <= 0) {
            this.stage = 1;
        } else if (index > this.stageStars.length) {
            this.stage = this.stageStars.length;
        } else {
            this.stage = index;
        }
    }

    /**
     * Type 3 equips a weapon, type 4 armor, and each stores the id and refreshes whichever screen
     * gameMode says is open. A bad type or an id that fails inside a screen refresh is only
     * logged.
     */
    public final void equip(int type, int id) {
        try {
            if (3 == type) {
                this.weaponIndex = id;
                GameHub.getInstance().menu.putInt(79, this.weaponIndex);
                if (GameHub.getInstance().gameScene != null) {
                    GameHub.getInstance().gameScene.aimController.reset();
                }
                if (GameConfig.gameMode == 6) {
                    WeaponSelectScreen2.getInstance().selectIndex(id);
                } else if (GameConfig.gameMode == 19) {
                    BattleLoadingScreen.getInstance().refreshWeapon();
                } else if (GameConfig.gameMode == 3) {
                    MissionPage.getInstance().refreshTitle();
                } else if (GameConfig.gameMode == 32) {
                    ShopPanel.getInstance().setWeaponTab(id);
                }
                if (FireGunDialog.getInstance().isRunning()) {
                    FireGunDialog.getInstance().refresh();
                }
            } else if (4 == type) {
                this.armorIndex = id;
                GameHub.getInstance().menu.putInt(80, this.armorIndex);
                if (GameConfig.gameMode == 15) {
                    WeaponSelectScreen.getInstance().selectSlot(id);
                } else if (GameConfig.gameMode == 19) {
                    BattleLoadingScreen.getInstance().refreshArmor();
                } else if (GameConfig.gameMode == 29) {
                    LoadingScene.getInstance().refreshArmor();
                } else if (GameConfig.gameMode == 32) {
                    ShopPanel.getInstance().setGiftTab(id);
                }
            } else {
                Log.v("CL", "装备武器或者防弹衣错误 type:" + type + " id:" + id);
            }
        } catch (ArrayIndexOutOfBoundsException e2) {
            Log.v("CL", "装备武器或者防弹衣错误 type:" + type + " id:" + id);
        }
    }

    /**
     * Grants a reward bundle. A weapon or armor already owned is paid out at its price instead.
     * Ammo goes to ammoWeaponId, where -1 means the best unlocked weapon and -2 or below means no
     * ammo.
     */
    public final void addReward(int coins, int weaponId, int armorId, int ammo, int ammoWeaponId) {
        if (coins > 0) {
            addTickets(coins, "");
        }
        if (weaponId >= 0 && weaponId < this.weapons.length) {
            if (this.weapons[weaponId][0] == -1) {
                unlock(3, weaponId);
            } else {
                addTickets(this.weapons[weaponId][1], "");
            }
        }
        if (armorId >= 0 && armorId < this.shopTable.length) {
            if (this.shopTable[armorId][0] == -1) {
                unlock(4, armorId);
            } else {
                addTickets(this.shopTable[armorId][2], "");
            }
        }
        if (ammoWeaponId > -2 && ammoWeaponId < this.weapons.length && ammo > 0) {
            addWeaponAmmo(ammo, ammoWeaponId == -1 ? getBestWeapon() : ammoWeaponId);
        }
    }

    public final void setLastClaimDate(String date) {
        this.rewardDate = date;
        GameHub.getInstance().menu.putString(70, this.rewardDate);
    }

    /**
     * Adds bought goods. Type 0 tickets, 1 ammo for the equipped weapon, 2 a supply, 3 or 4 unlock
     * a locked item (returning false) or pay out an owned one's price, 5 cash (always false).
     * count of 0 or less returns false.
     */
    public final boolean buy(int type, int id, int count) {
        boolean flag = false;
        if (count <= 0) {
            return false;
        }
        switch (type) {
            case 0:
                flag = addTickets(count, "");
                break;
            case 1:
                addWeaponAmmo(count, this.weaponIndex);
                flag = true;
                break;
            case 2:
                flag = grantItem(id, count);
                break;
            case 3:
                if (-1 == getWeaponState(id)) {
                    unlock(type, id);
                    flag = false;
                    break;
                } else {
                    flag = addTickets(this.weapons[id][1], "");
                    break;
                }
            case 4:
                if (-1 == getArmorState(id)) {
                    unlock(type, id);
                    flag = false;
                    break;
                } else {
                    flag = addTickets(this.shopTable[id < 0 || id >= this.shopTable.length ? this.shopTable.length - 1 : id][2], "");
                    break;
                }
            case 5:
                addCash(count);
                break;
            default:
                Log.v("CL", "购买类型错误");
                break;
        }
        return flag;
    }

    /**
     * Applies a ticket change of either sign; a result below zero is refused and the shortfall is
     * passed to the recharge prompt, e.g. 100 tickets and a -300 price report 200.
     */
    public final boolean addTickets(int price, String message) {
        if (this.tickets + price < 0) {
            RechargeManager.promptInsufficientGold((-this.tickets) - price, message);
            return false;
        }
        this.tickets += price;
        GameHub.getInstance().menu.putInt(46, this.tickets);
        SceneManager sceneManager = GameHub.getInstance().scene;
        // Refreshes the scene so ticket displays show the new balance.
        SceneManager.updateScene();
        if (price < 0) {
            // Only spending feeds the event's point counter.
            EventConfig.getInstance().consumePoints(price);
        }
        return true;
    }

    /**
     * Replaces the config with server activity 35, using the field group for this carrier type (G1
     * for 1 and others, G2, G3), and stores it under key 153 for the next load.
     */
    public final void syncShopConfig() {
        GameActivity gameActivity = CsRankingManager.getInstance().getGameActivity(35);
        if (gameActivity != null) {
            String g1;
            switch (MainActivity.getCarrierType()) {
                case 1:
                default:
                    g1 = gameActivity.getG1();
                    break;
                case 2:
                    g1 = gameActivity.getG2();
                    break;
                case 3:
                    g1 = gameActivity.getG3();
                    break;
            }
            parseShopConfig(g1);
            if (this.configRows != null) {
                // Each field gets a trailing "%" and each row a trailing "}-{"; String.split drops
                // the trailing empty strings, so parseShopConfig reads back the same rows.
                String str = "";
                for (int i = 0; i < this.configRows.size(); i++) {
                    int i2 = 0;
                    while (i2 < ((String[]) this.configRows.get(i)).length) {
                        str = str + ((String[]) this.configRows.get(i))[i2];
                        if (i2 != ((String[]) this.configRows.get(i)).length) {
                            str = str + "%";
                        }
                        i2++;
                    }
                    if (i != this.configRows.size()) {
                        str = str + "}-{";
                    }
                }
                GameHub.getInstance().menu.putString(153, str);
            }
        }
    }

    public final boolean isAvailable() {
        return this.available;
    }

    /**
     * Reads server activity 37: available when G1 contains this carrier's digit. Carrier 1 with a
     * required update is available only when G2 is empty. A parse error leaves it available.
     */
    public final void refreshAvailability() {
        GameActivity gameActivity = CsRankingManager.getInstance().getGameActivity(37);
        if (gameActivity != null) {
            try {
                if (gameActivity.getG1().contains(String.valueOf(MainActivity.getCarrierType()))) {
                    this.available = true;
                } else {
                    this.available = false;
                }
                if (1 == GameHub.getActivity().getCarrierType() && GameHub.isUpdateRequired()) {
                    String g2 = gameActivity.getG2();
                    if (g2 == null || g2.length() == 0) {
                        this.available = true;
                    } else {
                        this.available = false;
                    }
                }
            } catch (Exception e2) {
                this.available = true;
            }
        }
        // Without that activity, a connected device is marked unavailable; offline the previous
        // value stays.
        if (gameActivity == null && GameHub.hasInternet()) {
            this.available = false;
        }
    }

    /**
     * 3 in endless mode, 0 for an invalid stage, otherwise stars capped at 3.
     */
    public final int getStarCount() {
        if (this.endlessMode) {
            return 3;
        }
        if (this.stage <= 0 || this.stage > this.stageStars.length) {
            return 0;
        }
        if (this.stageStars[this.stage - 1] <= 3) {
            return this.stageStars[this.stage - 1];
        }
        return 3;
    }

    /**
     * Difficulty tier 1..3 for the current stage: 0 stars give 1, 1 gives 2, 2 or more give 3;
     * endless is 3.
     */
    public final int getCurrentTier() {
        if (this.endlessMode) {
            return 3;
        }
        if (this.stage <= 0 || this.stage > this.stageStars.length) {
            return 1;
        }
        if (this.stageStars[this.stage - 1] < 0) {
            return 1;
        }
        return this.stageStars[this.stage - 1] <= 2 ? this.stageStars[this.stage - 1] + 1 : 3;
    }

    /**
     * Fills each "%d" in the stage text with the next number from the target string, e.g. "%d and
     * %d" with "30#5" gives "30 and 5". A number that fails to parse leaves it and later ones at
     * 0.
     */
    public final String getStageDescription() {
        new String();
        if (this.endlessMode) {
            return this.timedMode ? "限时杀敌，杀敌越多，奖励越丰厚!" : GameConfig.victoryTexts[this.endlessIndex];
        }
        new String();
        String str = GameConfig.missionDescriptions[this.stage - 1];
        String[] split = GameConfig.missionTargets[this.stage - 1][getCurrentTier() - 1].split("#");
        int[] iArr = new int[split.length];
        int i = 0;
        try {
            for (; i < split.length; i++) {
                iArr[i] = Integer.parseInt(split[i]);
            }
        } catch (Exception e2) {
        }
        String[] split2 = str.split("%d");
        String str2 = split2[0];
        for (int i2 = 0; i2 < Math.min(split2.length - 1, iArr.length); i2++) {
            str2 = str2 + iArr[i2] + split2[i2 + 1];
        }
        return str2;
    }

    /**
     * Cuts the description into lines of 11 characters, at most three; a 15-character text gives
     * [0,11), [11,15) and a null third line, and text past 33 characters is dropped.
     */
    public final String[] getMissionDescriptions() {
        String stageDescription = getStageDescription();
        String[] strArr = new String[3];
        for (int i = 0; i < 3; i++) {
            if (stageDescription.length() <= (i + 1) * 11) {
                strArr[i] = stageDescription.substring(i * 11, stageDescription.length());
                return strArr;
            }
            strArr[i] = stageDescription.substring(i * 11, (i + 1) * 11);
        }
        return strArr;
    }

    /**
     * Endless waves use defaultRewards; a stage with 3 or more stars uses levelRewards, otherwise
     * the table for its tier.
     */
    public final int[][] getRewardTable() {
        if (this.endlessMode) {
            return GameConfig.defaultRewards[this.endlessIndex];
        }
        return this.stageStars[this.stage - 1] > 2 ? GameConfig.levelRewards[this.stage - 1] : GameConfig.upgradeCosts[this.stage - 1][getCurrentTier() - 1];
    }

    /**
     * Target for mission type 1, from stage param 0; 1 when the stage is another type or the param
     * is 0.
     */
    public final int getFledTarget() {
        int i = this.stage - 1;
        if ((i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0) == 1) {
            int stageParam = getStageParam(0);
            if (stageParam != 0) {
                return stageParam;
            }
        }
        return 1;
    }

    /**
     * Same rule as getFledTarget for mission type 2.
     */
    public final int getSpawnInterval() {
        int i = this.stage - 1;
        if ((i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0) == 2) {
            int stageParam = getStageParam(0);
            if (stageParam != 0) {
                return stageParam;
            }
        }
        return 1;
    }

    /**
     * Param 0 of a type 4 mission; getEscapeLimit reads param 1 of the same string.
     */
    public final int getRescueTarget() {
        int i = this.stage - 1;
        if ((i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0) == 4) {
            int stageParam = getStageParam(0);
            if (stageParam != 0) {
                return stageParam;
            }
        }
        return 1;
    }

    /**
     * Defaults to 100 instead of 1.
     */
    public final int getEscapeLimit() {
        int i = this.stage - 1;
        if ((i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0) == 4) {
            int stageParam = getStageParam(1);
            if (stageParam != 0) {
                return stageParam;
            }
        }
        return 100;
    }

    /**
     * Retries the item remembered by buyItem. If affordable it charges and grants, refunding and
     * keeping the item pending when the grant is refused. If still unaffordable the pending item
     * is dropped.
     */
    public final void resumePurchase() {
        if (this.pendingItem != -1) {
            int price = getItemPrice(this.pendingItem);
            if (this.tickets - (this.pendingCount * price) >= 0) {
                addTickets((-price) * this.pendingCount, "");
                if (!grantItem(this.pendingItem, this.pendingCount)) {
                    addTickets(price * this.pendingCount, "");
                    return;
                }
                this.pendingItem = -1;
                this.pendingCount = 0;
                return;
            }
            this.pendingItem = -1;
            this.pendingCount = 0;
        }
    }

    /**
     * Returns from the lent weapon to the best owned one, shows collected holiday words if any,
     * then grants every [id, count] row of getRewardTable().
     */
    public final void applyStageStartRewards() {
        if (this.weaponSwitchPending) {
            this.weaponIndex = getBestWeapon();
            this.weaponSwitchPending = false;
        }
        if (EventConfig.getInstance().isActivityActive() && EventConfig.getInstance().getNewlyCollected().size() > 0) {
            WordCollectDialog.getInstance().start();
        }
        PlayerState playerState = GameHub.getInstance().progress;
        int[][] rewardRows = playerState.getRewardTable();
        for (int i = 0; i < rewardRows.length; i++) {
            playerState.grantItem(rewardRows[i][0], rewardRows[i][1]);
        }
    }

    /**
     * Same weapon restore as applyStageStartRewards, plus closing the open dialog, but without
     * granting stage rewards.
     */
    public final void clearTutorial() {
        if (this.weaponSwitchPending) {
            GameHub.getInstance().dialogs.dismiss();
            this.weaponIndex = getBestWeapon();
            this.weaponSwitchPending = false;
        }
        if (EventConfig.getInstance().isActivityActive() && EventConfig.getInstance().getNewlyCollected().size() > 0) {
            WordCollectDialog.getInstance().start();
        }
    }

    /**
     * Config rows 1, 2 and 3 name the stages at which the player is offered a stronger weapon if
     * the best owned one is below 3, 6 or 9. Returns true after opening the offer.
     */
    public final boolean hasUnfinishedMission() {
        if (Integer.parseInt(findConfigRow(1)[1]) == this.stage && getBestWeapon() < 3) {
            FireGunDialog.getInstance().start();
            return true;
        } else if (Integer.parseInt(findConfigRow(2)[1]) == this.stage && getBestWeapon() < 6) {
            FireGunDialog.getInstance().start();
            return true;
        } else if (Integer.parseInt(findConfigRow(3)[1]) != this.stage || getBestWeapon() >= 9) {
            return false;
        } else {
            FireGunDialog.getInstance().start();
            return true;
        }
    }

    /**
     * 3 before stage 5 with nothing above weapon 2, 9 from stage 10 or with weapon 6 or higher,
     * otherwise 6.
     */
    public final int getGunLevel() {
        if (this.stage >= 5 || getBestWeapon() >= 3) {
            return (this.stage >= 10 || getBestWeapon() >= 6) ? 9 : 6;
        }
        return 3;
    }

    /**
     * Turns stored medical kits into tickets at 1000 each, e.g. 4 kits give 4000, clears them and
     * sends message 304.
     */
    public final void claimMedicalCompensation() {
        this.medicalKits = GameHub.getInstance().menu.getInt(52, 0);
        if (this.medicalKits > 0) {
            int i = this.medicalKits * 1000;
            this.medicalKits = 0;
            GameHub.getInstance().menu.putInt(52, 0);
            addTickets(i, "");
            GameConfig.pendingMessage = "游戏版本升级，将您原有的医疗包补偿为" + i + "钞票。";
            GameHub.sendMessage(304);
        }
    }

    /**
     * Shows the fail dialog again for the action kept by selectAction.
     */
    public final void flushPendingAction() {
        if (this.pendingAction != -1) {
            GameHub.getInstance().dialogs.showFailDialog(this.pendingAction);
        }
    }

    /**
     * Lends fallbackWeapon only when it is in range and still locked; the flag makes tryShoot and
     * consumeAmmo free until applyStageStartRewards or clearTutorial returns to the best weapon.
     */
    public final void prepareWeaponSwitch() {
        if (this.fallbackWeapon < 0 || this.fallbackWeapon >= this.weapons.length || getWeaponState(this.fallbackWeapon) != -1) {
            return;
        }
        this.weaponIndex = this.fallbackWeapon;
        this.weaponSwitchPending = true;
    }

    public final void retryLucky() {
        fireLucky(this.luckyIndex);
    }

    /**
     * Reports the lucky buy with last argument "1" and drops it.
     */
    public final void finishLucky() {
        MessagePoster.postEvent("3", "bullet_lucky", "" + this.luckyIndex, "1");
        this.luckyIndex = 0;
        byte sceneId = GameConfig.gameMode;
    }

    public final int getRangeAmmo() {
        return this.cash;
    }

    /**
     * Same clamp as setStage, without changing stage.
     */
    public final int getLevel() {
        if (this.stage <= 0) {
            return 1;
        }
        if (this.stage > this.stageStars.length) {
            return this.stageStars.length;
        }
        return this.stage;
    }

    /**
     * Adds to the counter stored under key 64, which checkAchievements compares with 10 and 15.
     */
    public final void addRechargeAmount(int i) {
        this.taskShotCount += i;
        GameHub.getInstance().menu.putInt(64, this.taskShotCount);
    }

    /**
     * Marks a weapon (type 3) or armor (type 4) as owned and stores it; bad types and ids are only
     * logged.
     */
    public final void unlock(int type, int id) {
        try {
            if (3 == type) {
                GameHub.getInstance().menu.putInt(GameConfig.weaponSaveKeys[id][0], 0);
                this.weapons[id][0] = 0;
            } else if (4 == type) {
                GameHub.getInstance().menu.putInt(GameConfig.armorSaveKeys[id][0], 0);
                this.shopTable[id][0] = 0;
            } else {
                Log.v("CL", "解锁武器或者防弹衣错误 type:" + type + " id:" + id);
            }
        } catch (ArrayIndexOutOfBoundsException e2) {
            Log.v("CL", "解锁武器或者防弹衣错误 type:" + type + " id:" + id);
        }
    }

    /**
     * Opens the first stage of zone 4, 3 or 2 (index 15, 10 or 5) when the star sum reaches its
     * stageStarts threshold. Only the highest threshold met is checked, so a sum past
     * stageStarts[3] opens stage 16 but not 6 or 11 in the same call.
     */
    public final void unlockZones(boolean notify) {
        int sumStars = sumStars();
        if (sumStars >= GameConfig.stageStarts[3]) {
            if (this.stageStars[15] == -1) {
                this.stageStars[15] = 0;
                if (notify) {
                    GameConfig.pendingMessage = "第四区域已解锁！";
                    GameHub.sendMessage(305);
                }
            }
        } else if (sumStars >= GameConfig.stageStarts[2]) {
            if (this.stageStars[10] == -1) {
                this.stageStars[10] = 0;
                if (notify) {
                    GameConfig.pendingMessage = "第三区域已解锁！";
                    GameHub.sendMessage(305);
                }
            }
        } else if (sumStars >= GameConfig.stageStarts[1] && this.stageStars[5] == -1) {
            this.stageStars[5] = 0;
            if (notify) {
                GameConfig.pendingMessage = "第二区域已解锁！";
                GameHub.sendMessage(305);
            }
        }
    }

    /**
     * Clears per-round counters, including armorLeft, which resetProgress sets again from the
     * equipped armor.
     */
    public final void resetRoundCounters() {
        this.roundCounter = 0;
        this.armorLeft = 0;
        this.chargeTotal = 0;
        this.comboCount = 0;
    }

    /**
     * Charges the price of a weapon or armor and applies it, with pending action 10 left set if
     * tickets are short. Types 0 to 6 are accepted but only 3 and 4 have a price.
     */
    public final void startPurchase(int type, int id) {
        if (type >= 0 && type <= 6) {
            this.purchaseIndex = id;
            this.purchaseType = type;
            int i = 0;
            String str = new String();
            if (3 == type) {
                i = getWeaponPrice(this.purchaseIndex, true);
                str = MessagePoster.gunNames[this.purchaseIndex];
            } else if (4 == type) {
                i = this.shopTable[(this.purchaseIndex < 0 || this.purchaseIndex >= this.shopTable.length) ? this.shopTable.length - 1 : this.purchaseIndex][2];
                str = MessagePoster.armorNames[this.purchaseIndex];
            }
            RechargeManager.setPendingAction(10);
            if (addTickets(-i, str)) {
                RechargeManager.setPendingAction(-1);
                applyPurchase();
            }
        }
    }

    public final boolean isWeaponLocked(int weaponId) {
        return weaponId >= 0 && weaponId < this.weapons.length && this.weapons[weaponId][0] == -1;
    }

    /**
     * Prepares a new round: counters back to zero, health 100, and armor points taken from the
     * equipped armor's stored durability.
     */
    public final void resetProgress() {
        this.hitCount = 0;
        this.missCount = 0;
        this.kills = 0;
        this.headshots = 0;
        this.grenadeKills = 0;
        this.explosions = 0;
        this.hitsTaken = 0;
        this.killsAtStart = 0;
        this.currentStreak = 0;
        this.sessionFlag = 0;
        this.armorLeft = this.shopTable[this.armorIndex][4];
        this.health = 100.0f;
        this.roundBonusA = 0;
        this.roundBonusB = 0;
        this.roundBonusC = 0;
        this.hintCounter = 0;
        this.killCount = 0;
        this.maxStreak = 0;
        this.maxChain = 0;
        this.killStreak = 0;
        this.bonusScore = 0;
        this.bonusHits = 0;
        this.specialHits = 0;
        this.elapsedSeconds = 0;
        // The kill cam of the last round hid the HUD.
        this.hudHidden = false;
    }

    public final void setGameMode(int mode) {
        this.gameMode = mode;
    }

    public final int getGameMode() {
        return this.gameMode;
    }

    public final float getRunSpeed(boolean running) {
        return running ? 2.5f : 0.3f;
    }

    public final int getStartWave() {
        return this.endlessIndex;
    }

    public final void clearPay() {
        this.purchaseIndex = -1;
        this.purchaseType = -1;
    }

    public final void cancelRepair() {
        this.pendingRepairCost = 0;
    }

    /**
     * Param 0 of a type 3 mission; 1 otherwise.
     */
    public final int getKillTarget() {
        int i = this.stage - 1;
        if ((i >= 0 && i < GameConfig.missionTypeIndex.length ? GameConfig.missionTypeIndex[i] : (byte) 0) == 3) {
            int stageParam = getStageParam(0);
            if (stageParam != 0) {
                return stageParam;
            }
        }
        return 1;
    }

    public final boolean isArmorLocked(int armorId) {
        return armorId >= 0 && armorId < this.shopTable.length && this.shopTable[armorId][0] == -1;
    }

    /**
     * Grants chest prize [row][column] and sets its bit before saving the masks. Negative indexes
     * throw inside the try and return false.
     */
    public final boolean claimMissionPrize(int row, int column) {
        if (row >= this.purchaseFlags.length || column >= purchaseBits.length) {
            return false;
        }
        try {
            grantItem(GameConfig.chestRewards[row][column][0], GameConfig.chestRewards[row][column][1]);
            int[] iArr = this.purchaseFlags;
            iArr[row] = iArr[row] | purchaseBits[column];
            String str = "" + this.purchaseFlags[0];
            for (int i = 1; i < this.purchaseFlags.length; i++) {
                str = str + "#" + this.purchaseFlags[i];
            }
            GameHub.getInstance().menu.putString(108, str);
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Folds the round into lifetime and daily totals; in ranking mode the ranking manager takes
     * the round instead and nothing here is updated.
     */
    public final void saveRoundStats() {
        if (this.rankingMode) {
            RankingManager.getInstance().finishRound();
            return;
        }
        this.totalHits += this.hitCount;
        GameHub.getInstance().menu.putInt(50, this.totalHits);
        this.totalMisses += this.missCount;
        GameHub.getInstance().menu.putInt(51, this.totalMisses);
        int i = this.kills;
        // Milestone rewards fire only in the round that crosses the threshold, e.g. a total of 95
        // plus 7 kills passes 99.
        if (this.totalKills < 100 && this.totalKills + i > 99) {
            addWeaponAmmo(rewardSteps[1], this.weaponIndex);
        }
        this.totalKills += i;
        GameHub.getInstance().menu.putInt(49, this.totalKills);
        int i2 = this.headshots;
        if (this.totalKills < 50 && this.totalKills + i2 > 49) {
            addWeaponAmmo(rewardSteps[0], this.weaponIndex);
        }
        if (this.totalKills < 500 && this.totalKills + i2 > 499) {
            addWeaponAmmo(rewardSteps[2], this.weaponIndex);
        }
        if (this.totalKills < 1000 && this.totalKills + i2 > 999) {
            addWeaponAmmo(rewardSteps[3], this.weaponIndex);
        }
        if (this.totalKills < 5000 && this.totalKills + i2 > 4999) {
            addWeaponAmmo(rewardSteps[4], this.weaponIndex);
        }
        this.totalHeadshots += i2;
        GameHub.getInstance().menu.putInt(48, this.totalHeadshots);
        this.taskKillTotal += this.kills;
        GameHub.getInstance().menu.putInt(66, this.taskKillTotal);
        this.taskGrenadeCount += this.grenadeKills;
        GameHub.getInstance().menu.putInt(69, this.taskGrenadeCount);
        this.taskExplosionCount += this.explosions;
        GameHub.getInstance().menu.putInt(68, this.taskExplosionCount);
        // Timed rounds never set the best streak.
        if (this.currentStreak > this.bestStreak && !this.timedMode) {
            this.bestStreak = this.currentStreak;
            GameHub.getInstance().menu.putInt(84, this.bestStreak);
        }
        if (this.timedMode) {
            TimedRewardManager.getInstance().updateProgress();
        }
    }

    /**
     * Re-reads key 101 before adding, so the stored total rather than the field is the base.
     */
    public final void addAccumulated(int gain) {
        this.accumulated = GameHub.getInstance().menu.getInt(101, 0);
        this.accumulated += gain;
        GameHub.getInstance().menu.putInt(101, this.accumulated);
    }

    /**
     * Returns [0, 0] when row or column is past the table.
     */
    public final int[] getMissionPrize(int row, int column) {
        if (row >= this.purchaseFlags.length || column >= purchaseBits.length) {
            return new int[]{0, 0};
        }
        return GameConfig.chestRewards[row][column];
    }

    /**
     * Grants by id: 0 tickets, 1 ammo for the equipped weapon, 5 weapon number count (sold at its
     * price if owned, otherwise unlocked and equipped), 2..4 supplies. Ids 5 and up beyond
     * supplies give false.
     */
    public final Boolean grantItem(int id, int count) {
        boolean flag = false;
        if (id == 0) {
            flag = addTickets(count, "");
        } else if (id == 1) {
            flag = addWeaponAmmo(count, this.weaponIndex);
        } else if (id == 5) {
            // Only ids 0..9 are checked for ownership; any other count goes to unlock and equip.
            if ((count < 0 || count > 9) ? false : this.weapons[count][0] != -1) {
                addTickets(getWeaponPrice(count, false), "");
                GameConfig.pendingMessage = "您已经拥有该武器，自动出售武器获得" + getWeaponPrice(count, false) + "钞票";
                GameHub.sendMessage(304);
            } else {
                unlock(3, count);
                equip(3, count);
            }
            flag = true;
        } else if (id >= this.supplies.length) {
            flag = false;
        } else if (this.supplies[id] + count > 999) {
            addTickets(count * getItemPrice(id), "");
        } else if (this.supplies[id] + count >= 0) {
            int[] iArr = this.supplies;
            iArr[id] = iArr[id] + count;
            saveSupplies();
            // A count of -1 is a single use: id 4 bumps specialItemUses, and the use is reported
            // with the stage (endless waves as index + 100) and tier.
            if (count == -1) {
                if (id == 4) {
                    this.specialItemUses++;
                    GameHub.getInstance().menu.putInt(118, this.specialItemUses);
                }
                MessagePoster.postEvent("12", GameConfig.itemDescriptions[(id < 0 || id >= GameConfig.itemKeys.length) ? 0 : id], "" + (this.endlessMode ? this.endlessIndex + 100 : this.stage), "" + getCurrentTier());
            }
            if (29 == GameConfig.gameMode) {
                LoadingScene.getInstance().onSupplyChanged(id, count);
            }
            flag = true;
        }
        return flag;
    }

    public final void addTaskItemUse() {
        this.taskItemUses++;
        GameHub.getInstance().menu.putInt(67, this.taskItemUses);
    }

    public final int getArmorDurability(int id) {
        if (id < 0) {
            return 0;
        }
        if (id >= this.shopTable.length) {
            return 0;
        }
        return this.shopTable[id][4];
    }

    /**
     * Zeroes every daily task counter and achievement flag, in memory and under their keys, plus
     * key 95.
     */
    public final void resetDailyCounters() {
        this.taskKillCount = 0;
        this.taskShotCount = 0;
        this.taskStageCount = 0;
        this.taskKillTotal = 0;
        this.taskItemUses = 0;
        this.taskExplosionCount = 0;
        this.taskGrenadeCount = 0;
        this.specialItemUses = 0;
        this.achievement2 = 0;
        this.achievement3 = 0;
        this.achievement4 = 0;
        this.achievement5 = 0;
        this.achievement6 = 0;
        this.achievement7 = 0;
        this.achievement8 = 0;
        this.achievement9 = 0;
        this.achievement1 = 0;
        GameHub.getInstance().menu.putInt(63, 0);
        GameHub.getInstance().menu.putInt(64, 0);
        GameHub.getInstance().menu.putInt(65, 0);
        GameHub.getInstance().menu.putInt(66, 0);
        GameHub.getInstance().menu.putInt(67, 0);
        GameHub.getInstance().menu.putInt(68, 0);
        GameHub.getInstance().menu.putInt(69, 0);
        GameHub.getInstance().menu.putInt(71, 0);
        GameHub.getInstance().menu.putInt(72, 0);
        GameHub.getInstance().menu.putInt(73, 0);
        GameHub.getInstance().menu.putInt(74, 0);
        GameHub.getInstance().menu.putInt(75, 0);
        GameHub.getInstance().menu.putInt(76, 0);
        GameHub.getInstance().menu.putInt(77, 0);
        GameHub.getInstance().menu.putInt(78, 0);
        GameHub.getInstance().menu.putInt(118, 0);
        GameHub.getInstance().menu.putInt(119, 0);
        this.hintCounter = 0;
        GameHub.getInstance().menu.putInt(95, 0);
    }

    /**
     * Charges price * count and grants the supply, refunding if the grant is refused. When tickets
     * are short it remembers the item for resumePurchase, with pending action 12 left set.
     */
    public final boolean buyItem(int id, int count) {
        boolean f;
        int price = getItemPrice(id);
        RechargeManager.setPendingAction(12);
        if (addTickets((-price) * count, GameConfig.itemKeys[(id < 0 || id >= GameConfig.itemKeys.length) ? 0 : id])) {
            if (grantItem(id, count)) {
                f = true;
            } else {
                addTickets(price * count, "");
                f = false;
            }
            return f;
        }
        this.pendingItem = id;
        this.pendingCount = count;
        return false;
    }

    public final int getOriginalPrice(int id) {
        return this.weapons[id][1];
    }

    /**
     * Sets each flag once its counter reaches the threshold and stores it; flags already set stay
     * set until resetDailyCounters.
     */
    public final void checkAchievements() {
        if (this.achievement2 == 0 && this.taskKillCount > 0) {
            this.achievement2 = 1;
            GameHub.getInstance().menu.putInt(71, 1);
        }
        if (this.achievement3 == 0 && this.taskShotCount >= 10) {
            this.achievement3 = 1;
            GameHub.getInstance().menu.putInt(72, 1);
        }
        if (this.achievement4 == 0 && this.taskShotCount >= 15) {
            this.achievement4 = 1;
            GameHub.getInstance().menu.putInt(73, 1);
        }
        if (this.achievement5 == 0 && this.taskStageCount >= 5) {
            this.achievement5 = 1;
            GameHub.getInstance().menu.putInt(74, 1);
        }
        if (this.achievement6 == 0 && this.taskKillTotal >= 100) {
            this.achievement6 = 1;
            GameHub.getInstance().menu.putInt(75, 1);
        }
        if (this.achievement7 == 0 && this.taskItemUses >= 300) {
            this.achievement7 = 1;
            GameHub.getInstance().menu.putInt(76, 1);
        }
        if (this.achievement8 == 0 && this.taskExplosionCount >= 3) {
            this.achievement8 = 1;
            GameHub.getInstance().menu.putInt(77, 1);
        }
        if (this.achievement1 == 0 && this.specialItemUses >= 3) {
            this.achievement1 = 1;
            GameHub.getInstance().menu.putInt(119, 1);
        }
        if (this.achievement9 == 0 && this.taskGrenadeCount >= 50) {
            this.achievement9 = 1;
            GameHub.getInstance().menu.putInt(78, 1);
        }
    }

    /**
     * Turns the boost on and adds 7 days, from the current end date if days remain or from today
     * otherwise, e.g. with 3 days left boostDays becomes 10. Today's date goes to key 62.
     */
    public final void activateVip() {
        this.boostActive = true;
        this.boostPurchased = true;
        GameHub.getInstance().menu.putBoolean(47, this.boostActive);
        GameHub.getInstance().menu.putBoolean(120, this.boostPurchased);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        ParsePosition parsePosition = new ParsePosition(0);
        Date parse = this.boostDays > 0 ? simpleDateFormat.parse(this.boostEndDate, parsePosition) : simpleDateFormat.parse(format, parsePosition);
        Calendar instance = Calendar.getInstance();
        instance.setTime(parse);
        instance.add(5, 7);
        this.boostEndDate = simpleDateFormat.format(instance.getTime());
        GameHub.getInstance().menu.putString(61, this.boostEndDate);
        this.boostDays += 7;
        GameHub.getInstance().menu.putString(62, format);
    }

    /**
     * -1 for out-of-range ids, so they count as locked.
     */
    public final int getWeaponState(int id) {
        if (id < 0 || id >= this.weapons.length) {
            return -1;
        }
        return this.weapons[id][0];
    }

    public final boolean isVip() {
        return this.boostActive || this.boostPurchased;
    }

    public final int getArmorPrice(int id) {
        if (id < 0 || id >= this.shopTable.length) {
            id = this.shopTable.length - 1;
        }
        return this.shopTable[id][2];
    }

    public final void markPaid() {
        this.taskKillCount++;
        GameHub.getInstance().menu.putInt(63, this.taskKillCount);
    }

    /**
     * headshots + 2 * round kills + 3 * grenade kills, e.g. 4 headshots, kills 10 from a start of
     * 2 and 1 grenade kill give 4 + 16 + 3 = 23.
     */
    public final int getScore() {
        return this.headshots + ((this.kills - this.killsAtStart) * 2) + (this.grenadeKills * 3);
    }

    public final int getArmorState(int id) {
        if (id < 0) {
            return -1;
        }
        if (id >= this.shopTable.length) {
            return -1;
        }
        return this.shopTable[id][0];
    }

    public final int getHeadshots() {
        return this.headshots;
    }

    /**
     * Column 6 for weapon id, 0 for a negative id.
     */
    public final int bodyDamage(int id) {
        if (id < 0) {
            return 0;
        }
        if (id > this.weapons.length) {
            return 0;
        }
        return this.weapons[id][6];
    }

    public final int getKills() {
        return this.kills - this.killsAtStart;
    }

    public final int headDamage(int id) {
        if (id < 0) {
            return 0;
        }
        if (id > this.weapons.length) {
            return 0;
        }
        return this.weapons[id][7];
    }

    public final int getGrenadeKills() {
        return this.grenadeKills;
    }

    /**
     * Visibility of the offer buttons: 0 needs a non-2 carrier, a task value of -100 or positive
     * and key 83 unset; 1 needs the boost off; 2 hides only after the offer started and ran out; 3
     * needs weapon 9 locked; 4 needs key 154 unset.
     */
    public final boolean isButtonVisible(int btnId) {
        boolean z = false;
        switch (btnId) {
            case 0:
                int taskValue = getTaskValue();
                GameHub.getActivity();
                if (MainActivity.getCarrierType() == 2) {
                    return false;
                }
                if ((taskValue == -100 || taskValue > 0) && !GameHub.getInstance().menu.getBoolean(83, false)) {
                    return true;
                }
                break;
            case 1:
                if (!GameHub.getInstance().progress.boostActive) {
                    return true;
                }
                break;
            case 2:
                // An offer that never started counts as visible.
                if ((GameHub.getInstance().progress.offerStartSec > 0) && GameHub.getInstance().progress.getRemainingTime() <= 0) {
                    return z;
                }
                z = true;
                return z;
            case 3:
                PlayerState playerState = GameHub.getInstance().progress;
                if ((9 > playerState.weapons.length ? -1 : playerState.weapons[9][0]) == -1) {
                    return true;
                }
                break;
            case 4:
                if (!GameHub.getInstance().menu.getBoolean(154, false)) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Returns the 0-based index of the first locked entry after the first, which is the 1-based
     * number of the last open stage; 1 when none is locked.
     */
    public final int findLockedStage() {
        int i = 1;
        while (i < this.stageStars.length) {
            if (this.stageStars[i] != -1) {
                i++;
            } else {
                return i;
            }
        }
        return 1;
    }

    /**
     * Highest weapon index whose lock state is not negative; weapon 0 is returned without
     * checking.
     */
    public final int getBestWeapon() {
        int i = this.weapons.length - 1;
        while (i > 0) {
            if (this.weapons[i][0] < 0) {
                i--;
            } else {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search over the armor rows.
     */
    public final int getBestArmor() {
        int i = this.shopTable.length;
        while (i > 0) {
            if (this.shopTable[i - 1][0] < 0) {
                i--;
            } else {
                return i - 1;
            }
        }
        return 0;
    }

    /**
     * Star sum of the five stages in a group, stopping at the first stage with none, e.g. row 1
     * covers indexes 5..9.
     */
    public final int sumGroupStars(int row) {
        int i = 0;
        for (int i2 = 0; i2 < 5; i2++) {
            int i3 = (row * 5) + i2;
            int stars = getStars(i3);
            if (i3 >= this.stageStars.length || stars <= 0) {
                return i;
            }
            i += stars;
        }
        return i;
    }

    /**
     * Stars for a 0-based stage, 0 when out of range; locked (-1) stays -1 and values above 3 read
     * as 3.
     */
    public final int getStars(int idx) {
        if (idx < 0 || idx >= this.stageStars.length) {
            return 0;
        }
        return this.stageStars[idx] <= 3 ? this.stageStars[idx] : 3;
    }

    /**
     * Moves to the next stage, except at every fifth stage whose next zone needs more stars, e.g.
     * stage 5 moves on only when sumStars() reaches stageStarts[1]. The mission page is set to
     * (stage - 1) / 5.
     */
    public final void advanceStageProgress() {
        if (this.stage % 5 != 0 || this.stage / 5 >= GameConfig.stageStarts.length
                || sumStars() >= GameConfig.stageStarts[this.stage / 5]) {
            if (this.stage < this.stageStars.length) {
                this.stage++;
            }
            MissionPage.getInstance().setLastPage((this.stage - 1) / 5);
        }
    }

    /**
     * true for each of the three columns whose bit is still clear, i.e. whose prize is not yet
     * taken.
     */
    public final boolean[] getUnlockedSkills(int index) {
        boolean[] zArr = {false, false, false};
        if (index < this.purchaseFlags.length && index >= 0) {
            for (int i = 0; i < purchaseBits.length; i++) {
                zArr[i] = (this.purchaseFlags[index] & purchaseBits[i]) == 0;
            }
        }
        return zArr;
    }

    /**
     * Seconds left in the offer: 172800 minus the seconds since markOfferStart, e.g. 1000 seconds
     * in gives 171800. Negative or implausibly large elapsed times give 0.
     */
    public final long getRemainingTime() {
        long time = (new Date().getTime() / 1000) - this.offerStartSec;
        return (time > 946080000 || time < 0) ? 0 : 172800 - time;
    }

    /**
     * True only while the offer still has time left.
     */
    public final boolean hasRechargeBonus() {
        long u = getRemainingTime();
        return u > 0 && u < 946080000;
    }

    public final boolean hasOfferStarted() {
        return this.offerStartSec > 0;
    }

    /**
     * 0 is tickets, 1 the equipped weapon's ammo, 2..4 supply counts; anything else is 0.
     */
    public final int getItemCount(int type) {
        if (type == 0) {
            return this.tickets;
        }
        if (type == 1) {
            if (this.weaponIndex < 0 || this.weaponIndex >= this.weapons.length) {
                return 0;
            }
            return this.weapons[this.weaponIndex][3];
        } else if (type < this.supplies.length) {
            return this.supplies[type];
        } else {
            return 0;
        }
    }

    /**
     * Starts the timed offer now, in seconds, and stores it under key 104.
     */
    public final void markOfferStart() {
        this.offerStartSec = new Date().getTime() / 1000;
        GameHub.getInstance().menu.putLong(104, Long.valueOf(this.offerStartSec));
    }

    /**
     * Buys the pending kits at 1000 tickets each, cutting the count so the total stays at 99, e.g.
     * 97 held and 5 pending buys 2 for 2000.
     */
    public final void payMedical() {
        int pending = this.pendingMedical;
        this.pendingMedical = this.medicalKits + pending > 99 ? 99 - this.medicalKits : pending;
        RechargeManager.setPendingAction(6);
        if (addTickets(this.pendingMedical * -1000, "Medical")) {
            RechargeManager.setPendingAction(-1);
            addMedicalKits(this.pendingMedical);
            if (this.pendingMedical > 0) {
                MessagePoster.postEvent("3", "Medical", "" + this.pendingMedical, "0");
            }
            if (GameConfig.gameMode == 7) {
                GameHud gameHud = GameHub.getInstance().gameScene.hud;
                // A count cut to 0 means the kits were already at the cap, so only that notice is
                // shown.
                if (this.pendingMedical <= 0) {
                    GameHub.getInstance().dialogs.showMessage("您的医疗包数量已达到上限。");
                } else {
                    FloatingTextManager floatingTextManager = GameHub.getInstance().overlay;
                    StringBuilder append = new StringBuilder().append("-");
                    PlayerState playerState = GameHub.getInstance().progress;
                    floatingTextManager.addAlignedEntry("local_money", append.append(playerState.capacity).toString(), 3.0f, 50.0f, 0, new Rect2(500, 400, 505, 400), 8);
                    // In a match, buying kits at low health uses one straight away to refill to
                    // 100.
                    if (GameHub.getInstance().progress.health < 100.0f && GameHub.getInstance().progress.medicalKits > 0) {
                        PlayerState playerState2 = GameHub.getInstance().progress;
                        PlayerState playerState3 = GameHub.getInstance().progress;
                        playerState2.health = 100.0f;
                        GameHub.getInstance().progress.addMedicalKits(-1);
                        playerState3.explosions++;
                    }
                }
            } else {
                byte sceneId = GameConfig.gameMode;
            }
            this.pendingMedical = 0;
        }
    }
}
