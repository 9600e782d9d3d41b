/*
 * One prize slot of the crackers event: a claim button labelled with its damage threshold, plus a
 * hidden item icon. updateState enables the button once total damage passes the threshold and the
 * slot's bit in the claimed mask is clear, or marks the slot claimed when the bit is set. Clicking
 * leads to claimPrize, which grants the item, sets the bit in stored int 127, and slides the icon
 * before PrizeHideAction hides it again.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import app.action.ActionManager;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class CrackersPrizeDlg extends Widget {
   private int prizeIndex = 0;
   private Button2 claimButton = null;
   private Label prizeText = null;
   TextSprite prizeIcon = null;
   private Label prizeAmountText = null;

   /**
    * index selects both the threshold in EventConfig.damageThresholds and the kind and amount pair
    * in EventConfig.prizes, so it must be valid for both arrays, and as a bit position in an int
    * mask it must stay below 32.
    */
   public CrackersPrizeDlg(int index) {
      this.prizeIndex = index;
      this.claimButton = new PrizeClaimButton(this, "Dlg_Crackers_prize_dis");
      this.addChild(this.claimButton);
      // Starts disabled; updateState is the only code here that enables it.
      this.claimButton.setEnabled(false);
      String threshold = "" + EventConfig.damageThresholds[index];
      // Longer numbers start further left: a 3-digit threshold sits at x 16, a 5-digit one at x
      // 12.
      float textX = 16.0F - (threshold.length() - 3) * 2.0F;
      Vec2 textPos = new Vec2(textX, 40.0F);
      Size textSize = new Size(50.0F, 15.0F);
      this.prizeText = new Label(threshold, textPos, textSize, 37);
      this.claimButton.addChild(this.prizeText);
      this.updateState();
      Object spriteTag = TextSprite.textureManager;
      PlayerState progress = GameHub.getInstance().progress;
      String iconName = PlayerState.getItemIconName(EventConfig.prizes[index][0]);
      this.prizeIcon = new TextSprite(iconName, -20.0F, 30.0F);
      this.addChild(this.prizeIcon);
      String amount = "+" + EventConfig.prizes[index][1];
      Vec2 amountPos = new Vec2(30.0F, 5.0F);
      Size amountSize = new Size(100.0F, 15.0F);
      this.prizeAmountText = new Label(amount, amountPos, amountSize, 4);
      // For prize type 5 the label shows the weapon name instead of "+amount".
      if(EventConfig.prizes[index][0] == 5) {
         this.prizeAmountText.setText(" " + GameHub.getInstance().progress.getWeaponName(EventConfig.prizes[index][1]));
      }

      this.prizeIcon.addChild(this.prizeAmountText);
      // The icon stays hidden until claimPrize shows it for the slide.
      this.prizeIcon.setVisible(false);
   }

   private void showClaimed() {
      this.claimButton.setText("Dlg_Crackers_prize");
      this.claimButton.setEnabled(false);
      this.prizeText.setPosition(10.0F, 40.0F);
      this.prizeText.setText("已领取");
   }

   public final void updateState() {
      // bit mask of prizes already claimed
      int claimedMask = GameHub.getInstance().menu.getInt(127, 0);
      // The comparison is strict, so damage exactly equal to the threshold leaves the button
      // disabled.
      if(EventConfig.getInstance().getTotalDamage() > EventConfig.damageThresholds[this.prizeIndex]) {
         if((claimedMask & 1 << this.prizeIndex) == 0) {
            this.claimButton.setEnabled(true);
            this.claimButton.setText("Dlg_Crackers_prize");
         } else {
            this.showClaimed();
         }
      }

   }

   public final void setButtonVisible(int id) {
      this.claimButton.setId(id);
   }

   protected final void claimPrize() {
      MusicPlayer.playEffect(76);
      MessagePoster.postEvent("6", "NY_CrackersPrize" + this.prizeIndex, "", "");
      int claimedMask = GameHub.getInstance().menu.getInt(127, 0);
      // The item is granted before the new mask is written back.
      GameHub.getInstance().progress.grantItem(EventConfig.prizes[this.prizeIndex][0], EventConfig.prizes[this.prizeIndex][1]);
      // Setting bit prizeIndex, for example index 2 turning mask 1 into 5, makes later updateState
      // calls show this slot as claimed instead of enabling it.
      int newMask = claimedMask | 1 << this.prizeIndex;
      GameHub.getInstance().menu.putInt(127, newMask);
      this.showClaimed();
      this.prizeIcon.setPosition(-20.0F, 30.0F);
      // The icon is reset to its start point, made visible, moved by (0, -70), and then hidden by
      // PrizeHideAction in the same sequence.
      SlideAction slide = new SlideAction(1.0F, 0.0F, -70.0F);
      PrizeHideAction hideAction = new PrizeHideAction(this);
      this.prizeIcon.setVisible(true);
      ActionManager manager = ActionManager.getInstance();
      TextSprite icon = this.prizeIcon;
      SequenceAction sequence = new SequenceAction(slide, hideAction);
      manager.addAction(icon, sequence);
   }
}
