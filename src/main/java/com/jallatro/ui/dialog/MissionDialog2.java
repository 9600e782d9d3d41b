/*
 * Full-width panel of background and bottom-frame sprites, with an optional content image placed
 * at (370, 397) when an image name is given.
 */
package com.jallatro.ui.dialog;

import game.ui.TextSprite;
import game.ui.Widget;

final class MissionDialog2 extends Widget {
   private TextSprite bottomFrame = null;
   private TextSprite bottomFrameRight = null;
   private TextSprite backImage = null;
   private TextSprite contentImage = null;

   MissionDialog2(String imageName, float y) {
      this.setPosition(0.0F, y);
      this.setSizeValues(800.0F, 420.0F);
      this.backImage = new TextSprite("about_backDlgImage", 29.955F, 20.0F);
      this.backImage.setSizeValues(480.0F, 345.0F);
      this.backImage.scaleTo(1.60000002F, 1.064F, false);
      this.addChild(this.backImage);
      this.bottomFrame = new TextSprite("Mission_Bottom", 4.0F, -10.0F);
      this.addChild(this.bottomFrame);
      this.bottomFrameRight = new TextSprite("Mission_Bottom1", 512.0F, 0.0F);
      this.bottomFrame.addChild(this.bottomFrameRight);
      if (imageName != null) {
         this.contentImage = new TextSprite(imageName, 370.0F, 397.0F);
         this.addChild(this.contentImage);
      }

   }

   /**
    * Returns false when no content image was given; otherwise shifts it 10 units right to x 380
    * and returns true, and repeated calls keep it at 380.
    */
   public final boolean adjustImage() {
      boolean adjusted;
      if (this.contentImage == null) {
         adjusted = false;
      } else {
         this.contentImage.setPosition(380.0F, 397.0F);
         adjusted = true;
      }

      return adjusted;
   }
}
