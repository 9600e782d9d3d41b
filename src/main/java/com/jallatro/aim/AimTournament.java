/*
 * Runs an endless wave-and-crate mode across four monster spawners. onUpdate builds the spawners,
 * the crate path pool and the wave table. onStart is the per-tick step: it prunes crates, drives
 * the phase machine held in phase3 and updates every spawner. onEnd draws the score and banners,
 * and it is the only place countdown falls, so phases 2 and 5 move on only while onEnd keeps being
 * called. getItems lists the living enemies that phases 0, 1 and 4 test for a cleared field, and
 * onStart sets finished the first time isComplete returns true.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.obstacle.FallingBox;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.text.TextLayer;

import java.util.ArrayList;
import java.util.Random;

public final class AimTournament extends StageMission
{
    public MonsterSpawnerC m_C = null;
    public MonsterSpawnerA m_A = null;
    public MonsterSpawnerB m_B = null;
    public MonsterSpawner m_battlefield = null;

    /**
     * FallingBox instances currently dropping; phase 3 keeps at most 8 of them, and phases 1 and 4
     * wait for the list to empty.
     */
    public ArrayList crates = null;
    /**
     * Paths for crates, kept apart from the spawners' pools; a path leaves through pollRandomPath
     * and is put back at the front once a crate's mesh is gone.
     */
    public PathPool routePath = null;
    /**
     * Current phase of the state machine in onStart, from 0 to 5.
     */
    public int phase3 = 0;
    /**
     * Banner timer: set to 150 on entering phase 2 or 5 and lowered by 3 on each onEnd call, so it
     * takes about 50 draws to run out.
     */
    int countdown = 0;
    /**
     * Wave numbers after which the game pauses for a cleared field and a banner; they are compared
     * with waveIndex after it has been incremented.
     */
    public static int[] milestones = {3, 6, 9, 12, 16, 20, 24, 28, 32};
    /**
     * Every entry here is also in milestones; these waves lead to a crate drop instead of a plain
     * pause.
     */
    public static int[] bossWaves = {9, 16, 24, 28, 32};
    public int waveIndex = 0;
    /**
     * How many enemies each wave queues, indexed by waveIndex; 32 waves, rising from 1 to 8.
     */
    private static int[] spawnSequence = {1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8};
    /**
     * Copy of spawnSequence made in onUpdate; phase 0 reads from it.
     */
    private ArrayList waveCounts = null;

    public AimTournament()
    {
        pendingSpawns = new ArrayList();
        crates = new ArrayList();
        waveCounts = new ArrayList();
    }

    @Override
    public final void onUpdate()
    {
        finished = false;
        mapWidth = GameHub.getInstance().progress.getLevel();
        mapHeight = GameHub.getInstance().progress.getCurrentTier();

        m_C = new MonsterSpawnerC();
        m_C.route = new PathPool(GameHub.getInstance().assets.getPointArraysA());
        m_C.monsters.clear();

        m_A = new MonsterSpawnerA();
        m_A.route = new PathPool(GameHub.getInstance().assets.getPointArraysB());
        m_A.monsters.clear();

        m_B = new MonsterSpawnerB();
        m_B.monsters.clear();
        m_B.route = new PathPool(GameHub.getInstance().assets.getPointArraysC());

        m_battlefield = new MonsterSpawner();
        // The battlefield spawner has no point arrays of its own and shares m_C's PathPool object.
        m_battlefield.route = m_C.route;

        enabled = true;
        crates.clear();
        // A separate PathPool object over the same point arrays as m_C, so crate drops take from
        // their own pool.
        routePath = new PathPool(GameHub.getInstance().assets.getPointArraysA());
        countdown = 0;
        phase3 = 0;
        waveIndex = 0;
        waveCounts.clear();

        for (int i = 0; i < spawnSequence.length; i++)
        {
            waveCounts.add(spawnSequence[i]);
        }

        GameHub.getInstance().progress.supplyCount = 9999;
    }
    /**
     * Scales health by wave. It is called after waveIndex has been incremented, so first-wave
     * enemies get 20 + 1*5 = 25, wave 9 gets 65, and the 260 cap applies from waveIndex 48. Every
     * spawned enemy deals 1 damage.
     */
    private void launchEnemy(Enemy e)
    {
        e.setHealth(Math.min(20 + waveIndex * 5, 260));
        e.attack = 1;
    }

    @Override
    public final void onCollide(Object3D collider, Object3D target)
    {
        // Every enemy in all four spawners goes to checkHit with both objects, so checkHit does
        // its own matching; walkers, by contrast, are matched here by model name.
        for (Enemy e : (ArrayList<Enemy>) m_C.monsters)
        {
            checkHit(e, collider, target);
        }

        for (Enemy e : (ArrayList<Enemy>) m_A.monsters)
        {
            checkHit(e, collider, target);
        }

        for (Enemy e : (ArrayList<Enemy>) m_B.monsters)
        {
            checkHit(e, collider, target);
        }

        for (Enemy e : (ArrayList<Enemy>) m_battlefield.monsters)
        {
            checkHit(e, collider, target);
        }

        for (Walker w : (ArrayList<Walker>) m_battlefield.movers)
        {
            if (w.getModel() != null && w.getModel().getName().equals(target.getName()))
            {
                w.takeDamage(GameHub.getInstance().progress.getDamage(true));
            }

            GameHub.getInstance().config.overlay.trigger(4, 
                    collider.getTransformedCenter());
        }
    }

    @Override
    public final void setActive(boolean status)
    {
        // Active state uses slowMotionFactor as the speed factor; inactive resets it to 1.
        float scaleFactor = status ? slowMotionFactor : 1;

        for (Enemy e : (ArrayList<Enemy>) m_C.monsters)
        {
            e.speedFactor = scaleFactor;
        }

        for (Enemy e : (ArrayList<Enemy>) m_A.monsters)
        {
            e.speedFactor = scaleFactor;
        }

        for (Enemy e : (ArrayList<Enemy>) m_B.monsters)
        {
            e.speedFactor = scaleFactor;
        }

        for (Enemy e : (ArrayList<Enemy>) m_battlefield.monsters)
        {
            e.speedFactor = scaleFactor;
        }

        // Walkers take the factor as animation speed rather than as speedFactor.
        for (Walker w : (ArrayList<Walker>) m_battlefield.movers)
        {
            w.setAnimSpeed(scaleFactor);
        }
    }

    @Override
    public final void onStart()
    {
        // Once isComplete reports an end, finished is set, so later calls take its first branch,
        // stop the round timer and send no further message.
        if (isComplete())
        {
            finished = true;
        } else
        {
            GameHub.getInstance().progress.supplyCount = 2;
            GameHub.getInstance().progress.remainingEnemies = 2;
            // Crates are gathered here and removed after the loop, because removing from crates
            // while iterating over it would throw ConcurrentModificationException.
            ArrayList toRemove = new ArrayList();

            for (FallingBox crate : (ArrayList<FallingBox>) crates)
            {
                if (crate.boxMesh == null)
                {
                    // 箱子消失后把它的路径放回路径池
                    if (!routePath.paths.contains(crate.positions))
                    {
                        routePath.paths.add(0, new PathEntry(routePath, crate.positions));
                    }
                    toRemove.add(crate);
                } else
                {
                    // A tick result of 1 starts the fade-out; any other result leaves the crate as
                    // it is.
                    switch (crate.tick())
                    {
                        case 1:
                            crate.beginFadeOut();
                            break;
                    }
                }
            }

            for (FallingBox crate : (ArrayList<FallingBox>) toRemove)
            {
                crates.remove(crate);
            }

            // Phase 0 spawns waves. Phases 1 and 4 wait for a cleared field, then 2 and 5 wait out
            // the banner countdown; 2 returns to 0 and 5 moves to 3. Phase 3 drops crates.
            switch (phase3)
            {
                case 0:
                    // A new wave is queued only when no living enemy and no queued spawn remain.
                    if (getItems().size() <= 0 && pendingSpawns.size() <= 0)
                    {
                        // Past the end of the 32-wave table, waveIndex falls back to 28
                        // (milestones[7]), so waves 29 to 32 repeat: waveIndex 32 is reset to 28,
                        // queues waveCounts[28] = 8 spawns and becomes 29.
                        waveIndex =
                                waveIndex >= waveCounts.size()
                                ? milestones[milestones.length - 2] : waveIndex;

                        for (int i = 0; i < ((Integer) waveCounts.get(waveIndex)).intValue(); i++)
                        {
                            // Only the number of tokens matters; the stored value is never read,
                            // because the type is chosen at random when the enemy spawns.
                            pendingSpawns.add(10000L);
                        }

                        waveIndex++;
                    }

                    if (pendingSpawns.size() > 0)
                    {
                        if (GameHub.getInstance().gameScene.timer.checkInterval("争霸赛出怪", 500L))
                        {
                            // The type is uniform over 10000 to 10007; five of the eight values
                            // route to m_C, so m_C receives 5/8 of all spawns.
                            int type = new Random().nextInt(8) + 10000;
                            MonsterAttribute m = GameHub.getInstance().gameScene.aimManager.config.getAttribute(90, 1, MonsterTypes.nameForType(type));

                            switch (type)
                            {
                                case 10000:
                                    // A token is consumed and the enemy scaled only when spawn
                                    // succeeds; on failure the same token is tried again at the
                                    // next 500 ms interval with a new random type.
                                    if (m_C.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_C.monsters.get(m_C.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10001:
                                    if (m_A.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_A.monsters.get(m_A.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10002:
                                    if (m_B.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_B.monsters.get(m_B.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10003:
                                    if (m_battlefield.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_battlefield.monsters.get(
                                                m_battlefield.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10004:
                                    if (m_C.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_C.monsters.get(m_C.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10005:
                                    if (m_C.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_C.monsters.get(m_C.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10006:
                                    if (m_C.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_C.monsters.get(m_C.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                case 10007:
                                    if (m_C.spawn(m))
                                    {
                                        launchEnemy((Enemy) m_C.monsters.get(m_C.monsters.size() - 1));
                                        pendingSpawns.remove(0);
                                    }
                                    break;
                                default:

                                    Log.e("CL","调用了错误的Ai类型，一般是json文件出错了");
                                    break;
                            }
                        }
                    } else
                    {
                        // Runs once all of a wave's spawns are out. Boss waves are checked first
                        // because each is also a milestone and would otherwise take the plain
                        // pause. For example, waveIndex 9 goes to phase 4, 6 goes to phase 1, and
                        // 5 stays in phase 0.
                        for (int i : bossWaves)
                        {
                            if (i == waveIndex)
                            {
                                phase3 = 4;
                                return;
                            }
                        }

                        for (int i : milestones)
                        {
                            if (i == waveIndex)
                            {
                                phase3 = 1;
                                return;
                            }
                        }
                    }
                    break;
                case 1:
                    // Also waits until every crate is gone, which matters when arriving here after
                    // a crate cycle in phase 3.
                    if (getItems().size() <= 0 && pendingSpawns.size() <= 0 && crates.size() <= 0)
                    {
                        countdown = 150;
                        phase3 = 2;
                    }
                    break;
                case 2:
                    if (countdown <= 0)
                    {
                        phase3 = 0;
                    }
                    break;
                case 3:
                    boolean cycleDone = false;
                    // Dropping pauses while 8 crates are down.
                    if (crates.size() < 8)
                    {
                        if (GameHub.getInstance().gameScene.timer.checkInterval("箱子掉落间隔", 1000L))
                        {
                            // Returns null when the pool has no path left, and then no crate drops
                            // in this interval.
                            SimpleVector[] path = routePath.pollRandomPath();

                            if (path != null)
                            {
                                Random rand = new Random();
                                // A weighted draw without replacement over a cycle of 20 crates.
                                // The weights start at 1, 2 and 17, and each pick lowers its own
                                // type's weight by one, so a full cycle drops exactly one type 0,
                                // two type 1 and seventeen type 2. At the start, nextInt(20) maps
                                // 0 to type 0, 1–2 to type 1 and 3–19 to type 2.
                                int boxType = rand.nextInt(1 - crateTypeOne + 2 - crateTypeTwo + 17 - crateTypeThree);
                                int p = -1;

                                if (boxType < 1 - crateTypeOne)
                                {
                                    p = 0;
                                    crateTypeOne++;
                                } else if (boxType < 1 - crateTypeOne + 2 - crateTypeTwo)
                                {
                                    p = 1;
                                    crateTypeTwo++;
                                } else
                                {
                                    p = 2;
                                    crateTypeThree++;
                                }

                                FallingBox crate = new FallingBox(path, p);
                                crates.add(crate);
                                crateTotal++;
                            }
                        }

                        // Checked right after each drop, so the counters reset at the 20th crate,
                        // before the weights could sum to zero and make nextInt(0) throw.
                        if (crateTotal >= 20)
                        {
                            crateTotal = 0;
                            crateTypeOne = 0;
                            crateTypeTwo = 0;
                            crateTypeThree = 0;
                            cycleDone = true;
                        }
                    }

                    if (cycleDone)
                    {
                        // After a crate cycle the game goes to phase 1, waits for a clear field
                        // and then resumes waves.
                        phase3 = 1;
                    }
                    break;
                case 4:
                    if (getItems().size() <= 0 && pendingSpawns.size() <= 0 && crates.size() <= 0)
                    {
                        countdown = 150;
                        phase3 = 5;
                    }
                    break;
                case 5:
                    if (countdown <= 0)
                    {
                        phase3 = 3;
                    }
                    break;
            }

            // The spawners advance on every tick, whatever the phase.
            m_C.update();
            m_A.update();
            m_B.update();
            m_battlefield.update();
        }
    }

    @Override
    public final void onEnd()
    {
        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "MatchScoreCur", 8, 77, 0, 0, 255);
        TextLayer.drawText(String.valueOf(GameHub.getInstance().progress.getScore()), 113, 77, 25, 8);

        // This is the only place countdown falls, and phases 2 and 5 leave only when it reaches
        // zero; from 150 it takes 50 calls.
        if (countdown > 0)
        {
            if (phase3 == 5)
            {
                TextLayer.drawText("物资空降，在落地前打掉可以获得!", 200, 100, 30, 5);
            } else if (phase3 == 2)
            {
                TextLayer.drawText("更多敌军即将到达!", 253, 100, 40, 5);
            }

            countdown -= 3;
            // Once it reaches zero or below, it is pinned at -3, which keeps the banners off until
            // phase 1 or 4 sets it again.
            countdown = countdown <= 0 ? -3 : countdown;
        }

        super.drawMissionTips();
    }

    @Override
    public final ArrayList getItems()
    {
        // Builds a fresh list of enemies with health above zero, leaving out dead ones still held
        // by the spawners; getProgress, by contrast, counts them all.
        ArrayList l = new ArrayList();

        for (Enemy e : (ArrayList<Enemy>) m_C.monsters)
        {
            if (e.getHealth() > 0)
            {
                l.add(e);
            }
        }

        for (Enemy e : (ArrayList<Enemy>) m_A.monsters)
        {
            if (e.getHealth() > 0)
            {
                l.add(e);
            }
        }

        for (Enemy e : (ArrayList<Enemy>) m_B.monsters)
        {
            if (e.getHealth() > 0)
            {
                l.add(e);
            }
        }

        for (Enemy e : (ArrayList<Enemy>) m_battlefield.monsters)
        {
            if (e.getHealth() > 0)
            {
                l.add(e);
            }
        }

        return l;
    }

    @Override
    public final boolean isComplete()
    {
        // Every end branch returns true; the message branches run only until onStart sets
        // finished.
        if (finished)
        {
            GameHub.getInstance().gameScene.roundTimer.stopped = true;
            return true;
        } else if (started)
        {
            GameHub.sendMessage(102);
            return true;
        } else if (GameHub.getInstance().progress.health <= 0)
        {
            GameHub.sendMessage(100);
            return true;
        }

        return false;
    }

    @Override
    public final void reset()
    {
        finished = false;
        started = false;
        // Restores full health and adds 30 rounds on top of the current ammo, as AimEndless does.
        GameHub.getInstance().progress.health = 100;
        GameHub.getInstance().progress.buy(1, 0, 30);
        GameHub.getInstance().gameScene.aimController.reset();
    }

    @Override
    public final int getProgress()
    {
        // Counts every monster in the four lists, dead or alive.
        return m_C.monsters.size() + m_A.monsters.size() + m_battlefield.monsters.size() + m_B.monsters.size();
    }

    @Override
    public final long[] getTimes()
    {
        return null;
    }

    @Override
    public final void onPause()
    {
        // Deals 9999 damage to every enemy in the four spawners, well above any health launchEnemy
        // can assign.
        for (Enemy e : (ArrayList<Enemy>) m_C.monsters)
        {
            e.applyDamage(9999);
        }

        for (Enemy e : (ArrayList<Enemy>) m_A.monsters)
        {
            e.applyDamage(9999);
        }

        for (Enemy e : (ArrayList<Enemy>) m_B.monsters)
        {
            e.applyDamage(9999);
        }

        for (Enemy e : (ArrayList<Enemy>) m_battlefield.monsters)
        {
            e.applyDamage(9999);
        }
    }

    @Override
    public final String toString()
    {
        return "AimTournament";
    }

    
    /**
     * Queue of spawn tokens for the current wave; phase 0 fills it and removes one token per
     * successful spawn.
     */
    public ArrayList pendingSpawns = null;
    private int mapWidth = 0;
    private int mapHeight = 0;
    public long lastTime = 0L;
    public int spareCount = 0;
    public int spareLimit = 0;
    /**
     * Crates dropped in the current cycle of 20; phase 3 resets it together with the three type
     * counters.
     */
    private int crateTotal = 0;
    /**
     * How many crates of each type have dropped this cycle; each drop lowers that type's weight in
     * the draw.
     */
    private int crateTypeOne = 0;
    private int crateTypeTwo = 0;
    private int crateTypeThree = 0;
    
}
