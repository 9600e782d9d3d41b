/*
 * Runs a landing-interception mission in which enemies take paths from a pool built from the
 * assets. The round ends once enough of them report status 10, and the stage advances once every
 * planned enemy has been killed and none are left on screen. onUpdate loads the plan for the
 * current level and tier and sets the totals in progress. onStart, called each frame, updates
 * remaining, checks both end conditions, spawns at most one enemy from the plan, and steps every
 * active enemy. A path leaves routeLand while an enemy uses it and returns to the front of the
 * pool when that enemy is removed.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 枪击登陆则任务,拦截登陆怪。。
 */
public final class AimStopLand extends StageMission {
    public ArrayList landedPoints;

    public PathPool routeLand;

    public ArrayList fledEnemies;

    private ArrayList enemyPool;

    /**
     * Counts enemies whose update returned status 10; it is compared with requiredFled in
     * isComplete and cleared by reset.
     */
    public int fledCount;

    /**
     * Stays zero until onUpdate reads the fled target from progress.
     */
    private int requiredFled;

    public AimStopLand() {
        landedPoints = null;
        routeLand = null;
        fledEnemies = null;
        enemyPool = null;
        fledCount = 0;
        requiredFled = 0;
        fledEnemies = new ArrayList();
        enemyPool = new ArrayList();
    }

