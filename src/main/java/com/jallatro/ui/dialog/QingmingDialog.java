/*
 * Builds and runs a single-instance event dialog with a grey backdrop and two rows, gun and pk,
 * each covered by an invisible 565x99 button, plus an info button for each row. Closing depends on
 * GameConfig.gameMode: in mode 3 the screen slides away and stops through
 * QingmingAnimationCallback, otherwise it stops at once. Every stop path first removes the actions
 * that ActionManager holds for this screen. The gun and pk buttons clear those actions themselves
 * and then call stopScreen.
 */
package com.jallatro.ui.dialog;

import com.jallatro.tools.GameConfig;
import app.action.ActionManager;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

public final class QingmingDialog extends Screen {
   /**
    * Package-visible shared instance, created lazily by getInstance.
    */
   static QingmingDialog instance = null;
   TextSprite panel = null;
   TextSprite greyBackground = null;
   Button2 closeButton = null;
   TextSprite gunPanel = null;
   Button2 gunButton = null;
   Button2 infoButton = null;
   TextSprite pkPanel = null;
   Button2 pkButton = null;
   Button2 rankButton = null;

   public static QingmingDialog getInstance() {
      if (instance == null) {
         instance = new QingmingDialog();
      }

      return instance;
   }

   /**
    * In any mode other than 3 there is no animation: pending actions are dropped and the base stop
    * runs at once.
    */
   final void closeWithAnimation() {
      if (GameConfig.gameMode != 3) {
         ActionManager.getInstance().removeTarget(this);
         super.stop();
      } else {
         // The backdrop is hidden first, so only the panel is seen during the slide.
         this.greyBackground.setVisible(false);
         MoveToAction moveAction = new MoveToAction(0.3F, 0.05F, 0.05F);
         SlideAction slideAction = new SlideAction(0.3F, -360.0F, -120.0F);
         QingmingAnimationCallback callback = new QingmingAnimationCallback(this);
         // The slide runs first and the callback after it, so stop is called only when the slide
         // ends; moveAction is added as a separate action on the same target and runs alongside
         // it.
         SequenceAction sequence = new SequenceAction(slideAction, callback);
         ActionManager.getInstance().addAction(this, sequence);
         ActionManager.getInstance().addAction(this, moveAction);
      }
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      this.setPosition(0.0F, 0.0F);
      this.setOffset(1.0F, 1.0F);
      // Full-screen grey backdrop sized to 800x480, with a second grey sprite layered on it.
      this.greyBackground = new TextSprite("grey", 0.0F, 0.0F);
      this.greyBackground.setSizeValues(800.0F, 480.0F);
      this.greyBackground.addChild(new TextSprite("grey", 0.0F, 0.0F));
      this.addChild(this.greyBackground);
      this.panel = new TextSprite("qingming_bg", 80.0F, 93.0F);
      this.addChild(this.panel);
      this.panel.addChild(new TextSprite("qingming_bg_right", 512.0F, 0.0F));
      this.closeButton = new QingmingCloseButton(this, "qingming_close");
      this.closeButton.setHoverText("qingming_close_pre");
      this.closeButton.setId(this.index);
      this.panel.addChild(this.closeButton);
      this.gunPanel = new TextSprite("qingming_gun", 37.0F, 58.0F);
      this.gunPanel.addChild(new TextSprite("qingming_gun_right", 512.0F, 0.0F));
      this.panel.addChild(this.gunPanel);
      this.infoButton = new QingmingInfoButton(this, "qingming_info");
      this.infoButton.setHoverText("qingming_info_pre");
      this.infoButton.setId(this.index);
      this.panel.addChild(this.infoButton);
      // The gun button has empty image and hover names and is placed at the same point (37, 58) as
      // gunPanel, so its 565x99 area acts as an invisible hit zone over that row.
      this.gunButton = new QingmingGunButton(this, "");
      this.gunButton.setHoverText("");
      this.gunButton.setSizeValues(565.0F, 99.0F);
      this.gunButton.setId(this.index);
      this.panel.addChild(this.gunButton);
      this.pkPanel = new TextSprite("qingming_pk", 37.0F, 168.0F);
      this.pkPanel.addChild(new TextSprite("qingming_pk_right", 512.0F, 0.0F));
      this.panel.addChild(this.pkPanel);
      // Uses the same image and hover sprites as the info button, but opens page 7 instead of 6.
      this.rankButton = new QingmingRankButton(this, "qingming_info");
      this.rankButton.setHoverText("qingming_info_pre");
      this.rankButton.setId(this.index);
      this.panel.addChild(this.rankButton);
      // Like the gun button, an invisible 565x99 hit zone at the same point (37, 168) as pkPanel.
      this.pkButton = new QingmingPkButton(this, "");
      this.pkButton.addChild(new TextSprite("", 512.0F, 0.0F));
      this.pkButton.setHoverText("");
      this.pkButton.setSizeValues(565.0F, 99.0F);
      this.pkButton.setId(this.index);
      this.panel.addChild(this.pkButton);
   }

   @Override
   public final void stop() {
      // Clearing this screen's actions first means no leftover slide or callback acts on the
      // screen after it stops.
      ActionManager.getInstance().removeTarget(this);
      super.stop();
   }

   @Override
   public final void stopIfRunning() {
      // The animated close starts only when the screen is running, so a stopped screen is not
      // animated again.
      if (this.isRunning()) {
         this.closeWithAnimation();
      }

   }

   // Closes the screen through the base implementation, leaving running actions alone.
   final void stopScreen() {
      // Used by the gun and pk buttons, which remove the actions themselves just before calling
      // it.
      super.stop();
   }
}
