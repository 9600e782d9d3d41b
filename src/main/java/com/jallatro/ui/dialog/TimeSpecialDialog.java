/*
 * Builds and runs a dimmed, single-instance timed-offer dialog. In assignIndex it picks one of
 * three layouts from GameHub progress: a first-offer layout if the offer has not started, a return
 * layout with a countdown if time remains, or only price and money sprites once it has expired.
 * Each text set has a 20 or 30 variant chosen by GameHub.isSimReady. In the return layout, update
 * polls the remaining time each frame and closes the dialog when it drops below 1. closeDialog
 * marks the offer as started unless the dialog is in return mode; other closes leave progress
 * unchanged.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.SceneManager;
import game.ui.Screen;
import game.ui.TextSprite;
import game.ui.Widget;

public final class TimeSpecialDialog extends Screen {
   public static TimeSpecialDialog instance = null;
   private TextSprite panel = null;
   private TextSprite priceLabel = null;
   private TextSprite rewardLabel = null;
   private TextSprite moneyLabel = null;
   private CountdownTimer rewardBar = null;
   private Button2 closeButton = null;
   private Button2 buyButton = null;
   private TextSprite titleLabel = null;
   private TextSprite textLabel = null;
   private TextSprite textLabel2 = null;
   /**
    * Set only by the return branch of assignIndex, which also creates rewardBar, so update uses
    * the bar only when it exists.
    */
   private boolean hasReturnReward = false;
   /**
    * Selects the "_20" sprite names when true and the "_30" names when false.
    */
   boolean priceVariant20 = false;

   public static TimeSpecialDialog getInstance() {
      if (instance == null) {
         instance = new TimeSpecialDialog();
      }

      return instance;
   }

   @Override
   public final void update(long elapsed, Object canvas) {
      if (this.hasReturnReward) {
         long remaining = GameHub.getInstance().progress.getRemainingTime();
         // A remaining time of 0 or less closes the dialog. The bar is still set afterwards, so in
         // that frame it receives the clamped-out value, such as 0.
         if (remaining < 1L) {
            // The close goes through the shared instance rather than this, creating it if it is
            // absent.
            if (instance == null) {
               instance = new TimeSpecialDialog();
            }

            instance.stopScreen();
            if (SceneManager.getInstance().size() == 0) {
               GameHub.getInstance().effects.setPaused(false);
            }
         }

         // The long remaining time is narrowed to int for the timer display.
         this.rewardBar.setTime((int)remaining);
      }

      SpriteDrawer.drawSized((FrameBuffer)canvas, "grey", 0, 0, 800, 480, 255);
      super.update(elapsed, canvas);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      // Read once per assignIndex, so all sprite names chosen below follow the same variant.
      this.priceVariant20 = GameHub.isSimReady();
      Widget container = new Widget();
      container.setPosition(42.0F, 30.0F);
      container.setSizeValues(713.0F, 418.0F);
      // The container only groups and positions the panel and is marked as not updatable.
      container.setUpdatable(false);
      this.addChild(container);
      this.panel = new TextSprite("dlgTS_bg", 0.0F, 0.0F);
      this.panel.setScaleX(1.3925781F, false);
      container.addChild(this.panel);
      this.titleLabel = new TextSprite("", 254.0F, 20.0F);
      this.panel.addChild(this.titleLabel);
      this.textLabel = new TextSprite("", 143.0F, 128.0F);
      this.panel.addChild(this.textLabel);
      long remaining = GameHub.getInstance().progress.getRemainingTime();
      String key;
      // Not started gives the first-offer texts; started with time left gives the return texts and
      // countdown; started and expired skips both, leaving rewardLabel and textLabel2 null and the
      // title and text sprites with empty names.
      if (!GameHub.getInstance().progress.hasOfferStarted()) {
         key = this.priceVariant20 ? "DlgTS_Award_20" : "DlgTS_Award_30";
         this.rewardLabel = new TextSprite(key, 515.0F, 120.0F);
         this.panel.addChild(this.rewardLabel);
         this.titleLabel.setText("DlgTS_Tittle_First");
         this.textLabel.setText("DlgTS_Text_first1");
         this.textLabel2 = new TextSprite("DlgTS_Text_first2", 355.0F, 125.0F);
         this.panel.addChild(this.textLabel2);
      } else if (remaining > 0L) {
         // Marking return mode here enables the per-frame countdown in update and keeps
         // closeDialog from marking the offer start again.
         this.hasReturnReward = true;
         key = this.priceVariant20 ? "DlgTS_Return_20" : "DlgTS_Return_30";
         this.rewardLabel = new TextSprite(key, 535.0F, 120.0F);
         this.panel.addChild(this.rewardLabel);
         this.rewardBar = new CountdownTimer(37);
         this.rewardBar.setPosition(204.0F, 133.0F);
         this.rewardBar.scaleTo(1.2F, 0.8F, true);
         this.panel.addChild(this.rewardBar);
         this.rewardBar.setTime((int)remaining);
         this.titleLabel.setText("DlgTS_Tittle_Return");
         this.textLabel.setText("DlgTS_Text_return1");
         this.textLabel2 = new TextSprite("DlgTS_Text_return2", 425.0F, 125.0F);
         this.panel.addChild(this.textLabel2);
      }

      // Price and money sprites are added in all three layouts.
      key = this.priceVariant20 ? "DlgTS_Price_20" : "DlgTS_Price_30";
      this.priceLabel = new TextSprite(key, 581.0F, 283.0F);
      this.panel.addChild(this.priceLabel);
      key = this.priceVariant20 ? "DlgTS_Money_20" : "DlgTS_Money_30";
      this.moneyLabel = new TextSprite(key, 365.0F, 208.0F);
      this.panel.addChild(this.moneyLabel);
      this.closeButton = new TimeSpecialCloseButton(this, "Common_close");
      this.closeButton.setHoverText("Common_close_pre");
      this.closeButton.setId(this.index);
      this.panel.addChild(this.closeButton);
      // The buy action is handled by ResultButton, which is given this dialog.
      this.buyButton = new ResultButton(this, "dlgTS_Buy");
      this.buyButton.setHoverText("dlgTS_Buy_pre");
      this.buyButton.setId(this.index);
      this.panel.addChild(this.buyButton);
   }

   @Override
   public final void stop() {
      // Unlike closeDialog, this does not mark the offer as started; it only stops the screen and
      // resumes effects when no screen is left.
      super.stop();
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   public final void closeDialog() {
      // The first close of a first-offer dialog starts the offer period, so a later open with time
      // left takes the return layout.
      if (!this.hasReturnReward) {
         GameHub.getInstance().progress.markOfferStart();
      }

      super.stop();
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   /**
    * Closes without touching offer progress, then resumes effects if the scene stack is empty.
    */
   public final void leaveDialog() {
      super.stop();
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   // Closes the screen through the base implementation only.
   private void stopScreen() {
      // Called from update when the countdown runs out; update then checks the scene stack itself.
      super.stop();
   }
}
