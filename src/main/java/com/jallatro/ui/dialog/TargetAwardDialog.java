/*
 * Singleton screen that shows the reward for a finished target and grants it. selectTarget copies
 * an entry of GameConfig.shopItems into a fresh TargetAwardItem, and assignIndex then builds the
 * panel from that item and targetIndex, so selectTarget must run first. Unless the item's type is
 * 7, assignIndex calls the item's buildView, which adds the reward to progress, and slides the
 * item in. Closing through stopIfRunning, which TargetContinueButton calls, resets the current
 * stage's scores and unpauses effects.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import app.action.ActionManager;
import app.action.LazySlideAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class TargetAwardDialog extends Screen {
   private static TargetAwardDialog instance = null;
   private TextSprite background = null;
   private TextSprite awardBack = null;
   private TextSprite awardTarget = null;
   private TextSprite awardText = null;
   private Label rewardMessage = null;
   private Button2 continueButton = null;
   private int targetIndex = 0;
   private Label indexText = null;
   private TargetAwardItem awardItem = null;


   private TargetAwardDialog() {}

   public static TargetAwardDialog getInstance() {
      if(instance == null) {
         instance = new TargetAwardDialog();
      }

      return instance;
   }

   /**
    * Creates the singleton if needed so the new item has a dialog to point back to; the returned
    * item is not stored in the dialog.
    */
   public static TargetAwardItem createItem(String label, int type, int subType, int amount) {
      if(instance == null) {
         instance = new TargetAwardDialog();
      }

      TargetAwardDialog dialog = instance;
      return new TargetAwardItem(dialog, label, type, subType, amount);
   }

   public final void selectTarget(int index) {
      this.targetIndex = index;
      TargetAwardItem item = GameConfig.shopItems[this.targetIndex];
      // A new item with the same field values is built, so assignments to awardItem's fields do
      // not touch the GameConfig entry.
      this.awardItem = new TargetAwardItem(this, item.label, item.type, item.subType, item.amount);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      this.background = new TextSprite("grey", 0.0F, 0.0F);
      this.background.setSizeValues(800.0F, 480.0F);
      this.addChild(this.background);
      this.awardBack = new TextSprite("target_award_back", 187.0F, 44.0F);
      this.awardBack.setSizeValues(441.0F, 390.0F);
      this.background.addChild(this.awardBack);
      this.awardTarget = new TextSprite("target_award_target", 163.0F, -30.0F);
      this.awardBack.addChild(this.awardTarget);
      // The index is turned into text once here, so a later selectTarget does not change this
      // label until assignIndex runs again.
      this.indexText = new Label("" + this.targetIndex, new Vec2(198.0F, 142.0F), new Size(20.0F, 30.0F), 4);
      this.awardBack.addChild(this.indexText);
      this.continueButton = new TargetContinueButton(this, "target_continue");
      this.continueButton.setSizeValues(171.0F, 58.0F);
      this.continueButton.setHoverText("target_continue_pre");
      this.continueButton.setId(this.index);
      this.awardBack.addChild(this.continueButton);
      // Type 7 shows only a fixed message: buildView is never called, so nothing is added to
      // progress.
      if(this.awardItem.type == 7) {
         this.rewardMessage = new Label("\u53d1\u6325\u5931\u5e38\u800c\u5df2\uff0c\u4e0b\u6b21\u52aa\u529b\u5466\u3002", new Vec2(103.0F, 186.0F), new Size(100.0F, 18.0F), 40);
         this.awardBack.addChild(this.rewardMessage);
      } else {
         this.awardText = new TextSprite("target_award_text_get", 136.0F, 173.0F);
         this.awardBack.addChild(this.awardText);
         this.awardItem.buildView();
         // Starts off to the left at x -400; the slide then moves it to (183, 225), with 0.3 as
         // its first argument.
         this.awardItem.setPosition(-400.0F, 225.0F);
         this.awardBack.addChild(this.awardItem);
         MusicPlayer.playEffect(74);
         TargetAwardItem item = this.awardItem;
         LazySlideAction slide = new LazySlideAction(0.3F, 183.0F, 225.0F);
         ActionManager.getInstance().addAction(item, slide);
      }

      // Posted for every target, type 7 included.
      MessagePoster.postEvent("15", "Target_Finish", "" + this.targetIndex, "0");
   }

   @Override
   public final void stopIfRunning() {
      ((AimBaChangStage)GameHub.getInstance().gameScene.aimManager.currentAim).resetScores();
      GameHub.getInstance().effects.setPaused(false);
      super.stopIfRunning();
   }
}
