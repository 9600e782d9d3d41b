/*
 * Holds the game's global state and its fixed data tables as static fields, so every caller reads
 * and writes one shared copy. These fields cover the camera and screen size, a touch handler, the
 * sound, music and hint switches, stage progress flags, per-mission tables, reward and cost
 * tables, and save-key tables. The per-mission tables missionTitles, missionTypeIndex,
 * missionTargets, missionDescriptions, upgradeCosts, levelRewards, specialOfferIds and
 * superOfferIds each hold 20 entries, so they stay in step by position. getItemName turns a
 * numeric item type, plus an index for some types, into a display name. Loading the class also
 * builds the shopItems array, and each GameConfig instance carries its own state, tab and
 * frame-timing counters.
 */
package com.jallatro.tools;

import android.media.AudioManager;

import com.jallatro.core.TouchHandler;
import com.jallatro.sound.SoundEffects;
import com.jallatro.ui.dialog.TargetAwardDialog;
import com.jallatro.ui.dialog.TargetAwardItem;

/**
 * 游戏配置类，存储游戏的全局配置信息
 */
public final class GameConfig {
     // 道具键名
     public static final String[] itemKeys = { "Money", "Bullets", "Freezing",
        "Scan", "GoldenBullet", "Weapon" };
     /**
      * World-space camera offset, starting at the origin.
      */
     public static float cameraX = 0.0F;
     public static float cameraY = 0.0F;
     /**
      * Both start at 0 and hold no real size until something assigns them.
      */
     public static float screenWidth = 0;
     public static float screenHeight = 0;
     /**
      * Created when the class loads, so the first access to any GameConfig field constructs this
      * handler.
      */
     public static TouchHandler touchHandler = new TouchHandler();
     /**
      * Left at Java's default of 0.0f until assigned.
      */
     public static float scaleX;
     public static float scaleY;
     public static boolean soundOn = true;
     public static boolean musicOn = true;
    public static boolean hintOn = true;
    public static int currentStage = 0;
    public static boolean phoneBindActive = false;
    public static boolean gameOver = false;
    public static boolean newYearEdition = false;
    public static boolean firstRun = true;

     /**
      * Seven fixed reason strings, addressed by position.
      */
     public static final String[] failReasons = {
        "失血过多", "时间耗尽", "人质死亡", "伞兵逃完", "匪徒逃完",
        "物资被毁", "人质死完" };
     /**
      * The same three values as each row of spawnWaves and as many entries as waveSizes and
      * waveMultipliers.
      */
     public static final int[] checkpoints = { 3, 9, 15 };
     public static final int[] stageStarts = { 0, 13, 28, 43 };
     /**
      * Twenty titles. Index 2 is also spliced into rewardBannerText when the class loads.
      */
     public static final String[] missionTitles = {"狩猎开始", "百发百中",
        "坚守待援", "力挽狂澜", "空袭危机", "敌后救援","危险地带", "奇袭敌后", "坚守待援",
        "百步穿杨", "飓风营救", "空中狙杀", "独自一人", "逆转乾坤", "悄然无声",
        "掩护转移", "寂静的心", "敌军反扑", "一往无前","终极一战" };
    // Mission type of each stage, an index into missionTypeKeys
     public static final byte[] missionTypeIndex = { 0, 0, 3, 0, 1, 4, 0, 2, 3, 0, 4, 1,
            0, 2, 0, 4, 0, 3, 0, 0 };
    // Objective values of each stage, '#'-separated
     public static final String[][] missionTargets = { { "31#5", "31#4", "31#8" },
        { "40#5", "40#6", "40#7" }, { "3#", "3#", "3#" },
        { "80#15", "80#16", "80#16" }, { "5", "5", "5" },
        { "3#5", "3#5", "3#5" }, {"90#20", "90#20", "90#20" },
        { "5", "5", "5" }, { "5#", "5#", "5#" },
        { "100#25", "100#25", "100#25" }, { "3#5", "3#5", "3#5" },
        { "5", "5", "5" },  {"180#30", "180#30", "180#30" },
        { "5", "5", "5" },{ "180#35", "180#35", "180#35" },
        { "3#5", "3#5", "3#5" },  {"180#35", "180#35", "180#35" },
        { "7#", "7#", "7#" }, {"120#35", "120#35", "120#35" },
        {"120#35", "120#35", "120#35" } };

