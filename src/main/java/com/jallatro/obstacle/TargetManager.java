/*
 * Keeps the list of live targets that both collision listeners search by mesh name, plus a pause
 * flag that those listeners and Target.takeDamage read to decide whether kills are scored.
 * setPaused passes the flag on to the game scene and the round timer and copies it into visible;
 * setInternalPaused changes only the flag. shrinkAll and growAll forward to every target in the
 * list.
 */
package com.jallatro.obstacle;

import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;

import java.util.ArrayList;

public final class TargetManager
{
    /**
     * Live targets, read by index from ScoreCollisionListener and HitListener. getTargets returns
     * this same list, not a copy.
     */
    ArrayList targets;
    World world;
    boolean enabled;
    public int difficulty;
    private boolean paused;
    ArrayList queue;
    ArrayList deadTargets;
    private int bonusA;
    private int bonusB;
    private int bonusC;
    private int bonusD;
    public LookupTable lookup;
    /**
     * One instance of each listener is built here. Neither keeps any fields, so a single instance
     * can be attached to every target.
     */
    private final ScoreCollisionListener scoreListener;
    private final HitListener hitListener;
    int hitCount;
    int missCount;
    int comboCount;
    int maxCombo;
    int streak;
    int levelCount;
    int rewardCount;
    int penaltyCount;
    int spawnCount;
    final int modeSingle = 1;
    final int modeTimed = 2;
    final int modeVersus = 3;
    int frameCount;
    int timer;
    int spawnTimer;
    boolean active;
    public int lives;
    PlayerState player;
    public boolean visible;
    public int eventType;
    public ArrayList spawnList;
    public int totalKills;
    public int totalHits;
    public int totalMisses;
    public ArrayList extraList;
    public int extraCount;
    private int pendingA;
    private int pendingB;
    private int pendingC;
    private int pendingD;
    
    public TargetManager(final World world) {
        this.targets = null;
        this.world = null;
        this.enabled = true;
        this.difficulty = 1;
        this.paused = false;
        this.queue = null;
        this.deadTargets = null;
        this.bonusA = 0;
        this.bonusB = 0;
        this.bonusC = 0;
        this.bonusD = 0;
        this.lookup = null;
        this.hitCount = 0;
        this.missCount = 0;
        this.comboCount = 0;
        this.maxCombo = 0;
        this.streak = 0;
        this.levelCount = 0;
        this.rewardCount = 0;
        this.penaltyCount = 0;
        this.spawnCount = 0;
        this.frameCount = 0;
        this.timer = 0;
        this.spawnTimer = 0;
        this.active = true;
        this.lives = 0;
        // Captures the hub's progress object at construction time; replacing GameHub's progress
        // later does not update this reference.
        this.player = GameHub.getInstance().progress;
        this.visible = false;
        this.spawnList = null;
        this.totalKills = 0;
        this.totalHits = 0;
        this.totalMisses = 0;
        this.extraList = null;
        this.extraCount = 0;
        this.pendingA = 0;
        this.pendingB = 0;
        this.pendingC = 0;
        this.pendingD = 0;
        this.scoreListener = new ScoreCollisionListener();
        this.hitListener = new HitListener();
        this.targets = new ArrayList();
        this.deadTargets = new ArrayList();
        this.queue = new ArrayList();
        this.spawnList = new ArrayList();
        this.lookup = new LookupTable();
        this.world = world;
    }
    
    public final ArrayList getTargets() {
        return this.targets;
    }
    
    /**
     * The argument is the paused value, despite its name. true tells the scene first, then sets
     * the flag, stops the round timer and sets visible.
     */
    public final void setPaused(final boolean running) {
        GameHub.getInstance().gameScene.setPaused(running);
        this.paused = running;
        // The round timer can be null; in that case only the scene and the two flags change.
        if (GameHub.getInstance().gameScene.roundTimer != null) {
            GameHub.getInstance().gameScene.roundTimer.stopped = running;
        }
        this.visible = running;
    }
    
    /**
     * Divides every target's scale factors by 3. growAll multiplies them back, so pairing the two
     * restores the sizes, up to float rounding.
     */
    public final void shrinkAll() {
        for (int i = 0; i < this.targets.size(); ++i) {
            ((Target)this.targets.get(i)).shrink();
        }
    }
    
    /**
     * Changes only the flag, leaving the scene, the round timer and visible untouched.
     */
    public final void setInternalPaused(final boolean paused) {
        this.paused = paused;
    }
    
    public final void growAll() {
        for (int i = 0; i < this.targets.size(); ++i) {
            ((Target)this.targets.get(i)).grow();
        }
    }
    
    /**
     * isPaused and isInternalPaused read the same field, so both reflect whichever setter ran
     * last.
     */
    public final boolean isPaused() {
        return this.paused;
    }
    
    public final boolean isInternalPaused() {
        return this.paused;
    }
}
