/*
 * Keeps named timers against a game clock, elapsedTime, which moves only when tick is called and
 * the game is not paused. startTimer, restartTimer and the interval checks store and compare
 * elapsedTime values in the timers map. mark and getElapsed instead store and read wall-clock
 * milliseconds, so a tag is meant for one of these two clocks only.
 */
package com.jallatro.core;

import android.util.Log;

import com.jallatro.app.GameHub;

import java.util.HashMap;

public final class GameTimer {
    /*
     * 前一个tick的时间
     */
    private long lastTick;
    /*
     * 已流逝的时间
     */
    private long elapsedTime;
    /*
     * 时间记录
     */
    private HashMap timers;

    /**
     * 重置timer
     */
    public final void reset() {
        this.timers.clear();
        this.elapsedTime = 0;
        this.lastTick = 0;
    }

    /**
     * 记录tag对应的时间tag
     */
    public final void mark(String tag) {
        long j = System.currentTimeMillis();
        // Only the first mark of a tag counts; later marks keep the earlier time.
        if (!timers.containsKey(tag)) {
            timers.put(tag, j);
            Log.v("NewGuide", tag + "--" + timers.get(tag));
        }
    }

    /**
     * 检测特定tag的Interval
     * @param interval tag的时间间隔
     */
    public final boolean checkInterval(String tag, long interval) {
        boolean result = false;
        long j = elapsedTime;
        if (timers.containsKey(tag)) {
            // Example: tag stored at 2000, elapsedTime 3500, interval 1000 gives 1500 >= 1000,
            // true, and the tag moves to 3500, so the next true needs another 1000 ms.
            result = (j - (Long)timers.get(tag)) >= interval;
            if (result == true) {
                timers.put(tag, j);
            }
        } else {
            // An unknown tag is started now and reported false; checkIntervalOrStart differs only
            // by returning true here.
            timers.put(tag, Long.valueOf(j));
            Log.e("Timer", "未定义的计时类型" + tag);
        }
        return result;
    }

    /**
     * 获取tag对应的时间
     */
    public final long getElapsed(String tag) {
        long j = System.currentTimeMillis();
        if (timers.containsKey(tag)) {
            return j - (Long)timers.get(tag);
        }
        return 0;
    }

    public final void tick() {
        if (!GameHub.getInstance().pathPoints.paused) {
            if (lastTick == 0) {
                lastTick = System.currentTimeMillis();
            }

            long currentTick = System.currentTimeMillis();
            // lastTick still advances while effects are paused, so that span is dropped rather
            // than added on resume.
            if (!GameHub.getInstance().effects.isPaused()) {
                elapsedTime = elapsedTime + (currentTick - lastTick);
            }
            lastTick = currentTick;
        }
    }

    public final boolean checkIntervalOrStart(String tag, long interval) {
        boolean result = false;
        long j = elapsedTime;
        if (timers.containsKey(tag)) {
            result = (j - (Long)timers.get(tag)) >= interval;
            if (result == true) {
                timers.put(tag, j);
            }
        } else {
            timers.put(tag, Long.valueOf(j));
            Log.e("Timer", "未定义的计时类型" + tag);
            result = true;
        }
        return result;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    public final void startTimer(String tag) {
        if (!timers.containsKey(tag)) {
            timers.put(tag, elapsedTime);
        } else {
            // A repeated start still restarts the tag from now; it only logs.
            timers.put(tag, elapsedTime);
            Log.e("CL", "重复的计时类型");
        }
    }

    public final boolean isWithinSecond(String tag) {
        long j = elapsedTime;
        if (timers.containsKey(tag)) {
            return (j - (Long) timers.get(tag)) <= 1000;

        } else {
            return false;
        }
    }

    /**
     * 重置timers tag的计时时间
     */
    public final boolean restartTimer(String tag) {
        boolean startTimer = false;
        long j = elapsedTime;
        timers.put(tag, j);
        return startTimer;
    }

    public final void removeTimer(String timerName) {
        if (timers.containsKey(timerName)) {
            timers.remove(timerName);
        } else {
            Log.e("CL", "未找到要移除的对象" + timerName);
        }
    }

    public GameTimer() {
        lastTick=0;
        elapsedTime=0;
        timers = new HashMap();
    }

}
