/*
 * Holds one shared set of game subsystem objects, plus static helpers that reach the platform
 * through MainActivity. getInstance builds the hub lazily. Its constructor only creates progress
 * and menu, so every other field stays null until initModules runs, and gameScene is filled in
 * later by GameRenderer. GameRenderer.onSurfaceCreated reads scene, screen, progress and loader
 * from the hub and calls loader.loadFrames, so initModules must run before that callback. The
 * static helpers cover toasts, handler messages, ranking-server calls, version and app-ID checks
 * and a carrier store link.
 */
package com.jallatro.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pxiaoao.CsRankingManager;
import com.threed.jpct.World;
import com.jallatro.ai.PathPoints;
import com.jallatro.camera.CameraController;
import com.jallatro.core.GameScene;
import com.jallatro.dialog.DialogManager;
import com.jallatro.effect.BoomEffectManager;
import com.jallatro.event.PlayerState;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.exchange.RiskSnipeReporter;
import com.jallatro.floattext.FloatingTextManager;
import com.jallatro.obstacle.TargetManager;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.pay.util.update.UpdateGame;
import com.jallatro.prefs.SaveKeys;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.sound.SoundEffects;
import com.jallatro.sprite.SpriteCache;
import com.jallatro.track.SceneConfig;
import com.jallatro.tools.GameConfig;
import app.ai.AiOpponent;
import app.hud.GameHud;

/**
 * Singleton hub that holds references to all game subsystems.
 */
public final class GameHub {
    private static GameHub instance = null;

    public MusicPlayer sound = null;
    public SoundEffects soundEffects = null;
    /**
     * Holds the SaveKeys object created by the constructor; initModules never replaces it.
     */
    public SaveKeys menu = null;
    public GameConfig screen = null;
    public SceneManager scene = null;
    public DialogManager dialogs = null;
    /**
     * Holds a TargetManager; explosion sprites live in boomEffects instead.
     */
    public TargetManager effects = null;
    /**
     * Created once in the constructor and kept across initModules calls. GameRenderer loads it
     * during first surface setup, and GameTimer2 updates lives and elapsedSeconds through it.
     */
    public PlayerState progress = null;
    public FloatingTextManager overlay = null;
    public PathPoints pathPoints = null;
    public SpriteCache loader = null;
    public SceneConfig assets = null;
    /**
     * A track-package SceneManager, separate from the scene-package SceneManager held in scene.
     */
    public com.jallatro.track.SceneManager config = null;
    public AiOpponent ai = null;
    /**
     * Not set by initModules; GameRenderer assigns it during first surface setup, and its
     * onDrawFrame updates it in game mode 7.
     */
    public GameScene gameScene = null;
    public BoomEffectManager boomEffects = null;
    public CameraController cameraController = null;
    public GameHud hud = null;
    public GameLoader gameLoader = null;
    public TimedRewardManager timedRewards = null;

    private GameHub() {
        this.progress = new PlayerState();
        this.menu = new SaveKeys();
    }

    /**
     * Creates the hub on the first call and returns that same object on every later call.
     */
    public static GameHub getInstance() {
        if (instance == null) {
            instance = new GameHub();
        }
        return instance;
    }

    /**
     * Posts an empty message carrying only the code what to MainActivity's static handler.
     */
    public static void sendMessage(int what) {
        MainActivity.handler.sendEmptyMessage(what);
    }

    /**
     * Both Activity casts throw ClassCastException if MainActivity.appContext is not an Activity.
     * Each call replaces the subsystems with fresh instances, except timedRewards, which is always the
     * shared TimedRewardManager instance.
     */
    public final void initModules(World gameWorld) {
        this.soundEffects = new SoundEffects((Activity) MainActivity.appContext);
        this.loader = new com.jallatro.sprite.SpriteCache();
        this.config = new com.jallatro.track.SceneManager();
        this.screen = new GameConfig();
        // The scene, target, path, camera and boom managers are all built against the same
        // gameWorld passed in.
        this.scene = new SceneManager(gameWorld);
        this.dialogs = new DialogManager();
        this.effects = new TargetManager(gameWorld);
        this.pathPoints = new PathPoints(gameWorld);
        this.hud = new GameHud();
        this.cameraController = new CameraController(gameWorld);
        this.boomEffects = new BoomEffectManager(gameWorld);
        this.sound = new MusicPlayer((Activity) MainActivity.appContext);
        this.overlay = new FloatingTextManager();
        this.gameLoader = new GameLoader();
        this.timedRewards = TimedRewardManager.getInstance();
    }

    public static void showToast(String message) {
        // A null message is dropped. Otherwise ToastTask shows it through runOnUiThread, because
        // Android toasts are created on the UI thread.
        if (message != null) {
            getActivity().runOnUiThread(new ToastTask(message));
        }
    }

    public static boolean hasInternet() {
        return PubUtils.IsHaveInternet(MainActivity.master);
    }

    public static void loginRanking() {
        // Logs in to the ranking service using the device IMEI and model.
        CsRankingManager.getInstance().loginGame(PubUtils.getImei(MainActivity.appContext), MainActivity.getDeviceModel());
    }

    public static String getVersionName() {
        String versionName = PubUtils.getVersionName(MainActivity.getCurrent(), MainActivity.getCurrent().getPackageName());
        // A null version name from PubUtils becomes an empty string, so callers never receive
        // null.
        return versionName == null ? "" : versionName;
    }

    public static boolean isSimReady() {
        return MainActivity.getSimType(MainActivity.getAppContext()) == 3;
    }

    public static MainActivity getActivity() {
        return MainActivity.getCurrent();
    }

    public static void openCarrierPage() {
        Intent intent;
        // Picks one of three store pages from getIMSI: 1 selects the first, 2 the second, and any
        // other value the third. getIMSI may be queried twice.
        if (PubUtils.getIMSI(MainActivity.getCurrent()) == 1) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://mm.10086.cn"));
        } else if (PubUtils.getIMSI(MainActivity.getCurrent()) == 2) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://mstore.wo.com.cn"));
        } else {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://wapgame.189.cn"));
        }
        // Starts the VIEW intent from the current activity.
        MainActivity.getCurrent().startActivity(intent);
    }

    public static void fetchActivityList() {
        // Requests the activity list from the ranking service, passing the IMEI, the fixed 301,
        // the app ID and the version code.
        CsRankingManager.getInstance().getAllActivityList(
                PubUtils.getImei(MainActivity.appContext), 301,
                PubUtils.getAppID(MainActivity.appContext), PubUtils.getVserionCode(MainActivity.appContext));
    }

    public static final boolean isTestApp() {
        // The app ID string is parsed with PubUtils.parseInt and compared against a single fixed
        // ID.
        return PubUtils.parseInt(PubUtils.getAppID(MainActivity.appContext)) == 7660;
    }

    public static boolean isSpecialApp() {
        // True when the parsed app ID matches any of five fixed IDs.
        int id = PubUtils.parseInt(PubUtils.getAppID(MainActivity.appContext));
        return 7470 == id || 7465 == id || 7424 == id || 7368 == id || 7464 == id;
    }

    public static void openHelp() {
        // Despite the method name, this opens the redeem dialog on the current activity, with an
        // empty second argument.
        RiskSnipeReporter.showRedeemDialog(MainActivity.getCurrent(), "");
    }

    public static boolean isUpdateRequired() {
        // Reads the static flag in UpdateGame; only the value 2 counts as requiring an update.
        return UpdateGame.chinaMobile == 2;
    }
}
