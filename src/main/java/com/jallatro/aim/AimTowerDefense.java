/*
 * Runs a wave-plan mode in which enemies walk fixed routes to one shared end point. onUpdate loads
 * the plan for the current level and tier, counts its enemies into progress.total and places the
 * gate sprite there. onStart is the per-tick step: it advances waves, spawns one plan step every
 * 2001 ms, updates enemies and returns their routes to the pool. isComplete ends the mode once
 * killCount reaches killTarget, getTimes reports the next plan step, and onEnd draws the wave and
 * kill counters.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.text.TextLayer;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;

public final class AimTowerDefense extends StageMission
{
    /**
     * Ten fixed routes; all of them end at the same point, which is where the gate sprite sits.
     */
    private static SimpleVector[][] waypointRoutes = {{new SimpleVector(3676.66, -2.79999, 193.102), new SimpleVector(3595.47, -2.79998, 72.4739), new SimpleVector(2561.91, -2.79999, 201.942), new SimpleVector(1603.86, -2.79999, 261.635), new SimpleVector(1171.45, -2.79998, -57.6456), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(3019.86, -2.8, 456.016), new SimpleVector(3019.86, -2.8, 409.881), new SimpleVector(1608.63, -2.79999, 277.547), new SimpleVector(1173.37, -2.79998, -85.0116), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(3358.94, -2.8, 415.537), new SimpleVector(3366.14, -2.79999, 203.242), new SimpleVector(1602.08, -2.79999, 234.278), new SimpleVector(1176.04, -2.79997, -113.219), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(3077.74, -2.79996, -441.935), new SimpleVector(3049.66, -2.79996, -367.367), new SimpleVector(2418.9, -2.79997, -113.015), new SimpleVector(1605.39, -2.79999, 232.421), new SimpleVector(1164.09, -2.79998, -96.4232), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(2416.45, -2.79996, -462.613), new SimpleVector(2417.03, -2.79996, -343.192), new SimpleVector(1825.51, -2.79997, -123.506), new SimpleVector(1601.29, -2.79999, 256.049), new SimpleVector(1171.06, -2.79998, -91.0374), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(1976.32, -2.79996, -486.605), new SimpleVector(1941.94, -2.79998, -11.7967), new SimpleVector(1609.77, -2.79999, 251.134), new SimpleVector(1174.21, -2.79998, -66.6312), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(2128.52, -2.8, 486.452), new SimpleVector(2116.52, -2.8, 426.982), new SimpleVector(1606.35, -2.79999, 274.873), new SimpleVector(1167.35, -2.79998, -93.4298), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(3211.7, -2.79996, -461.882), new SimpleVector(2554.08, -2.79999, 225.867), new SimpleVector(1595.52, -2.79999, 247.357), new SimpleVector(1167.2, -2.79998, -98.916), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(2734.96, -2.8, 467.569), new SimpleVector(2729.17, -2.8, 402.105), new SimpleVector(1608.06, -2.79999, 250.13), new SimpleVector(1166.03, -2.79998, -84.2087), new SimpleVector(951.665, -2.8, 376.764)}, {new SimpleVector(3729.12, -2.79999, 193.208), new SimpleVector(3592.73, -2.79998, 57.1645), new SimpleVector(2471.65, -2.79997, -141.309), new SimpleVector(1601.83, -2.79999, 221.147), new SimpleVector(1168.74, -2.79998, -64.115), new SimpleVector(951.665, -2.8, 376.764)}};
    /**
     * Pool over waypointRoutes; a route leaves through pollRandomPath and comes back when its
     * enemy leaves or is killed.
     */
    public PathPool path = null;
    public ArrayList enemies = null;
    /**
     * Enemies whose body is null, gathered during the update loop and removed from enemies after
     * it.
     */
    private ArrayList deadEnemies = null;
    private int waveCount = 0;
    /**
     * Counts enemies whose update returned 10; reaching killTarget ends the mode.
     */
    private int killCount = 0;
    private int waveIndex = 0;
    /**
     * Position within the current wave's steps; the step value sits at index stepIndex + 3, after
     * the three header values.
     */
    int stepIndex = 0;
    /**
     * Overwritten in onUpdate with the target from progress.
     */
    private int killTarget = 10;
    private FloatingSprite gate = null;

    public AimTowerDefense()
    {
        enemies = new ArrayList();
        deadEnemies = new ArrayList();
    }

    /**
     * Returns the plan, or null if loadPlan throws JSONException. Each wave is a long[] whose [2]
     * is the percent chance of reusing the previous enemy's route. After the header, a step of 0
     * spawns nothing, 20000 asks the box spawner, and any other value is a monster type.
     */
    private static ArrayList loadWaves()
    {
        int mapWidth = GameHub.getInstance().progress.getLevel();
        int mapHeight = GameHub.getInstance().progress.getCurrentTier();
        ArrayList waves = null;

        try
        {
            waves = GameHub.getInstance().gameScene.aimManager.config.loadPlan(mapWidth, mapHeight);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return waves;
    }

    @Override
    public final void onUpdate()
    {
        enabled = true;
        finished = false;
        state.reset();
        waveIndex = 0;
        stepIndex = 0;
        killCount = 0;
        killTarget = GameHub.getInstance().progress.getKillTarget();
        path = new PathPool(waypointRoutes);

        items = loadWaves();
        waveCount = items.size();

        GameHub.getInstance().progress.total = 0;
        for (int wave = 0; wave < items.size(); wave++)
        {
            // 计算总敌人数(排除间隔符)
            for (int enemy = 0; enemy < ((long[]) items.get(wave)).length; enemy++)
            {
                // Empty steps and gate markers are not enemies. The header values are always counted
                // here and subtracted below.
                if (enemy < 3 || (((long[]) items.get(wave))[enemy] != 0 && ((long[]) items.get(wave))[enemy] != 20000L))
                {
                    GameHub.getInstance().progress.total++;
                }
            }
        }

        // 每波前三项是血量、速度和路径参数，不算敌人
        GameHub.getInstance().progress.total -= waveCount * 3;
        // The per-wave subtraction of 3 removes the three header values counted above.
        // For example, {100, 50, 30, 1, 1, 20000, 2} counts 6 here, leaving 3 enemies.
        GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total;

        // The gate marks the shared end point of every route.
        gate = new FloatingSprite(waypointRoutes[0][waypointRoutes[0].length - 1], "QuanFJ");
    }

    @Override
    public final void onCollide(Object3D collider, Object3D target)
    {
        // Only an enemy whose body name matches the hit object reaches checkHit.
        for (Enemy enemy : (ArrayList<Enemy>) enemies)
        {
            if (enemy.getBody() != null && enemy.getBody().getName().equals(target.getName()))
            {
                checkHit(enemy, collider, target);
            }
        }
    }

    @Override
    public final void setActive(boolean status)
    {
        float scaleFactor = status ? slowMotionFactor : 1;

        for (Enemy enemy : (ArrayList<Enemy>) enemies)
        {
            enemy.speedFactor = scaleFactor;
        }
    }

    @Override
    public final void onStart()
    {
        GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total - GameHub.getInstance().progress.kills;

        if (!isComplete())
        {
            // All waves are used up and the field is empty, so the stage advances; finished is not
            // set here, and the mode still ends only through isComplete.
            boolean checkVictoryState = enemies.size() <= 0
                    && waveIndex >= items.size()
                    && !finished;

            if (checkVictoryState)
            {
                GameHub.getInstance().progress.advanceStage();
            }

            // With exactly one enemy alive during the last wave, remaining is forced to 1 and
            // state.pending is set.
            if (enemies.size() == 1 && waveIndex + 1 == items.size())
            {
                GameHub.getInstance().progress.remaining = 1;
                Log.e("CL", "最后的机会");
                state.pending = true;
            }

            // A wave ends only when all its steps are used and no enemy is left, so waves never
            // overlap; a wave of length 7 has 4 steps and is done at stepIndex 4.
            if (enemies.size() <= 0
                    && waveIndex < items.size()
                    && stepIndex + 3 >= ((long[]) items.get(waveIndex)).length)
            {
                waveIndex++;
                stepIndex = 0;
            }

            Log.e("dfdfd", items.size() + "--" + waveIndex);
                if (waveIndex < items.size() && GameHub.getInstance().gameScene.timer.checkInterval("出怪时间间隔", 2001L))
                {
                    if (stepIndex + 3 < ((long[]) items.get(waveIndex)).length)
                    {
                        // A marker step is retried at each interval until spawnBox returns true,
                        // and only then does stepIndex move on.
                        if (((long[]) items.get(waveIndex))[stepIndex + 3] == 20000L)
                        {
                            // 跳过间隔
                            if (GameHub.getInstance().gameScene.aimManager.boxSpawner.spawnBox())
                            {
                                stepIndex++;
                            }
                        } else
                        {
                            // A step of 0 spawns nothing but still uses up one interval, acting as
                            // a delay.
                            if (((long[]) items.get(waveIndex))[stepIndex + 3] != 0)
                            {
                                float[] typeInfo = MonsterTypes.statsForType((int) ((long[]) items.get(waveIndex))[stepIndex + 3]);

                                // Health is scaled by the type's percentage using integer
                                // division, so base 100 with typeInfo[1] of 150 gives (int)
                                // 15000.0 / 100 = 150. Speed keeps its fraction: 50 * 120 / 100 =
                                // 60.0.
                                int health = (int) (((long[]) items.get(waveIndex))[0] * typeInfo[1]) / 100;
                                float velocity = ((long[]) items.get(waveIndex))[1] * typeInfo[3] / 100;

                                Enemy enemy = new Enemy((int) ((long[]) items.get(waveIndex))[stepIndex + 3]);
                                Random rand = new Random();

                                // A path is always polled first and may then be replaced by the
                                // previous enemy's path, with a chance of [2] percent. With every
                                // route out, one of the ten is shared.
                                SimpleVector[] route = path.pollRandomPath();
                                enemy.setWaypoints(route != null ? route : waypointRoutes[rand.nextInt(waypointRoutes.length)]);

                                if (rand.nextInt(100) < ((long[]) items.get(waveIndex))[2] && enemies.size() > 0)
                                {
                                    // 使用上一个敌人的路径点
                                    enemy.setWaypoints(((Enemy) enemies.get(enemies.size() - 1)).waypoints);
                                    // The polled route went unused, so it goes back to the front
                                    // of the pool.
                                    if (route != null)
                                    {
                                        path.paths.add(0, new PathEntry(path, route));
                                    }
                                }

                                enemy.setHealth(health);
                                enemy.stayTime = (long) typeInfo[2];

                                enemy.setSpeedScale(velocity);
                                enemy.attack = (int) typeInfo[4];

                                enemy.setAim(GameRenderer.camera.getPosition());
                                enemy.setState(3);
                                enemy.setAim(GameRenderer.camera.getPosition());
                                enemies.add(enemy);
                            }

                            stepIndex++;
                        }
                    }
                }

                deadEnemies.clear();

                // Enemies without a body are collected here and removed after the loop, since
                // removing them during iteration would break it.
                for (Enemy enemy : (ArrayList<Enemy>) enemies)
                {
                    if (enemy.getBody() == null)
                    {
                        deadEnemies.add(enemy);
                        continue;
                    }

                    // Result 3 moves the enemy to state 10. Result 10 counts as a kill. Results 8
                    // and 10 both return the route to the pool and remove the enemy, and any other
                    // result does nothing.
                    switch (enemy.update())
                    {
                        case 3:
                            enemy.setState(10);
                            break;
                        case 8:
                            enemy.remove();
                            if (!path.paths.contains(enemy.waypoints))
                            {
                                path.paths.add(0, new PathEntry(path, enemy.waypoints));
                            }
                            break;
                        case 10:
                        {
                            ++killCount;

                            if (!path.paths.contains(enemy.waypoints))
                            {
                                path.paths.add(0, new PathEntry(path, enemy.waypoints));
                            }
                            enemy.remove();
                        }
                        break;
                    }
                }

                for (Enemy enemy : (ArrayList<Enemy>) deadEnemies)
                {
                    enemies.remove(enemy);
                }

                gate.spin();
        }
    }

    @Override
    public final void onEnd()
    {
        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "HadFled", 18, 72, 0, 0, 255);
        // Clamped so the display never passes the total: with 5 waves, waveIndex 4 or 5 both show
        // 5/5.
        int effectiveWaveIndex = waveIndex;

        if (waveIndex + 1 >= waveCount)
        {
            effectiveWaveIndex = waveCount - 1;
        }

        TextLayer.drawText((effectiveWaveIndex + 1) + "/" + waveCount, 125, 75, 18, 8);
        TextLayer.drawText(killCount + "/" + killTarget, 125, 100, 18, 8);

        drawMissionTips();
    }

    @Override
    public final ArrayList getItems()
    {
        return enemies;
    }

    @Override
    public final void reset()
    {
        // Only finished and killCount are cleared; the wave and step positions stay where they
        // were.
        finished = false;
        killCount = 0;
    }

    @Override
    public final int getProgress()
    {
        return enemies.size();
    }

    @Override
    public final long[] getTimes()
    {
        // Returns the next step value, which may be the 20000 marker, together with the elapsed
        // time minus 1000; returns null when no wave remains, the wave's steps are used up or the
        // next step is 0.
        long[] times = new long[2];

        if (waveIndex < items.size()
                && stepIndex + 3 < ((long[]) items.get(waveIndex)).length
                && ((long[]) items.get(waveIndex))[stepIndex + 3] != 0)
        {
            times[0] = ((long[]) items.get(waveIndex))[stepIndex + 3];
            times[1] = GameHub.getInstance().gameScene.timer.getElapsedTime() - 1000;
        } else
        {
            times = null;
        }

        return times;
    }

    @Override
    public final void onPause()
    {
        for (Enemy enemy : (ArrayList<Enemy>) enemies)
        {
            // Deals 9999 damage to every enemy in the list.
            enemy.applyDamage(9999);
        }
    }

    @Override
    public final String toString()
    {
        return "AimTowerDefense";
    }

    @Override
    public final boolean isComplete()
    {
        // Reaching killTarget sends 104 and sets finished, so later calls stop the round timer
        // instead of sending the message again.
        if (finished)
        {
            GameHub.getInstance().gameScene.roundTimer.stopped = true;
            return true;
        } else if (killCount >= killTarget)
        {
            GameHub.sendMessage(104);
            finished = true;
            return true;
        }

        return false;
    }
}
