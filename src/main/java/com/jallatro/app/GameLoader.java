/*
 * Loads the game's textures and sounds in stages on background threads and records each finished
 * stage as a bit in loadedStages. startPreload runs loadMainStage (bit 2) on a PreloadThread.
 * startMainLoad runs loadSecondStage (bits 4, 8, 16 and 128) on a MainLoadThread. A caller that
 * needs a stage calls tryStage. If the bit is not set yet, tryStage records it in pendingStage and
 * sends message 306. When markStage later sets that bit, it sends 307 and runs that stage's
 * follow-up. markStage and the check in tryStage both lock the instance.
 */
package com.jallatro.app;

import com.pxiaoao.CsRankingManager;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.core.GuideController;
import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.Logger2;
import com.jallatro.scene.award.ActivityConfig;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.MainMenuScreen;
import com.jallatro.ui.dialog.MissionPage;
import com.jallatro.pk.ReadyWindow;

public final class GameLoader
{
	/**
	 * This is shared by every load method. Each new GameLoader replaces it, because the
	 * constructor assigns it.
	 */
	public static TextureLoader resourceLoader = null;
    // bit flags of the stages already loaded
    private int loadedStages = 0;
    /**
     * Holds the one stage bit a caller is waiting for, with 0 meaning none. A later tryStage
     * overwrites it, so only the latest request gets a follow-up.
     */
    private int pendingStage = 0;
    /**
     * Holds the most recently started load thread, which startMainLoad replaces. WatchdogThread
     * keeps looping while this is non-null, and stop() clears it.
     */
    Thread loadThread = null;
	private Thread watchThread = null;
    private boolean started = false;
    private boolean mainLoadStarted = false;
    private boolean loadingStarted = false;
    /**
     * WatchdogThread sleeps this long plus 10 ms on each pass, so 19 ms by default.
     */
    long sleepInterval = 9L;
    /**
     * These once-only guards for the PK, match and final groups are set before loading starts, so
     * a repeated request skips loading.
     */
    private boolean pkLoaded = false, matchLoaded = false, endLoaded = false;
    
    public GameLoader()
    {
        resourceLoader = new TextureLoader(MainActivity.getAppContext());
    }

    /**
     * Sets the bit only the first time, and runs a follow-up only when pendingStage equals this
     * exact stage. For example, tryStage(4) on an unloaded stage sets pendingStage to 4. Then
     * markStage(4) sends 307, advances the main menu, sends 310 and clears pendingStage. A later
     * markStage(4) finds the bit already set and does nothing.
     */
    private synchronized void markStage(int stage)
    {
    	if((loadedStages & stage) == 0)
    	{
    		loadedStages |= stage;
            if(pendingStage != 0 && pendingStage == stage)
            {
            	// 307 is sent for every matched stage, including 2 and 128, which have no case
            	// below, so for those the request is only cleared.
            	GameHub.sendMessage(307);
                switch(stage)
                {
                case 8: // '\b'
                	MissionPage.getInstance().startRewardState();
                    break;
                case 4: // '\004'
                	MainMenuScreen.getInstance().advanceStage();
                	GameHub.sendMessage(310);
                    break;
                case 16: // '\020'
                    // The in-game media stage has three follow-ups: continue the menu while the
                    // tutorial is unfinished, otherwise start the match if ReadyWindow is ready,
                    // otherwise show the reward dialog.
                    if(!GuideController.isGuideDone())
                    {
                    	MainMenuScreen.getInstance().advanceStage();
                    	GameHub.sendMessage(310);
                    } else
                    if(ReadyWindow.getInstance().isRunning())
                    {
                    	ReadyWindow.getInstance().startMatch();
                    } else
                    {
                    	HomeScreen.getInstance();
                    	HomeScreen.showRewardDialog();
                    }
                    break;
                case 32: // ' '
                	MissionPage.getInstance().enterSpecialState();
                    break;
                case 64: // '@'
                	MainMenuScreen.getInstance().enterSpecialStage();
                    break;
                }
                // Cleared after the follow-up, so one request is served once.
                pendingStage = 0;
            }
    	}
    }

