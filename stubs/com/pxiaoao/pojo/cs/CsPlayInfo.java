// Stand-in for the ranking server client's PK player profile.
package com.pxiaoao.pojo.cs;

public class CsPlayInfo {
    private int userId;
    private String nickName;
    private int combat;
    private int gunsId;
    private int headShot;
    private int hitRate;
    private int rankingIndex;
    private int countryPlace;
    private int regionPlace;
    private int todayCountryPlace;
    private int todayRegionPlace;
    private int regionId;
    private int isReward;
    private int isMatchReward;

    public CsPlayInfo() {
    }

    public CsPlayInfo(CsPlayInfo other) {
        userId = other.userId;
        nickName = other.nickName;
        combat = other.combat;
        gunsId = other.gunsId;
        headShot = other.headShot;
        hitRate = other.hitRate;
        rankingIndex = other.rankingIndex;
        countryPlace = other.countryPlace;
        regionPlace = other.regionPlace;
        todayCountryPlace = other.todayCountryPlace;
        todayRegionPlace = other.todayRegionPlace;
        regionId = other.regionId;
        isReward = other.isReward;
        isMatchReward = other.isMatchReward;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCombat() {
        return combat;
    }

    public void setCombat(int combat) {
        this.combat = combat;
    }

    public int getGunsId() {
        return gunsId;
    }

    public void setGunsId(int gunsId) {
        this.gunsId = gunsId;
    }

    public int getHeadShot() {
        return headShot;
    }

    public void setHeadShot(int headShot) {
        this.headShot = headShot;
    }

    public int getHitRate() {
        return hitRate;
    }

    public void setHitRate(int hitRate) {
        this.hitRate = hitRate;
    }

    public int getRankingIndex() {
        return rankingIndex;
    }

    public void setRankingIndex(int rankingIndex) {
        this.rankingIndex = rankingIndex;
    }

    public int getCountryPlace() {
        return countryPlace;
    }

    public void setCountryPlace(int countryPlace) {
        this.countryPlace = countryPlace;
    }

    public int getRegionPlace() {
        return regionPlace;
    }

    public void setRegionPlace(int regionPlace) {
        this.regionPlace = regionPlace;
    }

    public int getTodayCountryPlace() {
        return todayCountryPlace;
    }

    public void setTodayCountryPlace(int todayCountryPlace) {
        this.todayCountryPlace = todayCountryPlace;
    }

    public int getTodayRegionPlace() {
        return todayRegionPlace;
    }

    public void setTodayRegionPlace(int todayRegionPlace) {
        this.todayRegionPlace = todayRegionPlace;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public int getIsMatchReward() {
        return isMatchReward;
    }

    public void setIsMatchReward(int isMatchReward) {
        this.isMatchReward = isMatchReward;
    }
}