     /**
      * Five names in the same order as missionTypeKeys, so any missionTypeIndex value (0 to 4) is
      * valid for either array.
      */
     public static final String[] objectiveNames = { "消灭敌人", "消灭伞兵", "伏击敌人", "保护物资", "营救人质",
    };
     public static final String[] missionTypeKeys = { "MissionType_jianmie",
        "MissionType_sanbing", "MissionType_fuji", "MissionType_wuzi", "MissionType_renzhi" };
     /**
      * Read by getItemName for type 2. Indices 0 and 1 are empty strings, and each index pairs
      * with the same index in itemPrices.
      */
     public static final String[] itemDescriptions = { "", "", "时间冻结", "雷达扫描", "空中支援"
    };
     /**
      * Parallel to itemDescriptions, so index 2 pairs that item with 2500 and index 4 with 9000.
      * The first two entries are 0, matching their empty names.
      */
     public static final int[] itemPrices = { 0, 0, 2500, 1700, 9000 };

     public static byte previousScene;
     public static int versionCode = 301;
     public static byte gameMode = 1;
     public static int[] defaultCounts = { 20, 20 };

     // {itemType, amount} pairs per stage, three sets each
     public static final int[][][][] upgradeCosts = {
            { { { 0, 200 }, { 1, 2 } }, { { 0, 500 }, { 1, 4 } }, { { 0, 1000 }, { 1, 7 } } },
            { { { 0, 500 }, { 1, 5 } }, { { 0, 1000 }, { 1, 7 } }, { { 0, 1500 }, { 1, 10 } } },
            { { { 0, 1000 }, { 1, 10 } }, { { 0, 1500 }, { 1, 12 } }, { { 0, 2000 }, { 1, 15 } } },
            { { { 0, 1500 }, { 1, 15 } }, { { 0, 2000 }, { 1, 17 } }, { { 0, 2500 }, { 1, 20 } } },
            { { { 0, 2000 }, { 1, 20 } }, { { 0, 2500 }, { 1, 22 } }, { { 0, 3000 }, { 1, 25 } } },
            { { { 0, 2500 }, { 1, 25 } }, { { 0, 3000 }, { 1, 24 } }, { { 0, 3500 }, { 1, 27 } } },
            { { { 0, 3000 }, { 1, 30 } }, { { 0, 3500 }, { 1, 27 } }, { { 0, 4000 }, { 1, 30 } } },
            { { { 0, 3500 }, { 1, 35 } }, { { 0, 4000 }, { 1, 28 } }, { { 0, 4500 }, { 1, 31 } } },
            { { { 0, 4500 }, { 1, 45 } }, { { 0, 5500 }, { 1, 30 } }, { { 0, 6500 }, { 1, 33 } } },
            { { { 0, 5500 }, { 1, 55 } }, { { 0, 6500 }, { 1, 32 } }, { { 0, 7500 }, { 1, 35 } } },
            { { { 0, 6500 }, { 1, 60 } }, { { 0, 7500 }, { 1, 37 } }, { { 0, 8500 }, { 1, 40 } } },
            { { { 0, 7500 }, { 1, 61 } }, { { 0, 8500 }, { 1, 42 } }, { { 0, 9500 }, { 1, 45 } } },
            { { { 0, 9500 }, { 1, 62 } }, { { 0, 10500 }, { 1, 44 } }, { { 0, 11500 }, { 1, 47 } } },
            { { { 0, 10500 }, { 1, 63 } }, { { 0, 11500 }, { 1, 47 } }, { { 0, 12500 }, { 1, 50 } } },
            { { { 0, 11500 }, { 1, 64 } }, { { 0, 12500 }, { 1, 50 } }, { { 0, 13500 }, { 1, 53 } } },
            { { { 0, 12500 }, { 1, 65 } }, { { 0, 13500 }, { 1, 52 } }, { { 0, 14500 }, { 1, 55 } } },
            { { { 0, 13500 }, { 1, 66 } }, { { 0, 14500 }, { 1, 54 } }, { { 0, 15500 }, { 1, 57 } } },
            { { { 0, 14500 }, { 1, 67 } }, { { 0, 15500 }, { 1, 57 } }, { { 0, 16500 }, { 1, 60 } } },
            { { { 0, 15500 }, { 1, 68 } }, { { 0, 16500 }, { 1, 60 } }, { { 0, 17000 }, { 1, 63 } } },
            { { { 0, 16500 }, { 1, 69 } }, { { 0, 17000 }, { 1, 62 } }, { { 0, 17500 }, { 1, 65 } } } };

