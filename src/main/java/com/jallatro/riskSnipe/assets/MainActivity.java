/*
 * Activity whose onCreate fills the static fields other code reads (activity, context, handler,
 * world). It then sets up preferences, text, messaging and the ranking client, and builds the GL
 * view with its renderer. Pause and resume are passed on to both the view and the music. Touches
 * go to the battle controls and the 2D dispatcher, and the back key is handed to the view. As the
 * ranking client's listener, it routes the client's answers to the ranking, PK and event managers,
 * and it records an upgrade when a newer version is reported.
 */
package com.jallatro.riskSnipe.assets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.User;
import com.pxiaoao.pojo.UserGamePoint;
import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.pxiaoao.pojo.cs.FriedNian;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.app.GameSurfaceView;
import com.jallatro.newyear.EventConfig;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.pay.util.update.UpdateGame;
import com.jallatro.pk.PkManager;
import com.jallatro.prefs.PrefsHelper;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.text.TextMetrics;
import com.jallatro.text.TextRenderer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.util.RankingManager;
import app.touch.TouchDispatcher;

import java.util.List;

/**
 * The game's activity: sets up the shared state and the GL view, forwards input, and receives the
 * ranking server's answers.
 */
public final class MainActivity extends Activity implements CsRankingManager.Listener {
    /**
     * Set in onCreate. openWirelessSettings and getCurrent read it, so they only work after the
     * activity has been created.
     */
    public static MainActivity current = null;
    public static Context appContext = null;
    public static MainActivity master = null;
    public static Handler handler = null;
    public static World world = null;
    public static float screenWidth = 0.0F;
    public static float screenHeight = 0.0F;
    /**
     * These three are filled by onVersion when a newer version arrives; until then they are empty.
     */
    public static String upgradeTitle = "";
    public static String upgradeSize = "";
    public static String upgradeContent = "";

    public UpdateGame updater = new UpdateGame();
    public String upgradeVersion = "";
    /**
     * Set true by onVersion; nothing in this class clears it.
     */
    public boolean upgradeFlag = false;
    public PayHelper overlay = null;
    private GameSurfaceView view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        appContext = this;
        handler = new MessageHandler();
        this.overlay = new PayHelper(this);
        PrefsHelper.init(this);
        TextMetrics.setActivity(this);
        TextRenderer.init(this);
        // The app id meta-data is parsed to an int, so a missing or non-numeric value gives 0.
        MessagePoster.initAndLogin(this, PubUtils.parseInt(PubUtils.getAppID(this)), PubUtils.getGameID(this));
        // The listener is set before checkVersion, so the answer to that check is delivered to
        // onVersion here.
        CsRankingManager.getInstance().setListener(this);
        CsRankingManager.getInstance().checkVersion();
        // The world has to exist before initModules, which receives it.
        world = new World();
        GameHub.getInstance().initModules(world);
        this.view = new GameSurfaceView(this);
        this.view.setRenderer(new GameRenderer(this));
        setContentView(this.view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.view.onPause();
        MusicPlayer.pauseMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.view.onResume();
        MusicPlayer.resumeMusic();
    }

    /**
     * 2D widgets get every touch; in battle (mode 7) the item buttons come first, then the
     * fire/move/aim controls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the HUD's onTouch returns true it has handled the touch, and the fire, move and aim
        // handler is skipped.
        if (GameConfig.gameMode == 7 && !GameHub.getInstance().hud.onTouch(event)) {
            GameConfig.touchHandler.onTouchEvent(event);
        }
        // Runs for every touch, in any mode, after the battle handling.
        TouchDispatcher.getInstance().dispatchTouch(event);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and in onKeyUp, so the default back behaviour never runs; the view
        // gets the key when it is released.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.view.onKeyUp(keyCode, event);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public static MainActivity getCurrent() {
        return current;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none.
     */
    public static int getSimType(Context context) {
        return PubUtils.getIMSI(context);
    }

