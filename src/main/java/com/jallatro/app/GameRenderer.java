/*
 * Renders each frame of the jPCT scene on a GLSurfaceView and performs one-time game startup when
 * the GL surface first appears. The constructor sets jPCT's global Config and creates the font
 * loader, sound pool and texture cache. onSurfaceCreated wires the world, camera and GameHub
 * subsystems, and onSurfaceChanged rebuilds the frame buffer and screen scale. onDrawFrame runs
 * game logic, drawing and FPS counting. Most state is static and shared with GameConfig,
 * MainActivity and GameHub, and GameHub.initModules must run before the surface is created.
 */
package com.jallatro.app;

import android.content.Context;
import android.content.res.Resources;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;

import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.core.GameScene;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.text.TextLayer;
import com.jallatro.text.TextMetrics;
import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.util.RankingManager;

import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer implements GLSurfaceView.Renderer {
    public static Context appContext;
    public static World world;
    public static EGLConfig eglConfig;
    public static boolean initialized = false;
    public static boolean surfaceReady = false;
    public Resources resources;
    public static FrameBuffer frameBuffer = null;
    public static TextureLoader fontLoader = null;
    public static int fps = 0;
    public static SoundPool soundPool;
    public Light light = null;
    public boolean lightEnabled = false;
    public boolean shadowsEnabled = false;
    /**
     * Raw map, created fresh by each constructor call.
     */
    public static ConcurrentHashMap textureCache;
    private RGBColor clearColor = new RGBColor();
    public static boolean debugMode = false;
    public static int frameLimit = 10;
    public static float lightIntensity = 0.0F;
    public static float lightX = 0.0F;
    public static boolean depthTest = true;
    public static GL10 gl = null;
    public static Camera camera = null;
    /**
     * onDrawFrame clears this before submitting points, so each time it is set true leads to one
     * submission.
     */
    public static boolean needsReload = false;

    private GameConfig screen = null;
    private SceneManager scene = null;
    private PlayerState hud = null;

    public GameRenderer(Context context) {
        appContext = context;
        this.resources = appContext.getResources();
        // Config fields are static across jPCT, so these limits apply to every world and frame
        // buffer created afterwards.
        Config.maxPolysVisible = 1500;
        Config.farPlane = 5000.0F;
        Config.nearPlane = 0.1F;
        Config.glUseIgnorantBlits = true;
        Config.useVBO = true;
        fontLoader = new TextureLoader(appContext);
        // Allows up to 250 simultaneous streams on stream type 3, which is Android's music stream,
        // with a quality argument of 100.
        soundPool = new SoundPool(250, 3, 100);
        textureCache = new ConcurrentHashMap();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        try {
            // Only game mode 7 advances game logic and explosion sprites; every other mode just
            // draws.
            switch (GameConfig.gameMode) {
                case 7:
                    GameHub.getInstance().gameScene.updateGame();
                    GameHub.getInstance().boomEffects.updateSprites();
                    break;
            }

            if (needsReload) {
                // The flag is cleared before submitting, so an exception in submitPoints does not
                // repeat the submission on the next frame.
                needsReload = false;
                RankingManager.getInstance().submitPoints();
            }

            GameRenderer.gl = gl;
            // Draw order matters: clear, then render and draw the 3D world, then draw floating
            // texts and the 2D overlay sprites and labels on top, then display the finished frame.
            frameBuffer.clear(clearColor);
            world.renderScene(frameBuffer);
            world.draw(frameBuffer);
            this.scene.updateFloatingTexts();
            GameHub.getInstance().overlay.updateAndDrawSprites(frameBuffer);
            GameHub.getInstance().overlay.drawLabels();
            frameBuffer.display();

            // Once a second has passed, the average is blended with the latest count by halving
            // their sum. For example, a previous average of 40 and 60 new frames give (60 + 40) >>
            // 1 = 50.
            if (System.currentTimeMillis() - this.screen.startTimeMillis >= 1000L) {
                this.screen.averageFps = (this.screen.framesThisSecond + this.screen.averageFps) >> 1;
                this.screen.framesThisSecond = 0;
                this.screen.startTimeMillis = System.currentTimeMillis();
            }
            // This counts after a possible reset, so the frame that closes a second counts toward
            // the next one.
            this.screen.framesThisSecond++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        if (frameBuffer != null) {
            // The old buffer is released before a new one is built for the new size.
            frameBuffer.dispose();
        }
        frameBuffer = new FrameBuffer(gl, width, height);
        // scene is only set by the first-time block in onSurfaceCreated, so it may still be null
        // here.
        if (this.scene != null) {
            this.scene.setBuffer(frameBuffer);
        }
        GameConfig.screenWidth = width;
        GameConfig.screenHeight = height;
        // Scale is measured against an 800 by 480 layout; a 1280 by 720 surface gives scaleX 1.6
        // and scaleY 1.5.
        GameConfig.scaleX = GameConfig.screenWidth / 800.0F;
        GameConfig.scaleY = GameConfig.screenHeight / 480.0F;
        MainActivity.screenWidth = GameConfig.screenWidth;
        MainActivity.screenHeight = GameConfig.screenHeight;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        TextLayer.init(new TextMetrics("car3d_ziti.ttf"), new TextMetrics("car3d_ziti.ttf"));

        // Startup runs only while MainActivity.master is null, and this block sets master. A
        // recreated surface therefore skips it and keeps the existing world, textures and
        // GameScene.
        if (MainActivity.master == null) {
            MainActivity.master = MainActivity.current;
            world = MainActivity.world;
            camera = world.getCamera();
            fontLoader = new TextureLoader(appContext);
            Texture logo = new Texture(AssetLoader.openAsset("logo.png"), true);
            TextureManager.getInstance().addTexture("_logo", logo);
            camera.setPosition(new SimpleVector(0.0F, 0.0F, 0.0F));
            Config.collideOffset = 500.0F;
            Config.collideSectorOffset = 20.0F;
            camera.setFOVLimits(0.2F, 2.0F);
            this.scene = GameHub.getInstance().scene;
            this.screen = GameHub.getInstance().screen;
            MusicPlayer.getPlayer().setVolume(0.8F, 0.8F);
            MusicPlayer.playMusic("menu_music.ogg");
            this.hud = GameHub.getInstance().progress;
            this.hud.load();
            GameHub.getInstance().loader.loadFrames();
            // Scene 1 is selected and GameScene is built before the loading textures. onDrawFrame
            // updates this GameScene in game mode 7.
            SceneManager.setScene((byte) 1);
            GameHub.getInstance().gameScene = new GameScene(world, camera);
            TextureLoader.loadMainLoadingTextures();
        }
        // The EGL config is stored on every surface creation, including ones that skip startup.
        eglConfig = config;
    }
}