    /**
     * The started flag turns later calls into no-ops. LogoFadeInCallback calls this as the logo
     * begins fading.
     */
    public final void startPreload()
    {
        if(!started)
        {
            started = true;
            loadThread = new PreloadThread(this);
            loadThread.start();
        }
    }

    /**
     * This replaces loadThread, so from here on the watchdog follows the main load thread instead
     * of the preload thread.
     */
    public final void startMainLoad()
    {
        if(!mainLoadStarted)
        {
            mainLoadStarted = true;
            loadThread = new MainLoadThread(this);
            loadThread.start();
        }
    }

    /**
     * If loadThread is still null when this runs, the watchdog loop exits immediately.
     */
    public final void startWatchdog()
    {
        if(!loadingStarted)
        {
            loadingStarted = true;
            watchThread = new WatchdogThread(this);
            watchThread.start();
        }
    }

    /**
     * Ends the watchdog, which loops while loadThread is set.
     */
    public final void stop()
    {
        loadThread = null;
    }

    /**
     * currentStage is 99 while this runs and 100 afterwards, even when bit 2 is already set and
     * only fetchActivityList runs. Stage 2 is marked only after every group below has loaded, so a
     * waiter on 2 waits for all of them.
     */
    public final void loadMainStage()
    {
        long l;
    	GameConfig.currentStage = 99; 
        GameHub.fetchActivityList();
        if((loadedStages & 2) <= 0)
        {
            l = System.currentTimeMillis();
            GameHub.getInstance().soundEffects.addSound();
            Logger2.logInfo("LOADER", "addSound加载时间为" + (System.currentTimeMillis() - l));
            long l1 = System.currentTimeMillis();
            resourceLoader.loadCommonTextures();
            Logger2.logDebug("LOADER", "LoadCommons消耗时间：" + (System.currentTimeMillis() - l1));
            l1 = System.currentTimeMillis();
            resourceLoader.loadMainTextures();
            Logger2.logDebug("LOADER", "LoadMain消耗时间：" + (System.currentTimeMillis() - l1));
            l1 = System.currentTimeMillis();
            resourceLoader.loadAboutTextures();
            Logger2.logDebug("LOADER", "LoadAbout消耗时间：" + (System.currentTimeMillis() - l1));
            resourceLoader.loadPlaceholder();
            l1 = System.currentTimeMillis();
            resourceLoader.loadShopTextures();
            resourceLoader.loadWeaponSelectTextures();
            resourceLoader.loadEquipSelectTextures();
            resourceLoader.loadPriTextures();
            Logger2.logDebug("LOADER", "LoadBuyMoney消耗时间：" + (System.currentTimeMillis() - l1));
            // The login, New Year login and VIP textures load only when menu.getInt(82, 0) returns
            // less than 8.
            if(GameHub.getInstance().menu.getInt(82, 0) < 8)
            {
                l1 = System.currentTimeMillis();
                resourceLoader.loadLoginPrizeTextures();
                resourceLoader.loadNewYearLoginTextures();
                Logger2.logDebug("LOADER", "LoadLogin消耗时间：" + (System.currentTimeMillis() - l1));
                resourceLoader.loadVipTextures();
            }
            // When activity 10 exists, the phone-bind flag is set and its textures are loaded.
            if(CsRankingManager.getInstance().getGameActivity(10) != null)
            {
                GameConfig.phoneBindActive = true;
            	resourceLoader.loadPhoneTextures();
            }
            l1 = System.currentTimeMillis();
            resourceLoader.loadNewYearTextures();
            resourceLoader.loadNyMainTextures();
            Logger2.logDebug("LOADER", "LoadNYRes消耗时间：" + (System.currentTimeMillis() - l1));
            markStage(2);
        }
        GameConfig.currentStage = 100;
    }