    /**
     * This method and getCarrierType both read the SIM through appContext, so they need onCreate
     * to have run.
     */
    public static int getSimTypeNow() {
        return getSimType(appContext);
    }

    public static int getCarrierType() {
        return getSimType(appContext);
    }

    public static void openWirelessSettings() {
        current.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onLogin(User user) {
        // After login, the user's ranking and the PK rivals are requested.
        RankingManager.getInstance().loadUserRanking();
        PkManager.getInstance().fetchRivals();
    }

    @Override
    public void onRanking(String rank, List<UserGamePoint> rows) {
        RankingManager.getInstance().updateRankingList(rank, rows);
    }

    @Override
    public void onPoints(int kills, int headShots, int rescues) {
        RankingManager.getInstance().updateScores(kills, headShots, rescues);
    }

    @Override
    public void onNickName(String nickName, boolean ok) {
        // A rejected nickname only shows an error; nothing is stored.
        if (!ok) {
            RankingManager.showNicknameError();
            return;
        }
        RankingManager.getInstance().setNickname(nickName);
        // The PK side is updated only once its play info has arrived.
        if (PkManager.getInstance().getMyPlayInfo() != null) {
            PkManager.getInstance().setNickName(nickName);
        }
    }

    @Override
    public void onPlayInfo(CsPlayInfo mine, List<CsPlayInfo> country, List<CsPlayInfo> region, String countryRival, String regionRival) {
        // Every part of the answer is stored before the refresh, so the refresh sees the whole
        // update.
        PkManager pk = PkManager.getInstance();
        pk.setMyPlayInfo(mine);
        pk.setCountryRanks(country);
        pk.setRegionRanks(region);
        pk.setRivalInfos(countryRival, regionRival);
        PkManager.refreshRankingIfActive();
    }

    @Override
    public void onPvp(CsPlayInfo mine) {
        PkManager.getInstance().setMyPlayInfo(mine);
        PkManager.refreshRankingIfActive();
    }

    @Override
    public void onReward(int money, String message) {
        // A positive amount is paid out. Zero or a negative amount instead marks the reward as
        // received, together with the server's message.
        if (money > 0) {
            PkManager.getInstance().receiveRewardMoney(money);
        } else {
            PkManager.getInstance().markRewardReceived(message);
        }
    }

    @Override
    public void onFriedTop(List<FriedNian> rows, int damage) {
        EventConfig.getInstance().submitRankings(rows, damage);
    }

    /** A version newer than this build's: the main menu offers it (message 319). */
    @Override
    public void onVersion(String versionName, String title, String size, String content) {
        // Compares the dot-separated parts as integers from left to right, and the first part that
        // differs decides. For example, mine 1.2.9 against theirs 1.3 gives diffs 0 then 1, so the
        // upgrade is offered. Theirs 1.2 against mine 1.2.1 matches on every part it has, so
        // nothing is set.
        String[] mine = GameHub.getVersionName().split("\\.");
        String[] theirs = versionName.split("\\.");
        for (int i = 0; i < theirs.length; i++) {
            // A missing part of this build's version counts as 0, and so does a non-numeric part,
            // through parseInt; so mine 1.2 against theirs 1.2.1 offers the upgrade.
            int diff = PubUtils.parseInt(theirs[i]) - (i < mine.length ? PubUtils.parseInt(mine[i]) : 0);
            if (diff != 0) {
                if (diff > 0) {
                    this.upgradeVersion = versionName;
                    upgradeTitle = title;
                    upgradeSize = size;
                    upgradeContent = content;
                    // A content of exactly "1" marks the update as required (2); any other content
                    // resets the flag to 0.
                    UpdateGame.chinaMobile = content.equals("1") ? 2 : 0;
                    this.upgradeFlag = true;
                }
                // Returns on the first part that differs, so an older server version leaves every
                // field unchanged.
                return;
            }
        }
    }
}
