/*
 * Builds and runs a dimmed, single-instance privilege purchase dialog: a background panel with
 * title, price and text sprites, a buy button with a pulsing shine, and a close button. Stopping
 * it refreshes whichever screen matches GameConfig.gameMode, then resumes game effects once no
 * screens remain. The buy button disables itself on click, and showBuyButton turns it back on.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.SceneManager;
import game.ui.Screen;
import game.ui.TextSprite;

public final class PrivilegeDialog extends Screen {
   public static PrivilegeDialog instance = null;
   private TextSprite panel = null;
   private TextSprite textSprite = null;
   /**
    * Package-visible so PrivilegeBuyButton can disable it after starting a recharge.
    */
   Button2 buyButton = null;
   private Button2 closeButton = null;
   private PulseSprite shineEffect = null;

   public static PrivilegeDialog getInstance() {
      if (instance == null) {
         instance = new PrivilegeDialog();
      }

      return instance;
   }

   @Override
   public final void update(long elapsed, Object canvas) {
      // Dims the whole 800x480 frame before the children are drawn on top.
      SpriteDrawer.drawSized((FrameBuffer)canvas, "grey", 0, 0, 800, 480, 255);
      super.update(elapsed, canvas);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      this.panel = new TextSprite("Dlg_Pri_Bg", 174.0F, 50.0F);
      this.addChild(this.panel);
      // The two extra arguments give this text sprite its own scale, unlike the unscaled title and
      // price sprites.
      this.textSprite = new TextSprite("Dlg_Pri_Text_01", 225.0F, 120.0F, 1.4F, 1.7F);
      this.panel.addChild(this.textSprite);
      this.panel.addChild(new TextSprite("Dlg_Pri_title_pri", 122.0F, 10.0F));
      this.panel.addChild(new TextSprite("Dlg_Pri_money5000", 63.0F, 81.0F));
      this.buyButton = new PrivilegeBuyButton(this, "Common_Btn");
      this.buyButton.setHoverText("Common_Btn_pre");
      this.buyButton.addChild(new TextSprite("Common_btnText_Get", 60.0F, 20.0F, 0.9F, 0.8F));
      this.buyButton.setId(this.index);
      // The negative offset places the shine up and to the left of the buy button, inside which it
      // pulses at speed 3.
      this.shineEffect = new PulseSprite("vip_btn_shine", -210.0F, -65.0F);
      this.shineEffect.setSpeed(3.0F);
      this.buyButton.addChild(this.shineEffect);
      this.panel.addChild(this.buyButton);
      this.closeButton = new PrivilegeCloseButton(this, "Common_close");
      this.closeButton.setHoverText("Common_close_pre");
      this.closeButton.setId(this.index);
      this.panel.addChild(this.closeButton);
   }

   @Override
   public final void stop() {
      // Only modes 3, 4, 7 (and only while the pause dialog is running) and 32 refresh a screen;
      // any other mode goes straight to the base stop.
      if (GameConfig.gameMode == 3) {
         MissionPage.getInstance().updateCloseIcon();
      } else if (GameConfig.gameMode == 4) {
         HomeScreen.getInstance().refreshTipLabel();
      } else if (GameConfig.gameMode == 7 && PauseDialog.getInstance().isRunning()) {
         PauseDialog.getInstance().updateIcon();
      } else if (GameConfig.gameMode == 32) {
         ShopPanel.getInstance().onResumeTab();
      }

      super.stop();
      // Game effects are unpaused only once the scene stack is empty, so closing this dialog over
      // another screen leaves them paused.
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   public final void closeDialog() {
      this.stop();
   }

   /**
    * Re-enables the buy button that PrivilegeBuyButton disabled.
    */
   public final void showBuyButton() {
      this.buyButton.setEnabled(true);
   }
}