    /**
     * Both loadSecondStage and loadMatchStage call this, and bit 8 makes the second call a no-op.
     * When bit 8 is pending, the follow-up starts the MissionPage reward state.
     */
    private void loadBaseData()
    {
        if((loadedStages & 8) <= 0)
        {
            long l = System.currentTimeMillis();
            resourceLoader.loadBaseTextures();
            Logger2.logDebug("LOADER", "LoadLocalbase消耗时间：" + (System.currentTimeMillis() - l));
            l = System.currentTimeMillis();
            resourceLoader.loadEverydayQuestTextures();
            Logger2.logDebug("LOADER", "LoadEveryDay消耗时间：" + (System.currentTimeMillis() - l));
            resourceLoader.loadFireNeTextures();
            l = System.currentTimeMillis();
            resourceLoader.loadSceneMedalTextures();
            Logger2.logDebug("LOADER", "LoadMedal消耗时间：" + (System.currentTimeMillis() - l));
            markStage(8);
        }
    }

    /**
     * Loads the group for bit 16 (0x10). The final markStage(16) releases a waiter once the
     * tutorial is done. Before that, the earlier mark has already released it.
     */
    private void loadInGameMedia()
    {
        long l;
        if((loadedStages & 0x10) <= 0)
        {
            l = System.currentTimeMillis();
            GameHub.getInstance().soundEffects.loadMediaInGame();
            Logger2.logInfo("LOADER", "loadMediaInGame加载时间为" + (System.currentTimeMillis() - l));
            resourceLoader.loadInGameTextures();
            l = System.currentTimeMillis();
            resourceLoader.loadLoadingTextures();
            Logger2.logDebug("LOADER", "LoadLoadingUI消耗时间：" + (System.currentTimeMillis() - l));
            // While the tutorial is unfinished, the stage is marked before the remaining textures
            // load, so a waiting request can go ahead early. The mark at the end then does nothing.
            if(!GuideController.isGuideDone())
            {
            	markStage(16);
            }
            // HUD items are initialised after the in-game and loading textures, and after the
            // early mark when the tutorial is unfinished.
            GameHub.getInstance().hud.initItems();
            l = System.currentTimeMillis();
            resourceLoader.loadPauseTextures();
            Logger2.logDebug("LOADER", "LoadPause消耗时间：" + (System.currentTimeMillis() - l));
            l = System.currentTimeMillis();
            resourceLoader.loadSuccessTextures();
            Logger2.logDebug("LOADER", "LoadSuccess消耗时间：" + (System.currentTimeMillis() - l));
            l = System.currentTimeMillis();
            resourceLoader.loadLotteryBoxTextures();
            Logger2.logDebug("LOADER", "LoadLottery消耗时间：" + (System.currentTimeMillis() - l));
            l = System.currentTimeMillis();
            resourceLoader.loadTsDialogTextures();
            Logger2.logDebug("LOADER", "LoadWinResource消耗时间：" + (System.currentTimeMillis() - l));
            resourceLoader.loadTsWeaponTextures();
            markStage(16);
        }
    }

    /**
     * In-game media is loaded first while the tutorial is unfinished. The second call below does
     * nothing once bit 16 is set.
     */
    public final void loadSecondStage()
    {
        if(!GuideController.isGuideDone())
            loadInGameMedia();
        // Stage 4 is marked as soon as the mission textures are in, so a waiting request can
        // proceed while the event, VIP, endless, PK intro and Christmas textures still load. The
        // markStage(4) at the end then finds the bit set and does nothing.
        if((loadedStages & 4) <= 0)
        {
            long l = System.currentTimeMillis();
            resourceLoader.loadMissionTextures();
            Logger2.logDebug("LOADER", "LoadMissionSelect消耗时间：" + (System.currentTimeMillis() - l));
            markStage(4);
            if(GameHub.getInstance().progress.isEventPeriod())
                resourceLoader.loadQingmingTextures();
            resourceLoader.loadDayEventTextures();
            resourceLoader.loadVipTextures();
            resourceLoader.loadEndlessTextures();
            resourceLoader.loadPkIntroTextures();
            ActivityConfig.getInstance().loadConfig();
            if(ActivityConfig.getInstance().isActive())
                resourceLoader.loadChristmasTextures();
            markStage(4);
        }
        // The order is base data (8), then in-game media (16, a no-op if it was loaded above),
        // then unloading the main loading textures, then the final group (128).
        loadBaseData();
        loadInGameMedia();
        resourceLoader.unloadMainLoadingTextures();
        loadFinalStage();
    }

