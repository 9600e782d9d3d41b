/*
 * Startup loading scene. onEnter builds a split background from two 512-pixel halves per band,
 * plus black overlays, hidden flash strips, notice labels and a zero-width progress bar. The first
 * update starts ProgressThread, which fills the bar through setProgress and, at 100, chains
 * IntroAnimAction and then CheckRankingAction. That last step calls refreshDailyData, which copies
 * server activity settings into the menu store and resets daily counters when the stored reward
 * date is before today. It also marks the main menu for return when needed and switches scene. The
 * speed field feeds ProgressThread directly and, divided by ten, BattleLoadingScreen.
 */
package com.jallatro.ui.dialog;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.core.GuideController;
import com.jallatro.event.RechargeEventManager;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.pk.PkManager;
import com.jallatro.ui.util.RankingManager;
import game.ui.Label;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainLoadingScreen extends Scene {
   public static MainLoadingScreen instance = null;
   private static String[] hintTexts = new String[]{"雷达扫描可以帮助你快速定位战场上的敌人"
           , "时间冻结可以降低敌人移动速度"
           , "攻击力高的枪械可以更快的消灭敌人"
           , "要优先消灭先出现的敌人，不然他们会开火攻击你"
           , "尽量在伞兵降落地面前消灭他们"
           , "每个区域内都有骷髅难度奖励哦", "敌人的头部是他们的弱点，攻击它！"};
   private TextSprite bgRoot = null;
   /**
    * The package-visible sprites below are driven by IntroAnimAction and ProgressThread.
    */
   TextSprite bgTop1 = null;
   private TextSprite bgTop2 = null;
   TextSprite bgBottom1 = null;
   private TextSprite bgBottom2 = null;
   TextSprite topBlack1 = null;
   TextSprite topBlack2 = null;
   TextSprite bottomBlack1 = null;
   TextSprite bottomBlack2 = null;
   Widget progressBar = null;
   private TextSprite progress1 = null;
   private TextSprite progress2 = null;
   TextSprite progressHighlight1 = null;
   private TextSprite progressHighlight2 = null;
   TextSprite flash1 = null;
   private TextSprite flash2 = null;
   TextSprite lowerFlash1 = null;
   private TextSprite lowerFlash2 = null;
   Label tipLabel = null;
   /**
    * Percent from 0 to 100, written by ProgressThread; reaching 100 ends that thread's loop.
    */
   float progress = 0.0F;
   protected float speed = 0.0F;
   private long elapsed = 0L;
   /**
    * Only set to true at construction, so one ProgressThread is started per instance, not per
    * onEnter.
    */
   private boolean firstFrame = true;

   public MainLoadingScreen() {
      this.register(18);
   }

   public static MainLoadingScreen getInstance() {
      if(instance == null) {
         instance = new MainLoadingScreen();
      }

      return instance;
   }

   /**
    * Capped at 100. Width is 8 px per percent, so 100 gives the full 800-pixel width set in
    * onEnter, and 37.5 gives 300.
    */
   public final void setProgress(float value) {
      if(value >= 100.0F) {
         value = 100.0F;
      }

      this.progress = value;
      this.progressBar.setSizeValues(8.0F * value, 50.0F);
   }

   @Override
   public final void update(long delta, Object data) {
      this.elapsed += delta;
      super.update(delta, data);
      // The progress thread is started once, on the first frame
      if(this.firstFrame) {
         ProgressThread thread = new ProgressThread(this);
         thread.start();
      }

      this.firstFrame = false;
   }

   @Override
   public final void onEnter() {
      super.onEnter();
      this.setSizeValues(810.0F, 490.0F);
      this.bgRoot = new TextSprite("Common_bg", 0.0F, 0.0F);
      this.bgRoot.setScaleX(1.5722656F, false);
      this.addChild(this.bgRoot);
      TextSprite grey = new TextSprite("grey", 0.0F, 0.0F);
      grey.setSizeValues(805.0F, 485.0F);
      this.bgRoot.addChild(grey);
      // The field is reassigned here. The Common_bg sprite stays added to the scene, and all later
      // children attach to MainLoading_bg instead.
      this.bgRoot = new TextSprite("MainLoading_bg", 0.0F, 0.0F);
      this.addChild(this.bgRoot);
      this.bgTop1 = new TextSprite("MainLoading_bg_top1", 0.0F, 0.0F);
      this.bgRoot.addChild(this.bgTop1);
      // Right halves sit at x 512 as children of the left halves, so moving or hiding the left
      // sprite carries the pair.
      this.bgTop2 = new TextSprite("MainLoading_bg_top2", 512.0F, 0.0F);
      this.bgTop1.addChild(this.bgTop2);
      this.bgBottom1 = new TextSprite("MainLoading_bg_bottom1", 0.0F, 227.0F);
      this.bgRoot.addChild(this.bgBottom1);
      this.bgBottom2 = new TextSprite("MainLoading_bg_bottom2", 512.0F, 0.0F);
      this.bgBottom1.addChild(this.bgBottom2);
      this.topBlack1 = new TextSprite("MainLoading_bg_top1_black", 0.0F, 0.0F);
      this.topBlack2 = new TextSprite("MainLoading_bg_top2_black", 512.0F, 0.0F);
      this.bgTop1.addChild(this.topBlack1);
      this.topBlack1.addChild(this.topBlack2);
      this.bottomBlack1 = new TextSprite("MainLoading_bg_bottom1_black", 0.0F, 0.0F);
      this.bottomBlack2 = new TextSprite("MainLoading_bg_bottom2_black", 512.0F, 0.0F);
      this.bgBottom1.addChild(this.bottomBlack1);
      this.bottomBlack1.addChild(this.bottomBlack2);
      this.flash1 = new TextSprite("MainLoading_bgFlash1", 0.0F, 185.0F);
      this.flash2 = new TextSprite("MainLoading_bgFlash2", 512.0F, 0.0F);
      this.flash1.addChild(this.flash2);
      this.bgTop1.addChild(this.flash1);
      this.lowerFlash1 = new TextSprite("MainLoading_bgFlash1", 0.0F, -41.0F);
      this.lowerFlash2 = new TextSprite("MainLoading_bgFlash2", 512.0F, 0.0F);
      this.lowerFlash1.addChild(this.lowerFlash2);
      this.bgBottom1.addChild(this.lowerFlash1);
      // The flashes stay hidden until IntroAnimAction shows them.
      this.flash1.setVisible(false);
      this.lowerFlash1.setVisible(false);
      this.tipLabel = new Label("抵制不良游戏 拒绝盗版游戏  注意自我保护 谨防受骗上当"
              ,new Vec2(400.0F, 420.0F), new Size(500.0F, 20.0F), 39, (byte)0);
      // The two extra lines are children of tipLabel at ±25, so hiding tipLabel in ProgressThread
      // hides all three.
      Label child = new Label("适度游戏益脑 沉迷游戏伤身  合理安排时间 享受健康生活 ",new Vec2(0.0F, 25.0F), new Size(500.0F, 20.0F), 39, (byte)0);
      this.tipLabel.addChild(child);
      Label child2 = new Label("健康游戏忠告",new Vec2(0.0F, -25.0F), new Size(500.0F, 20.0F), 39, (byte)0);
      this.tipLabel.addChild(child2);
      this.addChild(this.tipLabel);

      this.progressBar = new Widget();
      this.progressBar.setPosition(0.0F, 217.0F);
      this.progressBar.setSizeValues(800.0F, 50.0F);
      // Not updatable; only setProgress resizes it, starting from width 0 below.
      this.progressBar.setUpdatable(false);
      this.bgRoot.addChild(this.progressBar);
      this.progress1 = new TextSprite("MainLoading_progress1", 0.0F, 0.0F);
      this.progressBar.addChild(this.progress1);
      this.progress2 = new TextSprite("MainLoading_progress2", 512.0F, 0.0F);
      this.progress1.addChild(this.progress2);
      this.progressHighlight1 = new TextSprite("MainLoading_progress_highlight1", 0.0F, 0.0F);
      this.progress1.addChild(this.progressHighlight1);
      this.progressHighlight2 = new TextSprite("MainLoading_progress_highlight2", 512.0F, 0.0F);
      this.progressHighlight1.addChild(this.progressHighlight2);
      this.progress = 0.0F;
      this.progressBar.setSizeValues(0.0F, 50.0F);
      // Marks this scene as the active loading mode; BattleLoadingScreen.onEnter later overwrites
      // it with its own value.
      GameConfig.gameMode = 18;
   }

   public final void setSpeed(float speed) {
      this.speed = speed;
   }

   /**
    * Leaving this scene opens the exit confirmation dialog.
    */
   @Override
   public final void onLeave() {
      GameHub.getInstance().dialogs.showExitConfirm();
   }

   /**
    * Pausing starts the game loader's main load.
    */
   @Override
   public final void onPause() {
      GameHub.getInstance().gameLoader.startMainLoad();
   }

   /**
    * Called from CheckRankingAction at the end of the intro animation. Any exception inside the
    * activity block is swallowed and skips that block's remaining writes; e.g. a non-numeric first
    * part of G1 leaves keys 137 and 141 unwritten.
    */
   protected static void refreshDailyData() {
      Date now = new Date();
      GameActivity loginHint = CsRankingManager.getInstance().getGameActivity(24);
      if (loginHint != null) {
         try {
            GameHub.getInstance().menu.putString(121, loginHint.getContent());
            GameHub.getInstance().progress.refreshSlotLimit();
            String g1 = loginHint.getG1();
            if (g1 != null) {
               // G1 is split on a literal "||". Values are stored only when there are exactly two
               // parts: the first as an int, the second as a string.
               String[] datetime = g1.split("\\|\\|");
               if (datetime.length == 2) {
                  GameHub.getInstance().menu.putInt(139, Integer.parseInt(datetime[0]));
                  GameHub.getInstance().menu.putString(137, datetime[1]);
               }
            }

            String g2 = loginHint.getG2();
            // Key 141 becomes true only when G2 is present and empty; null or any other text
            // stores false.
            if (g2 != null && g2.equals("")) {
               GameHub.getInstance().menu.putBoolean(141, true);
            } else {
               GameHub.getInstance().menu.putBoolean(141, false);
            }
         } catch (Exception ignored) {
         }
      }

      // firstRun keeps its current value as the default when key 141 was never written.
      GameConfig.firstRun = GameHub.getInstance().menu.getBoolean(141, GameConfig.firstRun);
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
      // comparison below is by calendar day.
      String nowStr = format.format(now);
      Date day = format.parse(nowStr, new ParsePosition(0));
      new Date();
      ParsePosition position = new ParsePosition(0);
      // rewardDate is parsed with the same pattern, so both values are midnight of their day.
      Date oldDate = format.parse(GameHub.getInstance().progress.rewardDate, position);
      // First start on a new day: reset the daily counters
      if(day.getTime() > oldDate.getTime()) {
         MainMenuScreen.getInstance().markReturn();
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

         try {
            Date targetDate = dateFormat.parse(GameHub.getInstance().progress.rewardDate);
            // Whole days between the two midnights, e.g. a difference of 3 × 86400000 ms gives 3.
            // Only values from 1 to 2999 are added as absence.
            int days = (int)((day.getTime() - targetDate.getTime()) / 86400000L);
            if (days > 0 && days < 3000) {
               GameHub.getInstance().progress.addAbsentDays(days);
            }
         } catch (ParseException e) {
            e.printStackTrace();
         }

         // From here the daily state is reset: the hint flag is cleared, several menu counters are
         // zeroed or set, and ranking tickets and the PK reward stage are reloaded.
         GameHub.getInstance().progress.setLastClaimDate(nowStr);
         GameHub.getInstance().progress.setHintShown(false);
         GameHub.getInstance().menu.putInt(138, 0);
         GameHub.getInstance().progress.resetDailyCounters();
         GameHub.getInstance().menu.putInt(93, 0);

         RankingManager rankingManager = RankingManager.getInstance();
         rankingManager.reloadTicketCount();

         GameHub.getInstance().menu.putInt(96, 0);
         PkManager pkManager = PkManager.getInstance();
         pkManager.loadRewardStage();

         GameHub.getInstance().menu.putInt(113, 1);
         GameHub.getInstance().menu.putBoolean(114, true);
         GameHub.getInstance().menu.putBoolean(115, true);
      }

      // markReturn is skipped only for a player past the guide who has already seen the hint.
      if(GuideController.isGuideDone()) {
         if(!GameHub.getInstance().progress.isHintShown()) {
            MainMenuScreen.getInstance().markReturn();
         }
      } else {
         MainMenuScreen.getInstance().markReturn();
      }

      SceneManager.setScene((byte)2);
      TimedRewardManager.getInstance().refresh();
      RechargeEventManager.getInstance().refresh();
      GameHub.getInstance().progress.syncShopConfig();
      GameHub.getInstance().progress.refreshAvailability();
   }
}
