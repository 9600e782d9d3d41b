/*
 * Keeps the player's PK ranking state in one shared instance that is created on first use. It
 * holds the own play info rebuilt from locally stored shot counters, the top-six country and
 * region lists, one rival per list and the opponent picked for a match. The mode field drives
 * every country/region choice: the rival returned, the reward flag set and the ids sent with
 * server requests. requestRanking leads to fetchRivals, which refreshes the own stats before
 * asking CsRankingManager for rivals. selectPlayer must set the target before ReadyWindow is built
 * or submitPvpResult runs, and the reward methods flag the play info and open PrizeWindow.
 */
package com.jallatro.pk;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.MissionPage;
import com.jallatro.ui.dialog.VipDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PkManager
{
    /**
     * Created on first use by getInstance, buildRuleUrl or receiveRewardMoney; the static
     * rank-name lists live outside it and are shared by every caller.
     */
    public static PkManager instance;
    private static String ruleUrl = "http://rank-server.example:86/GameServer/cs/cs_pk_rule_country.jsp?channle=%d&type=%d";
    public static ArrayList countryRankNames = new ArrayList();
    public static ArrayList regionRankNames = new ArrayList();
    public static boolean[] countryFlags = new boolean[1];
    public static boolean[] regionFlags = new boolean[1];
    /**
     * Entry cost per match, indexed by matchCount through getRewardCombat; counts 0 to 4 cost
     * nothing and 5 or more cost 5000.
     */
    private static final int[] matchCosts = { 0, 0, 0, 0, 0, 5000 };
    /**
     * Stays null until setMyPlayInfo or the first refreshPlayerInfo creates it, so methods that
     * read it without refreshing, such as claimReward or the reward flags, need one of those to
     * have run.
     */
    public CsPlayInfo myInfo = null;
    /**
     * Set by selectPlayer to an element of countryRanks or regionRanks itself, so place updates
     * made on it also change that list entry.
     */
    public CsPlayInfo targetInfo = null;
    /**
     * Filled by setCountryRanks or setRegionRanks with at most six entries; selectPlayer expects
     * consecutive ranking indexes starting at slot 0.
     */
    public CsPlayInfo[] countryRanks = new CsPlayInfo[6];
    public CsPlayInfo[] regionRanks = new CsPlayInfo[6];
    /**
     * Updated in place from a name:combat string by setRivalInfos; getRivalInfo returns the one
     * matching the mode.
     */
    public CsPlayInfo countryRival = new CsPlayInfo();
    public CsPlayInfo regionRival = new CsPlayInfo();
    /**
     * 0 means country mode and 1 region mode; setRegionMode maps any non-zero argument to 1.
     */
    private int mode = 0;
    public int rankCount = 5;
    /**
     * Matches started so far, persisted under menu key 96 by advanceRewardStage and read back by
     * loadRewardStage.
     */
    public int matchCount = 0;
    /**
     * Last amount passed to receiveRewardMoney; PrizeWindow displays it when no message is set.
     */
    private int pendingRewardMoney = 0;

    public static PkManager getInstance()
    {
        if (instance == null)
        {
            instance = new PkManager();
        }
        return instance;
    }

    /**
     * Ranks 1 to 100 put the number between two fixed texts; 0, negatives and anything from 101 up
     * give one fixed text with no number.
     */
    public static String formatRank(int rank)
    {
        if ((rank > 0) && (rank < 101))
        {
            return "\u7b2c" + rank + "\u540d";
        }
        else
        {
            return "\u699c\u4e0a\u65e0\u540d";
        }
    }

    /**
     * Both lists are cleared before refilling, so no names from earlier calls remain; splitting is
     * on the literal letters br, e.g. AbrB gives A and B.
     */
    public static void setRankLists(String countryNames, String regionNames)
    {
        String[] countryParts = countryNames.split("br");
        countryRankNames.clear();
        regionRankNames.clear();
        for (int i = 0; i < countryParts.length; i++)
        {
            countryRankNames.add(countryParts[i]);
        }
        String[] regionParts = regionNames.split("br");
        for (int i = 0; i < regionParts.length; i++)
        {
            regionRankNames.add(regionParts[i]);
        }
    }

    /**
     * Acts only in gameMode 3; clearing needsRefresh makes a later fetchRivals return without
     * doing anything until the flag is set again.
     */
    public static void enterOnlineMode()
    {
        if (GameConfig.gameMode == 3)
        {
            GameHub.sendMessage(2);
            GameHub.getInstance().progress.needsRefresh = false;
        }
    }

    public static void clearRankData()
    {
    }

    public static void showNicknameError()
    {
    	GameHub.getInstance().dialogs.showMessage("\u7f51\u7edc\u6709\u95ee\u9898\uff0c\u6635\u79f0\u4fee\u6539\u5931\u8d25\uff0c\u518d\u8bd5\u4e00\u6b21\u5427");
    }

    public static void refreshRankingIfActive()
    {
        if (GameConfig.gameMode == 24)
        {
            PkPanel.getInstance().refreshCurrentTab();
        }
    }

    /**
     * Creates the instance if needed so the mode can be read; mode 0 sets type 1 and so fills in
     * 0, mode 1 fills in 1, so the second number sent equals the mode.
     */
    public static String buildRuleUrl()
    {
        int regionId;
        if (instance == null)
        {
            instance = new PkManager();
        }
        int type;
        if (instance.mode == 0)
        {
            type = 1;
        }
        else
        {
            type = 0;
        }
        if (type != 0)
        {
            regionId = 0;
        }
        else
        {
            regionId = 1;
        }
        return String.format(ruleUrl, new Object[] { Integer.valueOf(CsRankingManager.getChannelID()), Integer.valueOf(regionId) });
    }
    
    /**
     * Rebuilds the own stats from counters stored in the menu settings. Headshot and hit rates
     * become per-mille values, and combat sums those rates divided by 10, ten times the gun's body
     * damage, the max armor and ten times the stored total count. A zero total or shot count gives
     * a rate of 0 instead of dividing by zero.
     */
    private void refreshPlayerInfo()
    {
    	GameHub hub = GameHub.getInstance();
        if (myInfo == null)
        {
            myInfo = new CsPlayInfo();
            myInfo.setNickName(hub.menu.getString(87, ""));
        }
        int headShotCount = hub.menu.getInt(97, 0);
        int hitCount = hub.menu.getInt(98, 0);
        int shotCount = hub.menu.getInt(99, 0);
        int totalCount = hub.menu.getInt(100, 0);
        int headShot;
        if (totalCount == 0)
        {
            headShot = 0;
        }
        else
        {
            // Integer per-mille, e.g. 20 headshots over a total of 50 gives 20*1000/50 = 400.
            headShot = headShotCount * 1000 / totalCount;
        }
        int hitRate;
        if (shotCount == 0)
        {
            hitRate = 0;
        }
        else
        {
            hitRate = hitCount * 1000 / shotCount;
        }
        PlayerState progress = hub.progress;
        int equippedGunId = progress.weaponIndex;
        myInfo.setHeadShot(headShot);
        myInfo.setHitRate(hitRate);
        myInfo.setGunsId(equippedGunId);
        CsPlayInfo playInfo = myInfo;
        int gunPwr = hub.progress.bodyDamage(equippedGunId) * 10;
        PlayerState userEquip = hub.progress;
        int equippedEquipQuality = userEquip.getMaxArmor();
        int totalPower = gunPwr + equippedEquipQuality;
        totalCount *= 10;
        // Example: headShot 400, hitRate 500, body damage 12, max armor 30 and total 50 give 50 +
        // (120+30) + 40 + 500 = 740.
        playInfo.setCombat(hitRate / 10 + totalPower + headShot / 10 + totalCount);
        // Writes the current nickname back under key 87, so setMyPlayInfo replaces the stored name
        // with the supplied info's name.
        hub.menu.putString(87, myInfo.getNickName());
        if (GameConfig.gameMode == 24)
        {
            PkPanel.getInstance().refreshMyRank();
        }
    }

    public final void setRegionMode(int regionMode)
    {
        if (regionMode == 0)
        {
            mode = 0;
        }
        else
        {
            mode = 1;
        }
    }

    /**
     * listType 0 picks from the country list and 1 from the region list; any other value keeps the
     * previous target. The chosen entry's ranking index is then copied into its country or region
     * place.
     */
    public final void selectPlayer(int rankIndex, int listType)
    {
        if (listType == 0)
        {
            // Example: if slot 0 is ranked 40, rank 42 maps to slot 2; an offset outside 0 to 5
            // throws ArrayIndexOutOfBoundsException.
            int offset = rankIndex - countryRanks[0].getRankingIndex();
            targetInfo = countryRanks[offset];
            targetInfo.setCountryPlace(targetInfo.getRankingIndex());
        }
        else if (listType == 1)
        {
            int offset = rankIndex - regionRanks[0].getRankingIndex();
            targetInfo = regionRanks[offset];
            targetInfo.setRegionPlace(targetInfo.getRankingIndex());
        }
        // The gun id is clamped to 0..9, so 12 becomes 9 and -1 becomes 0.
        if (targetInfo.getGunsId() > 9)
        {
            targetInfo.setGunsId(9);
        }
        if (targetInfo.getGunsId() < 0)
        {
            targetInfo.setGunsId(0);
        }
    }

    /**
     * The refresh overwrites the supplied info's headshot, hit rate, gun and combat with locally
     * computed values.
     */
    public final void setMyPlayInfo(CsPlayInfo playInfo)
    {
        myInfo = playInfo;
        refreshPlayerInfo();
    }

    public final void setNickName(String nickName)
    {
        refreshPlayerInfo();
        myInfo.setNickName(nickName);
    	// Stored after refreshPlayerInfo, which writes key 87 back, so the new name is kept.
    	GameHub.getInstance().menu.putString(87, nickName);
        if (GameConfig.gameMode == 24)
        {
            PkPanel.getInstance().refreshMyRank();
        }
    }

    /**
     * Each string is name:combat. Fewer than two parts, e.g. an empty string, resets that rival to
     * an empty name and combat 0, and parts after the second are ignored. A non-numeric combat
     * part makes Integer.parseInt throw NumberFormatException.
     */
    public final void setRivalInfos(String countryInfo, String regionInfo)
    {
        String[] countryParts = countryInfo.split(":");
        if (countryParts.length > 1)
        {
            countryRival.setNickName(countryParts[0]);
            countryRival.setCombat(Integer.parseInt(countryParts[1]));
        }
        else
        {
            countryRival.setNickName("");
            countryRival.setCombat(0);
        }
        String[] regionParts = regionInfo.split(":");
        if (regionParts.length > 1)
        {
            regionRival.setNickName(regionParts[0]);
            regionRival.setCombat(Integer.parseInt(regionParts[1]));
        }
        else
        {
            regionRival.setNickName("");
            regionRival.setCombat(0);
        }
    }

    /**
     * Copies at most six entries into slots 0 to 5 and returns after the sixth; a shorter list
     * leaves later slots holding entries from earlier calls.
     */
    public final void setCountryRanks(List list)
    {
        int rankIndex = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            this.countryRanks[rankIndex] = (CsPlayInfo) iterator.next();
            rankIndex++;
            if (rankIndex > 5)
            {
                return;
            }
        }
    }

    /**
     * Country mode returns countryRival and region mode returns regionRival; both exist from
     * construction, so the result is never null.
     */
    public final CsPlayInfo getRivalInfo()
    {
        boolean bRival = false;
        if (mode == 0)
        {
            bRival=true;
        }
        else
        {
            bRival=false;
        }
        if (bRival)
        {
            return countryRival;
        }
        else
        {
            return regionRival;
        }
    }

    /**
     * Sets the match reward flag in country mode or the regular one in region mode, then passes
     * the text to PrizeWindow.setMessage, which stores it and starts the window.
     */
    public final void markRewardReceived(String message)
    {
        boolean bResult = false;
        if (mode == 0)
        {
            bResult=true;
        }
        else
        {
            bResult=false;
        }
        if (bResult)
        {
            myInfo.setIsMatchReward(1);
        }
        else
        {
            myInfo.setIsReward(1);
        }
        PrizeWindow.getInstance().setMessage(message);
    }

    /**
     * Same six-slot rule as setCountryRanks, applied to regionRanks.
     */
    public final void setRegionRanks(List list)
    {
        int rankIndex = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            this.regionRanks[rankIndex] = (CsPlayInfo) iterator.next();
            rankIndex++;
            if (rankIndex > 5)
            {
                return;
            }
        }
    }

    /**
     * The reward money is both credited and kept for the prize label. The window opens without
     * setMessage.
     */
    public final void receiveRewardMoney(int money)
    {
        boolean countryMode = false;
        if (mode == 0)
        {
            countryMode=true;
        }
        else
        {
            countryMode=false;
        }
        if (countryMode)
        {
            myInfo.setIsMatchReward(1);
        }
        else
        {
            myInfo.setIsReward(1);
        }
        if (instance == null)
        {
            instance = new PkManager();
        }
        instance.pendingRewardMoney = money;
        GameHub.getInstance().progress.addTickets(money, "");
        PrizeWindow.getInstance().start();
    }

    public final boolean isCountryMode()
    {
        return mode == 0;
    }

    public final CsPlayInfo getMyPlayInfo()
    {
        return myInfo;
    }

    /**
     * A negative index gives an empty string, and an index past the end of the mode's list falls
     * back to its last name, e.g. with 3 names index 7 returns the third. An empty list makes
     * get(-1) throw.
     */
    public final String getRankName(int rankIndex)
    {
        if (rankIndex < 0)
        {
            return "";
        }
        if (mode == 0)
        {
            if (countryRankNames.size()<rankIndex + 1)
            {
                return (String) countryRankNames.get(countryRankNames.size() - 1);
            }
            return (String) countryRankNames.get(rankIndex);
        }
        else if (regionRankNames.size()<rankIndex + 1)
        {
            return (String) regionRankNames.get(regionRankNames.size() - 1);
        }
        else
        {
            return (String) regionRankNames.get(rankIndex);
        }
    }

    public final CsPlayInfo[] getCountryRanks()
    {
        return countryRanks;
    }

    public final CsPlayInfo[] getRegionRanks()
    {
        return regionRanks;
    }

    /**
     * Without internet, message 6 is sent and needsRefresh is cleared. With internet, a missing
     * ranking user triggers a login; otherwise rivals are fetched at once.
     */
    public final void requestRanking()
    {
        int isNetwork = 0;
        if (GameHub.hasInternet())
        {
            isNetwork = 1;
        }
        else
        {
            GameHub.sendMessage(6);
            GameHub.getInstance().progress.needsRefresh = false;
        }
        if (isNetwork != 0)
        {
            if (CsRankingManager.getInstance().getUser() == null)
            {
            	GameHub.loginRanking();
            }
            else
            {
            	fetchRivals();
            }
        }
    }

    public final void fetchRivals()
    {
        // Does nothing unless needsRefresh is set; this method never clears the flag itself.
        if (GameHub.getInstance().progress.needsRefresh)
        {
            GameActivity gameActivity = CsRankingManager.getInstance().getGameActivity(24);
            if (gameActivity != null)
            {
                try
                {
                    String firtSvtime = gameActivity.getG2();
                    // True when G2 is null or empty; any exception here is ignored and leaves key
                    // 141 unchanged.
                    if (((firtSvtime != null) && (firtSvtime.equals(""))) || (firtSvtime == null))
                    {
                    	GameHub.getInstance().menu.putBoolean(141, true);
                    }
                    else
                    {
                    	GameHub.getInstance().menu.putBoolean(141, false);
                    }
                }
                catch (Exception e1)
                {
                	
                }
            }
            // Takes the stored key 141, with the current firstRun as the default when nothing is
            // stored.
            GameConfig.firstRun = GameHub.getInstance().menu.getBoolean(141, GameConfig.firstRun);
            String[] limit = GameHub.getInstance().progress.findConfigRow(14);
            // A missing row 14, or a second entry above 0, puts PK behind the VIP offer.
            boolean vipRequired = (limit == null) || (Integer.parseInt(limit[1]) > 0);
            // Outside the event period the VIP dialog is offered instead of a match
            if ((!PlayerState.isEventPeriod()) && (vipRequired) && (!GameHub.getInstance().progress.boostActive))
            {
            	VipDialog.getInstance().start();
            }
            else
            {
                // Refreshing first means getRivalList receives the current headshot, hit rate,
                // combat and gun values.
                refreshPlayerInfo();
                CsRankingManager.getInstance().getRivalList(myInfo.getHeadShot(), myInfo.getHitRate(), myInfo.getCombat(), myInfo.getGunsId());
                if (GameConfig.gameMode == 3)
                {
                    MissionPage.getInstance().enterSpecialState();
                }
            }
        }
    }

    public final int getPendingRewardMoney()
    {
        return pendingRewardMoney;
    }

    /**
     * Country mode requests the reward by channel ID; region mode uses the own info's region id.
     */
    public final void claimReward()
    {
        boolean bResult = false;
        if ( mode == 0)
        {
                bResult = true;
        }
        else
        {
            bResult = false;
        }
        if (bResult)
        {
            CsRankingManager.getInstance().getReward(CsRankingManager.getChannelID());
        }
        else
        {
            CsRankingManager.getInstance().getReward(myInfo.getRegionId());
        }
    }

    /**
     * Sends fresh own stats with the target's user id, the target's place for today in the current
     * mode's list, and the channel ID in country mode or the target's region id in region mode.
     */
    public final void submitPvpResult()
    {
        refreshPlayerInfo();
        int headShot = myInfo.getHeadShot();
        int hitRate = myInfo.getHitRate();
        int combat = myInfo.getCombat();
        int gunsId = myInfo.getGunsId();
        int userId = targetInfo.getUserId();
        int place = 0;
        if ( mode == 0)
        {
                place = 1;
        }
        else
        {
        	place = 0;
        }
        if (place != 0)
        {
            place = targetInfo.getTodayCountryPlace();
        }
        else
        {
            place = targetInfo.getTodayRegionPlace();
        }
        int regionId = 0;
        if (mode == 0)
        {
                regionId = 1;
        }
        else
        {
        	regionId = 0;
        }
        if (regionId != 0)
        {
            regionId = CsRankingManager.getChannelID();
        }
        else
        {
            regionId = targetInfo.getRegionId();
        }
        CsRankingManager.getInstance().submitPvp(headShot, hitRate, combat, gunsId, userId, place, regionId, 1);
    }

    public final CsPlayInfo getTargetPlayInfo()
    {
        return targetInfo;
    }

    public final String getNickName()
    {
        if (myInfo != null)
        {
            return myInfo.getNickName();
        }
        else
        {
            return GameHub.getInstance().menu.getString(87, "");
        }
    }

    /**
     * Returns the entry cost for the next match; an active boost makes it 0 whatever matchCount
     * is.
     */
    public final int getRewardCombat()
    {
        if (GameHub.getInstance().progress.boostActive)
        {
            return 0;
        }
        // Counts past the table and negative counts use the last entry, e.g. matchCount 9 or -1
        // both give 5000.
        if ((matchCount > matchCosts.length - 1) || (matchCount < 0))
        {
            return matchCosts[(matchCosts.length - 1)];
        }
        else
        {
            return matchCosts[matchCount];
        }
    }

    /**
     * Called by ReadyWindow after a successful payment; persisting the count lets loadRewardStage
     * restore the cost step later.
     */
    public final void advanceRewardStage()
    {
        matchCount += 1;
        GameHub.getInstance().menu.putInt(96, matchCount);
    }

    public final int loadRewardStage()
    {
        matchCount = GameHub.getInstance().menu.getInt(96, 0);
        return matchCount;
    }

    /**
     * Recomputes first, so the value reflects the current stored counters.
     */
    public final int getCombat()
    {
        refreshPlayerInfo();
        return myInfo.getCombat();
    }

    public final int getMode()
    {
        return mode;
    }
}
