/*
 * Pre-battle loading scene. onEnter builds the background, two recommended-equipment cards, a
 * scaled progress bar carrying an animated bullet sprite, and a hidden enter button. startThreads
 * then runs two threads: BattleProgressThread pushes progress toward GameConfig.currentStage
 * through setProgress, and PreloadThread resets the game scene. When setProgress reaches 100, the
 * bar is hidden and the enter button with its pulse animation appears. Clicking it calls
 * toggleBgm, which alternates two music tracks and switches scene. onEnter must run before
 * startThreads, because the progress thread reads speed once and loops only while gameMode holds
 * the value onEnter sets.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class BattleLoadingScreen extends Scene {
   public static BattleLoadingScreen instance = null;
   private TextSprite bgImage = null;
   private Label titleLabel = null;
   private WeaponSlot leftCard = null;
   private WeaponSelectItem rightCard = null;
   private TextSprite progressBar = null;
   private AnimatedSprite bullets = null;
   private Button2 enterButton = null;
   PulseSprite enterAnim = null;
   /**
    * Percent from 0 to 100, written both by BattleProgressThread and by setProgress.
    */
   float progress = 0.0F;
   private int bgmIndex = 0;
   /**
    * Percent added over 60 progress-thread ticks; onEnter derives it from the main loading
    * screen's speed.
    */
   float speed = 0.0F;
   Thread progressThread = null;
   Thread preloadThread = null;

   public BattleLoadingScreen() {
      this.register(19);
   }

   public static BattleLoadingScreen getInstance() {
      if(instance == null) {
         instance = new BattleLoadingScreen();
      }

      return instance;
   }

   /**
    * A zero value is raised to 1 so the bar never scales to zero width. With 50, the bar scales to
    * 0.5 × 2.71 = 1.355 and the bullets sit at 1.355 × 350 ≈ 474.
    */
   public final void setProgress(float value) {
      if(value == 0.0F) {
         value = 1.0F;
      }

      this.progress = value;
      this.progressBar.scaleTo(this.progress / 100.0F * 2.71F, 1.0F, false);
      this.bullets.setPosition(this.progress / 100.0F * 2.71F * 350.0F, 0.0F);
      // Fully loaded: swap the progress bar for the enter button
      if(value >= 100.0F) {
         this.progressBar.setVisible(false);
         this.bullets.setVisible(false);
         this.enterButton.setVisible(true);
         this.enterButton.setEnabled(true);
         this.enterAnim.reset();
         // Setting currentStage to 100 keeps the progress thread's cap at the end value.
         GameConfig.currentStage = 100;
      }

   }

   @Override
   public final void onEnter() {
      // Resetting currentStage to 0 holds BattleProgressThread still until currentStage is raised
      // again.
      GameConfig.currentStage = 0;
      this.setSizeValues(800.0F, 480.0F);
      this.progress = 0.0F;
      this.bgImage = new TextSprite("loading_back", 0.0F, 0.0F);
      this.bgImage.setSizeValues(512.0F, 480.0F);
      this.bgImage.setOffset(1.5625F, 1.0F);
      this.addChild(this.bgImage);
      this.titleLabel = new Label("推荐装备", new Vec2(330.0F, 55.0F), new Size(30.0F, 30.0F), 43);
      this.bgImage.addChild(this.titleLabel);
      int lastWeapon = GameHub.getInstance().progress.getBestWeapon();
      // At weapon index 9 or above, the card shows 9 in its locked state. Otherwise it recommends
      // the weapon after the best one, e.g. best 4 shows 5.
      if(lastWeapon >= 9) {
         this.leftCard = new WeaponSlot(9);
         this.leftCard.showLocked();
      } else {
         this.leftCard = new WeaponSlot(++lastWeapon);
      }

      this.leftCard.scaleTo(0.81578946F, 0.81578946F, true);
      this.leftCard.setPosition(90.0F, 140.0F);
      this.bgImage.addChild(this.leftCard);
      int lastArmor = GameHub.getInstance().progress.getBestArmor();
      // Armor follows the same rule with 3 as the top index, but the top case shows the equipped
      // title instead of a lock.
      if(lastArmor == 3) {
         this.rightCard = new WeaponSelectItem(3);
         this.rightCard.showEquippedTitle();
      } else {
         this.rightCard = new WeaponSelectItem(++lastArmor);
      }

      this.rightCard.scaleTo(0.81578946F, 0.81578946F, true);
      this.rightCard.setPosition(400.0F, 140.0F);
      this.bgImage.addChild(this.rightCard);
      this.progressBar = new TextSprite("loading_progress", -221.0F, 395.0F);
      // Starts at a width scale of 0.1; the setProgress(0) call below replaces this with 1% of
      // 2.71.
      this.progressBar.scaleTo(0.1F, 1.0F, false);
      this.bgImage.addChild(this.progressBar);
      String[] textureNames = new String[]{"loading_bullet1", "loading_bullet2"};
      this.bullets = new AnimatedSprite(textureNames, 0.0F, 0.0F);
      this.bullets.setSizeValues(136.0F, 52.0F);
      this.bullets.setPosition(53.9F, 0.0F);
      this.bullets.setFrameDuration(0.25F);
      this.progressBar.addChild(this.bullets);
      this.enterAnim = new PulseSprite("loading_enter", 0.0F, 0.0F);
      this.enterButton = new BattleEnterButton(this, "");
      this.enterButton.setHoverText("loading_enter_pre");
      // The button takes the pulse sprite's size so that its area matches the visible animation.
      this.enterButton.setSize(this.enterAnim.getSize());
      this.bgImage.addChild(this.enterButton);
      this.enterButton.setVisible(false);
      this.enterButton.setEnabled(false);
      this.enterAnim.setSpeed(5.0F);
      this.enterAnim.setRange(20, 5);
      this.enterButton.addChild(this.enterAnim);
      this.setProgress(0.0F);
      // Battle speed is a tenth of the main loading screen's speed, including any boosts
      // ProgressThread wrote into it.
      this.speed = MainLoadingScreen.getInstance().speed / 10.0F;
      // Set last, because BattleProgressThread keeps running only while gameMode holds this value.
      GameConfig.gameMode = 19;
   }

   public final void startThreads() {
      BattleProgressThread progressTask = new BattleProgressThread(this);
      this.progressThread = progressTask;
      progressTask.start();
      PreloadThread preloadTask = new PreloadThread(this);
      this.preloadThread = preloadTask;
      preloadTask.start();
   }

   public final void toggleBgm() {
      MusicPlayer.playEffect(10);
      // bgmIndex alternates between 0 and 1, so successive calls play bg1.ogg, then bg2.ogg, then
      // bg1.ogg again.
      if(this.bgmIndex == 0) {
         MusicPlayer.playMusic("bg1.ogg");
         this.bgmIndex = 1;
      } else if(this.bgmIndex == 1) {
         MusicPlayer.playMusic("bg2.ogg");
         this.bgmIndex = 0;
      }

      SceneManager.setScene((byte)7);
   }

   public final void refreshWeapon() {
      this.leftCard.updateState();
   }

   public final void refreshArmor() {
      this.rightCard.updateButtons();
   }
}