    /**
     * This group is guarded by endLoaded rather than by its bit. It can be reached from
     * loadSecondStage or from tryStage(128), and whichever comes first does the loading.
     */
    private void loadFinalStage()
    {
        if(!endLoaded)
        {
        	endLoaded = true;
        	resourceLoader.loadCrackersTextures();
        	resourceLoader.loadWordColTextures();
            resourceLoader.loadRedPaperTextures();
            markStage(128);
        }
    }

    /**
     * Base data loads first, so the logged time includes it when bit 8 was unset. In that case
     * markStage(8) finds pendingStage is 64, not 8, and runs no follow-up. markStage(64) then
     * enters the main menu's special stage.
     */
    public final void loadMatchStage()
    {
		long startTime;
		if(!matchLoaded)
        {
			matchLoaded = true;
			startTime = System.currentTimeMillis();
			loadBaseData();
			resourceLoader.loadMatchTextures();
        	Logger2.logDebug("LOADER", "LoadMatchResource消耗时间：" + (System.currentTimeMillis() - startTime));
            markStage(64);
        }
    }

    /**
     * currentStage is held at 99 during teardown. The explosion route is reset before its model
     * is loaded.
     */
    public static void resetScene()
    {
        // The world is emptied and the camera, floating texts, progress and HUD are reset before
        // the level loads again.
        GameConfig.currentStage = 99;
        MainActivity.world.removeAll();
        GameHub.getInstance().cameraController.reset();
        GameHub.getInstance().scene.clearFloatingTexts();
        GameHub.getInstance().progress.reset();
        GameHub.getInstance().hud.reset();
        GameHub.getInstance().boomEffects.resetForLevel();
        GameHub.getInstance().boomEffects.loadTemplate();
        GameHub.getInstance().gameScene.loadLevel();
        GameConfig.currentStage = 100;
    }

    /**
     * Returns whether the stage was already loaded when called. Stages 32, 64 and 128 load right
     * here on the calling thread, and their markStage runs the follow-up. Stages 2, 4, 8 and 16
     * are left to the background threads. For example, a first tryStage(64) sets pendingStage to
     * 64, sends 306, loads base and match textures, sends 307 inside markStage(64), and returns
     * false.
     */
    public final boolean tryStage(int stage)
    {
        boolean flag;
        synchronized(this)
        {
            flag = (loadedStages & stage) > 0;
            if(!flag)
            {
                pendingStage = stage;
                GameHub.sendMessage(306);
            }
        }
        if(stage == 32)
        {
			// For stage 32, the weapon select textures load again here, together with the PK, PK
			// ready and PK bala textures.
			if(!pkLoaded)
            {
				pkLoaded = true;
				long startTime = System.currentTimeMillis();
				resourceLoader.loadPkTextures();
				resourceLoader.loadPkReadyTextures();
				resourceLoader.loadWeaponSelectTextures();
				resourceLoader.loadPkBalaTextures();
	        	Logger2.logDebug("LOADER", "LoadPKResource消耗时间：" + (System.currentTimeMillis() - startTime));
	        	markStage(32);
            }
        } else
        if(stage == 64)
            loadMatchStage();
        else
        if(stage == 128)
            loadFinalStage();
        return flag;
    }


}