    /**
     * Not final, so callers can replace rows. Each of the 20 rows holds a pair led by 0, then a
     * pair led by 1, the same shape as the upgradeCosts sets. getItemName maps types 0 and 1 to
     * fixed names.
     */
    public static int[][][] levelRewards = {
            { { 0, 800 }, { 1, 10 } },
            { { 0, 1200 }, { 1, 15 }, },
            { { 0, 1800 }, { 1, 25 }, },
            { { 0, 2000 }, { 1, 32 }, },
            { { 0, 2500 }, { 1, 32 }, },
            { { 0, 3000 }, { 1, 35 }, },
            { { 0, 3500 }, { 1, 35 }, },
            { { 0, 4000 }, { 1, 40 }, },
            { { 0, 6000 }, { 1, 40 }, },
            { { 0, 7000 }, { 1, 50 }, },
            { { 0, 8000 }, { 1, 60 }, },
            { { 0, 9000 }, { 1, 60 }, },
            { { 0, 10000 }, { 1, 60 }, },
            { { 0, 11000 }, { 1, 85 }, },
            { { 0, 12000 }, { 1, 90 }, },
            { { 0, 13000 }, { 1, 90 }, },
            { { 0, 14000 }, { 1, 90 }, },
            { { 0, 15000 }, { 1, 90 }, },
            { { 0, 16000 }, { 1, 90 }, },
            { { 0, 16500 }, { 1, 90 }, },};
   /**
    * Four identical rows, each a type-0 pair with 1000 and a type-1 pair with 10.
    */
   public static final int[][][] defaultRewards = {
           { { 0, 1000 }, { 1, 10 } },  { { 0, 1000 }, { 1, 10 } },
           { { 0, 1000 }, { 1, 10 } },  { { 0, 1000 }, { 1, 10 } },};
   /**
    * Four rows of three pairs. The leading values 0, 2, 3 and 4 are all types handled by
    * getItemName.
    */
   public static final int[][][] chestRewards = {
           {{3, 5}, {4, 1}, {0, 10000}},
           {{2, 2}, {0, 12000}, {0, 15000}},
           {{4, 2}, {2, 4}, {0, 20000}},
           {{0, 21000}, {0, 25000}, {0, 30000}}
   };
    /**
     * Four rows, each equal to checkpoints.
     */
    public static final int[][] spawnWaves = { { 3, 9, 15 }, { 3, 9, 15 }, { 3, 9, 15 },
            { 3, 9, 15 } };
    public static final int[] waveSizes = { 10, 10, 10 };
    public static final int[] waveMultipliers = { 1, 1, 1 };
    /**
     * Three rows of four pairs. Each row starts with a pair led by 5, which getItemName maps to a
     * fixed name, with the values 3, 6 and 9 across the rows.
     */
    public static final int[][][] dailyRewards = {
            {{5,3},{1,90},{2,28},{3,40}}, {{5,6},{1,20},{2,10},{3,20}},{{5,9},{1,20},{2,10},{3,10}}};
    /**
     * Same layout as dailyRewards, and the first pair of each row is identical to its dailyRewards
     * counterpart.
     */
    public static final int[][][] bonusRewards = {
            {{5,3},{1,80},{2,20},{3,40}},{{5,6},{1,20},{2,10},{3,20}},{{5,9},{1,10},{2,5},{3,10}}
    };
    // 特惠道具
    public static final String[] specialOfferIds = {"TeHui_0","TeHui_1","TeHui_2","TeHui_3",
            "TeHui_4","TeHui_4","TeHui_4","TeHui_4","TeHui_4","TeHui_4",
            "TeHui_4","TeHui_4","TeHui_4","TeHui_4","TeHui_4","TeHui_4",
            "TeHui_4","TeHui_4","TeHui_4","TeHui_4"};
    /**
     * Like specialOfferIds, entries from index 4 onward all repeat the last id, so the 20
     * positions map to only five distinct ids.
     */
    public static final String[] superOfferIds = {"ChaoZhi_0","ChaoZhi_1","ChaoZhi_2","ChaoZhi_3",
            "ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4",
            "ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4",
            "ChaoZhi_4","ChaoZhi_4","ChaoZhi_4","ChaoZhi_4"};

    /**
     * Mutable starting values that any code holding the class can overwrite.
     */
    public static int moneyTarget = 20000;
    public static int lifeCount = 4;
    public static int bulletTarget = 20000;
    public static int bombCount = 5;
    public static int coinTarget = 20000;
    public static int medkitCount = 4;
    public static int shopProfile = 2;