    /**
     * Prepares a round: clears active enemies, reads the fled target, rebuilds the path pool from
     * the assets, and loads the plan, whose first entry is a header holding the round time in [1].
     */
    @Override
    public final void onUpdate() {
        fledEnemies.clear();
        this.enabled = true;
        requiredFled = GameHub.getInstance().progress.getFledTarget();
        this.state.reset();
        routeLand = new PathPool(GameHub.getInstance().assets.getPointArraysC());
        int id = GameHub.getInstance().progress.getLevel();
        int no = GameHub.getInstance().progress.getCurrentTier();
        try {
            this.items = GameHub.getInstance().gameScene.aimManager.config.loadPlan(id, no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // total and remaining are the number of spawn entries: a plan of 21 entries gives 20 for
        // each before the header is removed.
        GameHub.getInstance().progress.total = items.size() - 1;
        GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total;
        GameHub.getInstance().progress.timeLeft = (int) ((long[]) this.items.get(0))[1];
        this.items.remove(0);
    }

    /**
     * Passes the hit to checkHit once for each active enemy.
     */
    @Override
    public final void onCollide(Object3D source, Object3D target) {
        Iterator iterator = this.fledEnemies.iterator();

        while (iterator.hasNext()) {
            Enemy enemy = (Enemy) iterator.next();
            checkHit(enemy, source, target);
        }

    }

    @Override
    public final void setActive(boolean on) {
        float speedFactor = on ? this.slowMotionFactor : 1.0F;
        Iterator iterator = this.fledEnemies.iterator();

        while (iterator.hasNext()) {
            Enemy enemy = (Enemy) iterator.next();
            enemy.speedFactor = speedFactor;
        }

    }

    /**
     * Per-frame step that does nothing once isComplete returns true.
     */
    @Override
    public final void onStart() {
        Iterator iterator;
        Enemy enemy;
        SimpleVector[] waypoint;
        float[] stats;
        // With total 20 and kills 12, remaining becomes 8.
        GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total
                - GameHub.getInstance().progress.kills;
        boolean success = this.isComplete();
        if (!success) {
            // c is true only when nothing remains to kill and no enemy is on screen; in that case
            // the stage advances.
            boolean c = (GameHub.getInstance().progress.remaining > 0 || this.fledEnemies
                    .size() != 0) ? false : true;
            if (c) {
                GameHub.getInstance().progress.advanceStage();
            } else {
                Log.e("CL", "出完后返回");
                // 如果出怪的数量没到
                if (this.items.size() > 0) {
                    Log.e("CL", "到达指定时间后出怪");
                    // At most one enemy spawns per frame: the head entry's time must have passed,
                    // fewer than 8 enemies may be active, and the entry type must not be 20000.
                    if (GameHub.getInstance().gameScene.timer.getElapsedTime() >= ((long[]) this.items
                            .get(0))[1]) {
                        Log.e("CL", "超过最大同屏数就不再生成");
                        if (this.fledEnemies.size() < 8) {// 最大同屏的敌人数量
                            if (((long[]) this.items.get(0))[0] != 20000) {
                                Log.e("CL", "0");
                                waypoint = this.routeLand.pollRandomPath();
                                if (waypoint != null) {

                                    // Every spawn uses type 10002, so the plan entry only decides
                                    // when an enemy appears. If the pool has no free path, the
                                    // entry stays for the next frame.
                                    stats = MonsterTypes.statsForType(10002);

                                    enemy = new Enemy((int) stats[5]);
                                    enemy.setWaypoints(waypoint);
                                    enemy.setHealth((int) stats[1]);
                                    enemy.stayTime = (long) stats[2];
                                    enemy.setSpeedScale(stats[3]);
                                    enemy.attack = (int) stats[4];
                                    enemy.setAim(GameRenderer.camera.getPosition());
                                    this.fledEnemies.add(enemy);
                                    Enemy.count++;
                                    this.items.remove(0);
                                }
                                Log.e("CL", "1");
                            }
                        }
                    }
                }
                Log.e("CL", this.fledEnemies.size() + "");

                iterator = this.fledEnemies.iterator();
                while (iterator.hasNext()) {
                    enemy = (Enemy) iterator.next();
                    if (enemy.getBody() != null) {
                        // Status 1 moves the enemy to state 3, 3 to state 10 and 9 to state 1.
                        // Statuses 10 and 8 both return the path to the pool and remove the enemy,
                        // and only 10 raises fledCount.
                        switch (enemy.update()) {
                        case 1:
                            enemy.setState(3);
                            break;
                        case 9:
                            enemy.setState(1);
                            break;
                        case 3:
                            enemy.setState(10);
                            break;
                        case 10:
                            if (!this.routeLand.paths.contains(enemy.waypoints)) {
                                this.routeLand.paths.add(0, new PathEntry(
                                        this.routeLand, enemy.waypoints));
                            }

                            enemy.remove();
                            fledCount++;
                            break;
                        case 8:
                            if (!this.routeLand.paths.contains(enemy.waypoints)) {
                                this.routeLand.paths.add(0, new PathEntry(
                                        this.routeLand, enemy.waypoints));
                            }

                            enemy.remove();
                            break;
                        }
                    } else {
                        // Enemies without a body are dropped through the iterator, which keeps the
                        // walk valid while the list shrinks.
                        iterator.remove();
                    }
                }

            }
        }
    }

    /**
     * Draws the HUD panel showing remaining kills and fled over required, followed by the shared
     * mission tips.
     */
    @Override
    public final void onEnd() {
        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "FledParaboy", 18, 72,
                0, 0, 0xff);
        TextLayer.drawText(GameHub.getInstance().progress.remaining + "", 125,
                76, 18, 8);

        TextLayer
                .drawText(fledCount + "/" + requiredFled, 125, 103, 18, 8);
        super.drawMissionTips();
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    @Override
    public final ArrayList getItems() {
        return this.fledEnemies;
    }

    /**
     * Clears only finished and fledCount.
     */
    @Override
    public final void reset() {
        this.finished = false;
        this.fledCount = 0;
    }

    @Override
    public final int getProgress() {
        return this.fledEnemies.size();
    }

    /**
     * Deals 9999 damage to every active enemy.
     */
    @Override
    public final void onPause() {
        Iterator iterator = this.fledEnemies.iterator();

        while (iterator.hasNext()) {
            Enemy enemy = (Enemy) iterator.next();
            enemy.applyDamage(9999);
        }

    }

    /**
     * When fledCount reaches requiredFled while kills remain, it sets finished and sends message
     * 103 a single time; later calls take the first branch and stop the round timer.
     */
    @Override
    public final boolean isComplete() {
        if (this.finished) {
            GameHub.getInstance().gameScene.roundTimer.stopped = true;
            return true;
        } else if (this.fledCount >= this.requiredFled
                && GameHub.getInstance().progress.remaining > 0) {
            this.finished = true;
            GameHub.sendMessage(103);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the next pending plan entry, or null when none is left.
     */
    @Override
    public final long[] getTimes() {
        return items.size() > 0 ? (long[]) this.items.get(0) : null;
    }

    @Override
    public final String toString() {
        return "AimStopLand";
    }
}
