/*
 * Plays a chain of explosion sprites along the current level's route. resetForLevel loads the
 * route points and clears old sprites, and startPlayback locks input and arms the timer.
 * updateSprites, called once per frame, spawns a sprite at the next point on each tick and ages
 * every live sprite. When the route runs out, it ends playback and calls the current aim's
 * onPause. loadTemplate must run before the first spawn, because each BoomSprite is built from
 * boomTemplate.
 */
package com.jallatro.effect;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.PauseDialog;

import java.util.ArrayList;

public final class BoomEffectManager {
    ArrayList activeSprites = null;
    World world = null;
    ArrayList routeVectors = null;
    Object3D boomTemplate = null;
    boolean playing = false;
    int pointIndex = 0;
    int frameCounter = 0;
    int routeLength = 0;

    public BoomEffectManager(World world) {
        this.activeSprites = new ArrayList();
        this.routeVectors = new ArrayList();
        this.world = world;
    }

    /**
     * Only the first call loads anything, so later calls keep the first texture and template.
     */
    public final void loadTemplate() {
        if(this.boomTemplate == null) {
            Texture texture = new Texture(AssetLoader.openAsset("Effect3D/baozha.png"));
            TextureManager.getInstance().addTexture("texBoom", texture);
            this.boomTemplate = Loader.loadSerializedObject(AssetLoader.openAsset("Effect3D/baozha.ser"));
            this.boomTemplate.setTexture("texBoom");
        }

    }

    public final void resetForLevel() {
        // Levels count from 1, so level 1 reads routePoints[0], and the level must lie within
        // routePoints.
        int levelIndex = GameHub.getInstance().progress.getLevel() - 1;
        if(!this.routeVectors.isEmpty()) {
            this.routeVectors.clear();
        }

        this.routeLength = RoutePoints.routePoints[levelIndex].length;

        int index;
        for(index = 0; index < this.routeLength; ++index) {
            SimpleVector point = new SimpleVector(RoutePoints.routePoints[levelIndex][index]);
            this.routeVectors.add(point);
        }

        this.playing = false;
        this.pointIndex = 0;
        if(!this.activeSprites.isEmpty()) {
            // Stepping index back after each removal holds it at 0, so the loop drains the list
            // and takes each sprite out of the world first.
            for(index = 0; index < this.activeSprites.size(); ++index) {
                ((BoomSprite)this.activeSprites.get(index)).removeFromWorld(this.world);
                this.activeSprites.remove(index--);
            }

            this.activeSprites.clear();
        }

    }

    public final void startPlayback() {
        GameHub.getInstance().progress.inputLocked = true;
        this.playing = true;
        this.pointIndex = 0;
        // Starting at 12 makes the first explosion appear on the third update (13, 14, 15) rather
        // than after a full 15 frames.
        this.frameCounter = 12;
    }

    public final void updateSprites() {
        int index = 0;
        if(this.playing) {
            ++this.frameCounter;
            // one explosion along the route every 15 frames
            if(this.frameCounter % 15 == 0) {
                if(this.pointIndex < this.routeVectors.size()) {
                    Object3D template = this.boomTemplate;
                    SimpleVector point = (SimpleVector)this.routeVectors.get(this.pointIndex);
                    BoomSprite sprite = new BoomSprite(template);
                    sprite.setup(this.world);
                    sprite.translate(point);
                    this.activeSprites.add(sprite);
                    MusicPlayer.playEffect(68);
                } else {
                    // This is reached on the tick after the last point's sprite, so a 4-point
                    // route ends on the fifth tick, and sprites already spawned keep animating
                    // below.
                    this.playing = false;
                    this.pointIndex = 0;
                    // Controls stay locked while the pause dialog is showing or the effects are
                    // paused. Finishing ends the mission's enemies through onPause.
                    if(!PauseDialog.getInstance().isRunning() && !GameHub.getInstance().effects.isPaused()) {
                        GameHub.getInstance().progress.inputLocked = false;
                    }

                    GameHub.getInstance().gameScene.aimManager.currentAim.onPause();
                }

                // This also runs after the end branch and leaves pointIndex at 1, and
                // startPlayback sets it back to 0.
                ++this.pointIndex;
            }
        }

        // Sprites advance on every call, whether or not playback is on, and index-- after a
        // removal keeps the next sprite from being skipped.
        for(; index < this.activeSprites.size(); ++index) {
            BoomSprite sprite = (BoomSprite)this.activeSprites.get(index);
            sprite.update();
            if(!sprite.getVisibility()) {
                sprite.removeFromWorld(this.world);
                this.activeSprites.remove(index--);
            }
        }

    }

    /**
     * Only live sprites are checked, not playing, so this is also true during playback before the
     * first spawn.
     */
    public final boolean isIdle() {
        return this.activeSprites.isEmpty();
    }
}