    /**
     * Forty-one entries are built by TargetAwardDialog.createItem while GameConfig loads. For the
     * money entries the label number matches the last argument, for example "钞票X300" and 300. The
     * same holds for "时间冻结X12" with 12 and "空中支援X10" with 10.
     */
    public static TargetAwardItem[] shopItems = {
            TargetAwardDialog.createItem("下次努力", 7, 0,0),
            TargetAwardDialog.createItem("钞票X300", 0,0,300),
            TargetAwardDialog.createItem("钞票X600", 0,0,600),
            TargetAwardDialog.createItem("钞票X900", 0,0,900),
            TargetAwardDialog.createItem("钞票X1200", 0,0,1200),
            TargetAwardDialog.createItem("钞票X1500", 0,0,1500),
            TargetAwardDialog.createItem("钞票X1800", 0,0,1800),
            TargetAwardDialog.createItem("钞票X2100", 0,0,2100),
            TargetAwardDialog.createItem("钞票X2400", 0,0,2400),
            TargetAwardDialog.createItem("钞票X2700", 0,0,2700),
            TargetAwardDialog.createItem("钞票X3000", 0,0,3000),
            TargetAwardDialog.createItem("钞票X3300",0, 0,3300),
            TargetAwardDialog.createItem("钞票X3600", 0,0,3600),
            TargetAwardDialog.createItem("钞票X3900", 0,0,3900),
            TargetAwardDialog.createItem("钞票X4200",0, 0,4200),
            TargetAwardDialog.createItem("钞票X4500",0,0, 4500),
            TargetAwardDialog.createItem("钞票X4800", 0,0,4800),
            TargetAwardDialog.createItem("钞票X5100", 0,0,5100),
            TargetAwardDialog.createItem("钞票X5400", 0,0,5400),
            TargetAwardDialog.createItem("钞票X5700", 0,0,5700),
            TargetAwardDialog.createItem("钞票X6000", 0,0,6000),
            TargetAwardDialog.createItem("钞票X6300",0, 0,6300),
            TargetAwardDialog.createItem("钞票X6600",0, 0,6600),
            TargetAwardDialog.createItem("钞票X6900",0, 0,6900),
            TargetAwardDialog.createItem("钞票X7200",0, 0,7200),
            TargetAwardDialog.createItem("钞票X7500",0, 0,7500),
            TargetAwardDialog.createItem("钞票X7800",0, 0,7800),
            TargetAwardDialog.createItem("钞票X8100",0, 0,8100),
            TargetAwardDialog.createItem("钞票X8400",0, 0,8400),
            TargetAwardDialog.createItem("钞票X8700",0, 0,8700),
            TargetAwardDialog.createItem("钞票X9000",0, 0,9000),
            TargetAwardDialog.createItem("钞票X9300",0, 0,9300),
            TargetAwardDialog.createItem("钞票X9600",0, 0,9600),
            TargetAwardDialog.createItem("钞票X9900",0, 0,9900),
            TargetAwardDialog.createItem("钞票X10200", 0,0,10200),
            TargetAwardDialog.createItem("钞票X15000", 0,0,15000),
            TargetAwardDialog.createItem("时间冻结X12", 2,2, 12),
            TargetAwardDialog.createItem("钞票X60000", 0,0, 60000),
            TargetAwardDialog.createItem("空中支援X10", 2,4,10),
            TargetAwardDialog.createItem("道具大礼包", 8,0,1),
            TargetAwardDialog.createItem("SOP超级狙击",3,10,1)};


     /**
      * Starts as an empty string rather than null.
      */
     public static String pendingMessage = "";

