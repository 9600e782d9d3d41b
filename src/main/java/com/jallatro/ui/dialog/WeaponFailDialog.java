/*
 * Singleton offer screen shown after a weapon fail, with three reward slots, a get button and a
 * close button. WeaponFailGetButton turns off touch input and requests a recharge. grantReward and
 * clearFailFlag both turn touch back on and post the TS_WeaponOnFail_ result for weaponIndex, true
 * or false. grantReward also grants the item to progress and stops the screen, while clearFailFlag
 * leaves it open. Closing through dismiss or stopIfRunning clears the progress tutorial.
 */
package com.jallatro.ui.dialog;

import app.touch.TouchDispatcher;
import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class WeaponFailDialog extends Screen {
   public static WeaponFailDialog instance = null;
   /**
    * Matches the length of the three slot arrays below.
    */
   final int count = 3;
   private TextSprite leftPart = null;
   private TextSprite rightPart = null;
   private TextSprite titleText = null;
   private TextSprite[] itemIcons = new TextSprite[3];
   private Label[] itemLabels = new Label[3];
   private TextSprite[] itemCaptions = new TextSprite[3];
   private Label infoText = null;
   private Button2 getButton = null;
   private Button2 closeButton = null;
   private PulseSprite shineEffect = null;
   /**
    * Reset to 0 in assignIndex; it forms the result name and picks the item granted in
    * grantReward.
    */
   private int weaponIndex = 0;


   public static WeaponFailDialog getInstance() {
      if(instance == null) {
         instance = new WeaponFailDialog();
      }

      return instance;
   }

   /**
    * Unlike stopIfRunning, this runs its steps without checking isRunning.
    */
   protected final void dismiss() {
      MusicPlayer.playEffect(10);
      GameHub.getInstance().progress.clearTutorial();
      this.stop();
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      this.weaponIndex = 0;
      TextSprite greyLayer = new TextSprite("grey", 0.0F, 0.0F);
      greyLayer.setSizeValues(805.0F, 485.0F);
      this.addChild(greyLayer);
      this.leftPart = new TextSprite("dlg_tsWeapon_3L", 105.0F, 120.0F);
      this.leftPart.setSizeValues(512.0F, 231.0F);
      this.addChild(this.leftPart);
      this.rightPart = new TextSprite("dlg_tsWeapon_3R", 512.0F, 0.0F);
      this.rightPart.setSizeValues(133.0F, 231.0F);
      this.leftPart.addChild(this.rightPart);
      this.titleText = new TextSprite("dlg_tsWeapon_Text", 0.0F, -83.0F);
      this.leftPart.addChild(this.titleText);
      this.infoText = new Label("", new Vec2(205.0F, 20.0F), new Size(150.0F, 22.0F), 4);
      this.titleText.addChild(this.infoText);
      this.leftPart.addChild(new TextSprite("dlg_tsWeapon_Role", -90.0F, -94.0F));

      for(int i = 0; i < 3; ++i) {
         // Slot i sits 102 to the right of slot i - 1, so the icons are at x 122, 224 and 326; all
         // three slots start with empty images and text.
         this.itemIcons[i] = new TextSprite("", i * 102 + 122, 150.0F);
         this.itemCaptions[i] = new TextSprite("", i * 102 + 112, 210.0F);
         this.itemLabels[i] = new Label("", new Vec2(i * 102 + 157, 190.0F), new Size(50.0F, 13.0F), 4);
         this.leftPart.addChild(this.itemIcons[i]);
         this.leftPart.addChild(this.itemCaptions[i]);
         this.leftPart.addChild(this.itemLabels[i]);
      }

      this.getButton = new WeaponFailGetButton(this, "Common_Btn");
      this.getButton.setHoverText("Common_Btn_pre");
      this.getButton.setId(this.index);
      this.leftPart.addChild(this.getButton);
      this.getButton.addChild(new TextSprite("Common_btnText_Get", 65.0F, 18.0F, 0.9F, 0.9F));
      this.shineEffect = new PulseSprite("vip_btn_shine", -210.0F, -65.0F);
      this.shineEffect.setSpeed(3.0F);
      this.getButton.addChild(this.shineEffect);
      this.closeButton = new WeaponFailCloseButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.leftPart.addChild(this.closeButton);
      // isSimReady decides which of the two price images is shown.
      if(GameHub.isSimReady()) {
         this.addChild(new TextSprite("Rmb_19_blue", 580.0F, 128.0F, 1.8F, 2.0F));
      } else {
         this.addChild(new TextSprite("Rmb_29_blue", 580.0F, 128.0F, 1.8F, 2.0F));
      }

   }

   @Override
   public final void stopIfRunning() {
      // Does nothing when the screen is not running, so a second call neither replays the sound
      // nor clears the tutorial again.
      if(this.isRunning()) {
         MusicPlayer.playEffect(10);
         GameHub.getInstance().progress.clearTutorial();
         this.stop();
      }

   }

   public final void grantReward() {
      MessagePoster.postResult("TS_WeaponOnFail_" + this.weaponIndex, true);
      // Calls grantItem with 5 and weaponIndex, then sends message 303 before stopping.
      GameHub.getInstance().progress.grantItem(5, this.weaponIndex);
      GameHub.sendMessage(303);
      TouchDispatcher.getInstance().setEnabled(true);
      this.stop();
   }

   public final void clearFailFlag() {
      // Touch input is restored here too, since the get button turned it off before its request.
      TouchDispatcher.getInstance().setEnabled(true);
      MessagePoster.postResult("TS_WeaponOnFail_" + this.weaponIndex, false);
   }
}
