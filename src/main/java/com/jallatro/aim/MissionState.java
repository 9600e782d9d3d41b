/*
 * Holds one mission's shot, kill and streak counters; StageMission creates it with itself as
 * owner, checkHit updates the streak, best streak, kill count and last kill time, and reset zeroes
 * most counters and stamps the last kill time with the current clock.
 */
package com.jallatro.aim;

public final class MissionState {

    final StageMission owner;

    public int shots;

    public int kills;

    public int bestStreak;

    public int misses;

    public int hitBonus;

    public int comboCount;

    public long lastHitTime;

    public boolean pending;

    public int lastValue;

    public int counter;

    public int streak;

    public MissionState(StageMission mission) {
        this.owner = mission;
        this.shots = 0;
        this.kills = 0;
        this.bestStreak = 0;
        this.misses = 0;
        this.hitBonus = 0;
        this.comboCount = 0;
        this.lastHitTime = 0;
        this.pending = false;
        this.lastValue = 0;
        this.counter = 0;
        this.streak = 0;
    }

    /**
     * Leaves lastValue and counter as they are.
     */
    public final void reset() {
        this.shots = 0;
        this.kills = 0;
        this.bestStreak = 0;
        this.misses = 0;
        this.lastHitTime = System.currentTimeMillis();
        this.streak = 0;
        this.hitBonus = 0;
        this.comboCount = 0;
        this.pending = false;
    }
}