     /**
      * Static initializers run in textual order, so missionTitles must stay declared above this
      * field. Read earlier, the array would still be null and indexing it would throw.
      */
     public static final String rewardBannerText = "PK赛奖励丰厚！各种实物大奖！解锁“"
            + GameConfig.missionTitles[2] + "”才能开启哦！";
     /**
      * Each entry is a format string with one or two %d slots. Row 0 of missionTargets, "31#5",
      * splits on '#' into 31 and 5, one number for each slot of entry 0.
      */
     public static final String[] missionDescriptions = { 
        "狙击生涯的开始，在%d秒内消灭%d个敌人。",
        "狙神之路的成长，在%d秒内消灭%d个敌人。", 
        "粉碎%d波敌人的阴谋，拼劲全力保护我方重要物资。",
        "前线危机，速去援助，在%d秒内消灭%d个敌人。", 
        "阻止敌方伞兵迫降，落地后逃走%d个敌人则闯关失败。", 
        "深入虎穴营救我方被困人质，人质死亡%d名则闯关失败。",
        "探查撤退路线，在%d秒内消灭%d个敌人。", 
        "阻止敌人的追击，漏掉%d个敌人则闯关失败。",
        "粉碎%d波敌人的阴谋，拼劲全力保护我方重要物资。",
        "用狙击枪消灭这波敌人，在%d秒内消灭%d个敌人。", 
        "深入虎穴营救我方被困人质，人质死亡%d名则闯关失败。", 
        "阻止敌方伞兵迫降，落地后逃走%d个敌人则闯关失败。",
        "用狙击枪消灭这波敌人，在%d秒内消灭%d个敌人。", 
        "阻止敌人的追击，漏掉%d名敌人则闯关失败。", 
        "潜入敌后袭击他们，在%d秒内消灭%d个敌人。", 
        "深入虎穴营救我方被困人质，人质死亡%d名则闯关失败。",
        "消灭这伙追击的敌人，在%d秒内消灭%d个敌人。", 
        "粉碎%d波敌人的阴谋，拼劲全力保护我方重要物资。",
        "黎明前的黑暗需一往无前，在%d秒内消灭%d个敌人。", 
        "一将功成万骨枯，狙神的诞生！在%d秒内消灭%d个敌人。", 
    };
     /**
      * Four identical strings.
      */
     public static final String[] victoryTexts = { "无尽的战役，消灭他们，夺取空降豪礼！", "无尽的战役，消灭他们，夺取空降豪礼！", 
            "无尽的战役，消灭他们，夺取空降豪礼！", "无尽的战役，消灭他们，夺取空降豪礼！",};
    // Weapon names
     public static final String[] weaponNames = { "水连珠狙击枪", "M21", "85式狙击枪",
            "火龙", "AK107","AWP", "黄金AWM", "猎豹M-1", "DSR-1", "黄金巴雷特" };
     /**
      * Four names, one per row of armorSaveKeys, and read by getItemName for type 4.
      */
     public static final String[] armorNames = { "军用作战服", "军用战术套装", "钛金战术套装",
            "纳米战术套装" };
    // Item name resolver
     public static String getItemName(int type, int index) {
        // Types outside 0 to 5 fall through the switch and return this empty string instead of
        // throwing.
        String name = "";
        switch (type) {
        // Types 0, 1 and 5 ignore index, so getItemName(0, 99) still returns the fixed money name.
        case 0:
            name = "钞票";
            break;
        case 1:
            name = "子弹";
            break;
        case 2:
            // Types 2 to 4 index a table directly, so an index out of range throws
            // ArrayIndexOutOfBoundsException. For example, getItemName(3, 5) returns
            // weaponNames[5], "AWP", and getItemName(2, 0) returns "".
            name = itemDescriptions[index];
            break;
        case 3:
            name = weaponNames[index];
            break;
        case 4:
            name = armorNames[index];
            break;
        case 5:
            name = "幸运子弹";
            break;
        }
        return name;
    }

     /**
      * Rows 0 to 9 follow {i, 10+i, 20+i}, for example row 4 is {4, 14, 24}. Row 10 uses 134 to
      * 136 and has no matching entry in the ten-name weaponNames.
      */
     public static final int[][] weaponSaveKeys = { { 0, 10, 20 }, { 1, 11, 21 },
            { 2, 12, 22 }, { 3, 13, 23 }, { 4, 14, 24 }, { 5, 15, 25 }, { 6, 16, 26 },
            { 7, 17, 27 }, { 8, 18, 28 }, { 9, 19, 29 }, { 134, 135, 136 }, };
     /**
      * Row i is {53+i, 57+i}, one row for each of the four armorNames.
      */
     public static final int[][] armorSaveKeys = {
            { 53, 57 },
            { 54, 58 },
            { 55, 59 },
            { 56, 60 }, };

     /**
      * Null until assigned.
      */
     public static SoundEffects currentScreen;
     /**
      * Null until something stores the platform audio service here.
      */
     public static AudioManager audioManager;

    public static boolean tutorialDone = false;
     public static int startLevel = 2;

    /**
     * Instance fields, unlike everything above: each GameConfig object keeps its own copy.
     */
    public int stateIndex = 1;
    public int selectedTab = 2;
    /**
     * Starts at 0 for each new object.
     */
    public int framesThisSecond = 0;
    // 开始计时
    public long startTimeMillis = System.currentTimeMillis();
    /**
     * Starts at 0. The start time just above is captured when the object is constructed.
     */
    public int averageFps = 0;

}
