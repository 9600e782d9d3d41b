/*
 * Models one target on the range. The constructor picks a random base position from the row of
 * paths that matches its path index, then builds a hidden collidable model with a
 * TargetCollisionListener. The stage reads position, offset, range and speed to swing the target,
 * and startFall switches it into the fall handled by the stage. computeScore turns a hit point
 * into a ring score from 4 to 10.
 */
package com.jallatro.daba;

import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

import java.util.Random;

public final class BaZiTarget {
    /**
     * One row per path index (0 to 3), each with five candidate base positions; pickPosition draws
     * one of them at random.
     */
    private SimpleVector[][] paths =
    {           
            // 这是第一个等级的景的路径
            {
            new SimpleVector(410.934, -10.019, -156.91),
                    new SimpleVector(410.934, -10.019, -556.266),
                    new SimpleVector(398.692, -10.019, 200.757),
                    new SimpleVector(410.934, -10.019, 150.266),
                    new SimpleVector(398.692, -10.019, -300.757) },
            // 这个是第二个等级的靶景
            {
            new SimpleVector(264, -10.019, -156.91),
                    new SimpleVector(263, -10.019, -556.266),
                    new SimpleVector(262, -25.019, 200.757),
                    new SimpleVector(261, -10.019, 150.266),
                    new SimpleVector(260, -10.019, -300.757) },
            // 这是第三个等级的景
            {
            new SimpleVector(79.9265, -20.93678, -150),
                    new SimpleVector(80.1869, -55.0255, 220.672),
                    new SimpleVector(125.926, -23.1341, -398.617),
                    new SimpleVector(119.808, -30.1619, -236.787),
                    new SimpleVector(147.828, -40.0934, 70.2386) },

            // 这是第四个等级的靶景
            {
            new SimpleVector(-42.6786, -40.1937, -150),
                    new SimpleVector(-87.1637, -30.5025, -377.904),
                    new SimpleVector(-170.685, -40.6485, -16.0301),
                    new SimpleVector(-101.298, -46.3391, 240.056),
                    new SimpleVector(-48.7978, -30.1087, -414.807) } };
    /**
     * Ring score set by TargetCollisionListener; 0 means not hit, which advancePhase treats as a
     * miss.
     */
    public float score = 0;

    public float bonus = 0;

    /**
     * Base point; the stage adds the sideways offset to it on each move.
     */
    SimpleVector position = null;

    Object3D model = null;

    /**
     * Largest absolute offset before the swing reverses.
     */
    float range = 0;

    float offset = 0;

    /**
     * Change of offset per stage call; the stage flips its sign at plus or minus range.
     */
    float speed = 2.00f;

    /**
     * Selects both the row in paths and the phase at which this target is active; the constructor
     * sets it before pickPosition runs.
     */
    public int pathIndex = -1;

    boolean moving = true;

    public boolean falling = false;

    /**
     * Radians rotated per stage call while falling; set by startFall.
     */
    float fallSpeed = 0;

    float fallAngle = 0;

    final AimBaChangStage stage;

    BaZiTarget(AimBaChangStage _stage, float _range, float _speed,
                       int _pathIdx) {
        this.stage = _stage;
        this.pathIndex = _pathIdx;
        this.speed = _speed;
        this.range = _range;
        // pickPosition must run before the translate below, because it supplies the position.
        pickPosition();
        this.model = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("bazi"));
        this.model.setTexture("bazi");
        this.model.clearTranslation();
        this.model.translate(position);
        this.model.setAdditionalColor(new RGBColor(255, 255, 255));
        // Lets other objects, here the bullets, detect collisions against this model, which
        // reports them to the listener.
        this.model.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
        this.model.setCollisionOptimization(true);
        this.model.addCollisionListener(new TargetCollisionListener(
                this.stage));
        // Hidden until the stage shows it for its phase.
        this.model.setVisibility(false);
        GameRenderer.world.addObject(this.model);
    }

    final void pickPosition() {
        Random r = new Random();
        int index = r.nextInt(paths[pathIndex].length);
        // A copy is stored, so later changes to position cannot alter the shared path table.
        this.position = new SimpleVector(paths[pathIndex][index]);
    }

    // 按命中点与靶心的距离计算环数
    public float computeScore(SimpleVector _hit) {
        SimpleVector bai=new SimpleVector();
        // The target center is the midpoint of vertex 2 of polygons 44 and 45 in world space.
        bai=this.model.getPolygonManager().getTransformedVertex(44, 2);
        SimpleVector baina=this.model.getPolygonManager().getTransformedVertex(45, 2);
        SimpleVector haibai=new SimpleVector((bai.x+baina.x)/2f,(bai.y+baina.y)/2f,(bai.z+baina.z)/2f);
        SimpleVector cameraZ = new SimpleVector(1,0,0);
        SimpleVector faceDir = new SimpleVector(0,0,0);
        float angle = cameraZ.calcAngle(GameRenderer.camera.getDirection());
        float ax = GameRenderer.camera.getPosition().x;
        float ay = haibai.x;
        float dd = (float)Math.tan(angle);
        
        // Only the y and z differences count; x is ignored.
        float dis = (float) Math.hypot(Math.abs(_hit.z - haibai.z), Math
                .abs(_hit.y - haibai.y));
        // Each 1.55 units from the center costs one ring, clamped to 4..10. For example, distance
        // 3.1 gives 9, distance 0 gives 11 clamped to 10, and distance 12 gives about 3.3 raised
        // to 4.
        float score = 11 - dis / 1.55f;
        if (score < 4)
            score = 4;
        else if (score > 10) {
            score = 10;
        }
        Random _r = new Random();
        // The last target is harder: the score is capped at 9, and a score of 6 or more loses 1 or
        // 2 at random. So 10 becomes 7 or 8, and 6.5 becomes 5.5 or 4.5.
        if(this.pathIndex==3){
            
            if(score>=10) score=9;
            if(score>=6)
            score-=_r.nextInt(2)+1;
        }
        return score;
    }

    public Object3D getModel() {
        return this.model;
    }

    /**
     * Stops the swing and starts the fall that the stage's per-call update carries out.
     */
    public void startFall() {
        this.fallSpeed = 0.05f;
        this.fallAngle = 0f;
        this.moving = false;
        this.falling = true;
    }
}
