/*
 * Singleton VIP offer screen with a buy button that requests a recharge and a close button that
 * stops the screen, all drawn over a grey full-screen backdrop. Stopping it through stop or
 * onDismiss also unpauses GameHub effects when GameConfig.gameMode is 7.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.Screen;
import game.ui.TextSprite;

public final class VipDialog extends Screen {
   /**
    * Public and set lazily by getInstance.
    */
   public static VipDialog instance = null;
   private TextSprite background = null;
   private TextSprite backgroundDecor = null;
   private Button2 buyButton = null;
   private Button2 closeButton = null;
   private PulseSprite shineEffect = null;


   public static VipDialog getInstance() {
      if(instance == null) {
         instance = new VipDialog();
      }

      return instance;
   }

   @Override
   public final void update(long time, Object frameBuffer) {
      // Drawn before super.update so that on each frame the grey 800 by 480 backdrop lies under
      // the dialog's children.
      SpriteDrawer.drawSized((FrameBuffer)frameBuffer, "grey", 0, 0, 800, 480, 255);
      super.update(time, frameBuffer);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      this.background = new TextSprite("vip_bg", 105.0F, 10.0F);
      this.addChild(this.background);
      this.backgroundDecor = new TextSprite("vip_bg1", 512.0F, 17.0F);
      this.background.addChild(this.backgroundDecor);
      this.buyButton = new VipBuyButton(this, "Common_Btn");
      this.buyButton.setHoverText("Common_Btn_pre");
      this.buyButton.setId(this.index);
      this.background.addChild(this.buyButton);
      this.buyButton.addChild(new TextSprite("Common_btnText_Get", 60.0F, 20.0F, 1.0F, 0.8F));
      this.shineEffect = new PulseSprite("vip_btn_shine", -210.0F, -65.0F);
      this.shineEffect.setSpeed(3.0F);
      this.buyButton.addChild(this.shineEffect);
      this.closeButton = new VipCloseButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.background.addChild(this.closeButton);
      this.background.addChild(new TextSprite("Rmb_6_blue", 430.0F, 335.0F, 1.8F, 1.8F));
   }

   @Override
   public final void stop() {
      super.stop();
      // Effects are unpaused only in game mode 7; other modes leave them as they are.
      if(GameConfig.gameMode == 7) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }

   public final void onDismiss() {
      // Calls super.stop directly, which skips this class's stop override but then repeats its
      // unpause, so both paths end the same.
      super.stop();
      if(GameConfig.gameMode == 7) {
         GameHub.getInstance().effects.setPaused(false);
      }

   }
}
