/*
 * Holds the two weighted reward tables of a time-limited prize draw and picks rewards from them.
 * loadConfig fills the tables from strings of "type:amount:weight" entries joined by "#". It
 * prefers CsRankingManager's activity 22, then the strings stored in the menu, then the built-in
 * defaults, and records the activity's start and end dates. rollReward draws from one table,
 * applyReward credits the result to the player's progress, and isActive tests the current time
 * against the stored dates. getInstance creates the one shared instance lazily.
 */
package com.jallatro.scene.award;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;

import java.util.ArrayList;
import java.util.Date;

public final class ActivityConfig
{
    final String rankConfigDefault;
    final String awardConfigDefault;
    /**
     * Each list holds int[3] entries of type, amount and weight.
     */
    ArrayList rankRewards;
    ArrayList awardRewards;
    private Date startDate;
    private Date endDate;
    private static ActivityConfig instance;

    static  {
        ActivityConfig.instance = null;
    }

    public ActivityConfig() {
        this.rankConfigDefault = "0:5000:500#2:2:300#4:10:80#0:10000:50#0:20000:30#0:30000:25#1:3:10#1:6:5";
        this.awardConfigDefault = "0:5000:600#2:2:300#4:10:50#0:10000:30#0:20000:10#0:30000:10";
        this.rankRewards = new ArrayList();
        this.awardRewards = new ArrayList();
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Draws a number from 0 to 999 and walks the table, subtracting weights until the roll fits
     * one entry. With the default rank table, a roll of 620 exceeds 500, drops to 120 and lands on
     * the weight-300 entry, giving {2, 2}. If the weights run out first, the result stays {0,
     * 3000}.
     */
    public final int[] rollReward(boolean useAwardRewards) {
        int[] reward = { 0, 3000 };
        int roll = (int) (Math.random() * 1000.0);

        // true picks the award table and false the rank table.
        ArrayList source = useAwardRewards ? this.awardRewards : this.rankRewards;
        for (int i = 0; i < source.size(); ++i) {
            if (roll <= ((int[]) source.get(i))[2]) {
                reward[0] = ((int[]) source.get(i))[0];
                reward[1] = ((int[]) source.get(i))[1];
                break;
            }
            roll -= ((int[]) source.get(i))[2];
        }
        return reward;
    }

    /**
     * Clears the list, then adds one int[3] per "#"-separated entry. A non-numeric or short entry
     * throws, and the catch ends parsing with the earlier entries kept. Fields after the third are
     * ignored.
     */
    private static void parseConfig(ArrayList list, String config) {
        String[] parts = null;
        list.clear();
        parts = config.split("#");

        try {
            for (int i = 0; i < parts.length; ++i) {
                String[] fields = parts[i].split(":");
                int[] values = new int[3];
                for (int j = 0; j < 3; ++j) {
                    values[j] = Integer.parseInt(fields[j].toString());
                }
                list.add(values);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Does nothing unless GameConfig.gameOver is set. Strings stored in menu slots 112 and 111
     * override the defaults, and non-null activity strings override those and are saved back.
     */
    public final void loadConfig() {
        if (GameConfig.gameOver) {
            String defaultAwardConfig = "0:5000:600#2:2:300#4:10:50#0:10000:30#0:20000:10#0:30000:10";
            String defaultRankConfig = "0:5000:500#2:2:300#4:10:80#0:10000:50#0:20000:30#0:30000:25#1:3:10#1:6:5";
            String awardConfig = GameHub.getInstance().menu.getString(112, defaultAwardConfig);
            String rankConfig = GameHub.getInstance().menu.getString(111, defaultRankConfig);

            GameActivity activity = CsRankingManager.getInstance().getGameActivity(22);
            if (activity != null) {
                String activityAwardConfig = activity.getG1();
                String activityRankConfig = activity.getG2();
                if (activityAwardConfig != null) {
                    awardConfig = activityAwardConfig;
                    GameHub.getInstance().menu.putString(112, awardConfig);
                }
                if (activityRankConfig != null) {
                    rankConfig = activityRankConfig;
                    GameHub.getInstance().menu.putString(111, rankConfig);
                }
                // Activity dates are saved to slots 116 and 117 so later loads without the
                // activity reuse them. With nothing saved, both read back as Date(0).
                this.startDate = activity.getStartDate();
                this.endDate = activity.getEndDate();
                GameHub.getInstance().menu.putLong(116, Long.valueOf(this.startDate.getTime()));
                GameHub.getInstance().menu.putLong(117, Long.valueOf(this.endDate.getTime()));
            }
            else {
                this.startDate = new Date(GameHub.getInstance().menu.getLong(116, Long.valueOf(0L)).longValue());
                this.endDate = new Date(GameHub.getInstance().menu.getLong(117, Long.valueOf(0L)).longValue());
            }

            parseConfig(this.rankRewards, rankConfig);
            parseConfig(this.awardRewards, awardConfig);
        }
    }

    /**
     * The window is inclusive at both ends. This needs loadConfig to have set the dates whenever
     * gameOver is true.
     */
    public final boolean isActive() {
        if (GameConfig.gameOver) {
            Date now = new Date();
            return now.getTime() >= this.startDate.getTime() && now.getTime() <= this.endDate.getTime();
        }
        return false;
    }

    /**
     * Type selects which addResources slot gets the amount; type 4 is a count of item 4.
     */
    public static void applyReward(int[] rewardData) {
        // Types outside 0 to 4 grant nothing.
        switch (rewardData[0]) {
        case 0:
            GameHub.getInstance().progress.addReward(rewardData[1], -1, -1, 0, -1);
            break;
        case 1:
            GameHub.getInstance().progress.addReward(0, rewardData[1], -1, 0, -1);
            break;
        case 2:
            GameHub.getInstance().progress.addReward(0, -1, rewardData[1], 0, -1);
            break;
        case 3:
            GameHub.getInstance().progress.addReward(0, -1, -1, rewardData[1], -1);
            break;
        case 4:
            GameHub.getInstance().progress.grantItem(4, rewardData[1]);
            break;
        }
    }

    public static ActivityConfig getInstance() {
        if (ActivityConfig.instance == null) {
            ActivityConfig.instance = new ActivityConfig();
        }
        return ActivityConfig.instance;
    }

    public static String[] getGameActivityStrings() {
      // Two empty strings are returned when activity 23 is missing.
      String[] activityStrings = { "", "" };
        GameActivity activity = CsRankingManager.getInstance().getGameActivity(23);
        if (activity != null) {
            activityStrings[0] = activity.getG1();
            activityStrings[1] = activity.getG2();
        }
        return activityStrings;
    }

    /**
     * Without internet access, this sends message 8 through GameHub and denies entry.
     */
    public static boolean isAwardUnlocked() {
        if (GameHub.hasInternet()) {
            return true;
        }
        GameHub.sendMessage(8);
        return false;
    }
}
