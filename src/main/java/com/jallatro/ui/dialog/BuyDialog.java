/*
 * Modal purchase dialog held as a lazily created singleton. assignIndex builds the tree: a
 * two-part background, an exit button, a title and text picked from the offer state, and a row of
 * reward items whose count depends on GameHub.isSimReady. Each frame, update greys the full 800 by
 * 480 area and, during a limited offer, copies the remaining offer time into the countdown before
 * children draw. stop refreshes the screen that matches the current game mode, closes, then
 * unpauses effects when SceneManager reports no entries.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.SceneManager;
import game.ui.TextSprite;

public final class BuyDialog extends Screen {
   /**
    * Public and static, so other code can read or replace it; getInstance creates a new dialog
    * only while it is null.
    */
   public static BuyDialog instance = null;
   private TextSprite background = null;
   private TextSprite backgroundRight = null;
   private TextSprite titleLabel = null;
   private TextSprite textLabel = null;
   private CountdownTimer countdownTimer = null;
   private Button2 exitButton = null;
   private boolean limitedOffer = false;
   private ShopItem[] rewardSlots = new ShopItem[3];

   public static BuyDialog getInstance() {
      if (instance == null) {
         instance = new BuyDialog();
      }

      return instance;
   }

   @Override
   public final void update(long time, Object target) {
      // Drawn before super.update so the grey layer sits beneath the dialog's children.
      SpriteDrawer.drawSized((FrameBuffer)target, "grey", 0, 0, 800, 480, 255);
      // Only set true in the limited-offer branch of assignIndex, where countdownTimer is also
      // created, so the timer is never touched while null.
      if (this.limitedOffer) {
         this.countdownTimer.setTime((int)GameHub.getInstance().progress.getRemainingTime());
      }

      super.update(time, target);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      this.background = new TextSprite("dlgbuy_bg0", 26.0F, 59.0F);
      this.addChild(this.background);
      this.backgroundRight = new TextSprite("dlgbuy_bg1", 512.0F, 0.0F);
      this.background.addChild(this.backgroundRight);
      this.exitButton = new BuyExitButton(this, "EverydayQuest_exit_nor");
      this.exitButton.setHoverText("EverydayQuest_exit_pre");
      this.exitButton.setId(this.index);
      this.background.addChild(this.exitButton);
      long remainingTime = GameHub.getInstance().progress.getRemainingTime();
      // Offer type passed to each ShopItem: 1 for a first offer or an expired one, 2 while a
      // limited offer still has time left.
      int offerType = 1;
      int[] amounts;
      // Three states: an offer not yet started shows the first-time title and text; started with
      // time left shows the countdown version; started with no time left adds neither title nor
      // text.
      if (!GameHub.getInstance().progress.hasOfferStarted()) {
         this.titleLabel = new TextSprite("dlgbuy_tittle_first", 222.0F, 2.0F);
         this.background.addChild(this.titleLabel);
         this.textLabel = new TextSprite("dlgbuy_text_first", 120.0F, 40.0F);
         this.background.addChild(this.textLabel);
      } else if (remainingTime > 0L) {
         offerType = 2;
         this.limitedOffer = true;
         this.titleLabel = new TextSprite("buy_tittle_Countdown", 222.0F, 2.0F);
         this.background.addChild(this.titleLabel);
         this.textLabel = new TextSprite("dlgbuy_text_limit", 120.0F, 40.0F);
         this.background.addChild(this.textLabel);
         this.countdownTimer = new CountdownTimer(3);
         this.countdownTimer.setPosition(170.0F, 8.0F);
         this.titleLabel.addChild(this.countdownTimer);
         this.countdownTimer.setTime((int)remainingTime);
      }

      if (GameHub.isSimReady()) {
         amounts = new int[]{8, 20};

         // Two slots at x = slot * 334 + 102, giving 102 and 436; the third array entry stays
         // null.
         for(int slot = 0; slot < 2; ++slot) {
            this.rewardSlots[slot] = new ShopItem(amounts[slot], offerType, this.index);
            this.rewardSlots[slot].setPosition((float)(slot * 334 + 102), 177.0F);
            this.background.addChild(this.rewardSlots[slot]);
         }

      } else {
         amounts = new int[]{8, 20, 30};

         // Three slots at x = slot * 232 + 31, giving 31, 263 and 495.
         for(int slot = 0; slot < 3; ++slot) {
            this.rewardSlots[slot] = new ShopItem(amounts[slot], offerType, this.index);
            this.rewardSlots[slot].setPosition((float)(slot * 232 + 31), 177.0F);
            this.background.addChild(this.rewardSlots[slot]);
         }

      }
   }

   @Override
   public final void stop() {
      if (GameConfig.gameMode == 3) {
         MissionPage.getInstance().updateCloseIcon();
      } else if (GameConfig.gameMode == 4) {
         HomeScreen.getInstance().refreshTipLabel();
      } else if (GameConfig.gameMode == 7 && PauseDialog.getInstance().isRunning()) {
         PauseDialog.getInstance().updateIcon();
      }

      super.stop();
      // Checked after super.stop; effects are unpaused only when SceneManager reports zero
      // entries.
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }
}
