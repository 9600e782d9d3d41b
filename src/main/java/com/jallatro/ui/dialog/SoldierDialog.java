/*
 * Builds and runs a dimmed, single-instance purchase dialog with the same layout as
 * PrivilegeDialog: background panel, title, price and text sprites, a buy button with a pulsing
 * shine, and a close button. Stopping it refreshes the mission page in mode 3 or the shop tab in
 * mode 32, then unpauses game effects once the scene stack is empty. The buy button disables
 * itself when clicked, and showBuyButton re-enables it.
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

public final class SoldierDialog extends Screen {
   public static SoldierDialog instance = null;
   private TextSprite panel = null;
   private TextSprite textSprite = null;
   /**
    * Package-visible so SoldierBuyButton can disable it.
    */
   Button2 buyButton = null;
   private Button2 closeButton = null;
   private PulseSprite shineEffect = null;

   public static SoldierDialog getInstance() {
      if (instance == null) {
         instance = new SoldierDialog();
      }

      return instance;
   }

   @Override
   public final void update(long elapsed, Object canvas) {
      // Dims the full 800x480 frame before the children are drawn.
      SpriteDrawer.drawSized((FrameBuffer)canvas, "grey", 0, 0, 800, 480, 255);
      super.update(elapsed, canvas);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      this.panel = new TextSprite("Dlg_Pri_Bg", 174.0F, 50.0F);
      this.addChild(this.panel);
      this.panel.addChild(new TextSprite("Dlg_Pri_title_soldier", 122.0F, 10.0F));
      this.panel.addChild(new TextSprite("Dlg_Pri_money10000", 46.0F, 70.0F));
      this.textSprite = new TextSprite("Dlg_Pri_Text_weixin", 251.0F, 92.0F, 1.5F, 2.0F);
      this.panel.addChild(this.textSprite);
      this.buyButton = new SoldierBuyButton(this, "Common_Btn");
      this.buyButton.setHoverText("Common_Btn_pre");
      this.buyButton.addChild(new TextSprite("Common_btnText_Get", 60.0F, 20.0F, 0.9F, 0.8F));
      this.buyButton.setId(this.index);
      this.shineEffect = new PulseSprite("vip_btn_shine", -210.0F, -65.0F);
      this.shineEffect.setSpeed(3.0F);
      this.buyButton.addChild(this.shineEffect);
      this.panel.addChild(this.buyButton);
      this.closeButton = new SoldierCloseButton(this, "Common_close");
      this.closeButton.setHoverText("Common_close_pre");
      this.closeButton.setId(this.index);
      this.panel.addChild(this.closeButton);
   }

   @Override
   public final void stop() {
      // Only modes 3 and 32 refresh another screen; in any other mode the dialog just stops.
      if (GameConfig.gameMode == 3) {
         MissionPage.getInstance().updateSuperSoldier();
      } else if (GameConfig.gameMode == 32) {
         ShopPanel.getInstance().onResumeTab();
      }

      super.stop();
      // Effects resume only when no screen remains, so closing over another screen keeps them
      // paused.
      if (SceneManager.getInstance().size() == 0) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   public final void closeDialog() {
      this.stop();
   }

   public final void showBuyButton() {
      this.buyButton.setEnabled(true);
   }
}
