/*
 * Fixed-width HH:MM:SS display built from eight labels, six single digits and two colons, inside a
 * 128 by 32 widget. The constructor places digits 12 units apart with extra gaps around the
 * colons, and setTime rewrites every digit label only when the value differs from the last one
 * shown.
 */
package com.jallatro.ui.dialog;

import game.ui.Label;
import game.ui.Size;
import game.ui.Vec2;
import game.ui.Widget;

final class CountdownTimer extends Widget {
   private Label hourTens = null;
   private Label hourOnes = null;
   private Label minuteTens = null;
   private Label minuteOnes = null;
   private Label secondTens = null;
   private Label secondOnes = null;
   private Label colonFirst = null;
   private Label colonSecond = null;
   private Size digitFont = new Size(10.0F, 23.0F);
   private float digitSpacing = 12.0F;
   /**
    * Starts at 0, matching the "0" each label is created with, so an initial setTime(0) leaves the
    * display as it already is.
    */
   private int lastValue = 0;

   public CountdownTimer(int style) {
      this.setSizeValues(128.0F, 32.0F);
      this.hourTens = new Label("0", new Vec2(0.0F, 0.0F), this.digitFont, style);
      this.addChild(this.hourTens);
      this.hourOnes = new Label("0", new Vec2(this.digitSpacing * 1.0F + 0.0F, 0.0F), this.digitFont, style);
      this.addChild(this.hourOnes);
      // With spacing 12 the x positions come out as 0, 12, colon 26, 32, 44, colon 58, 64 and 76;
      // the colons sit 3 units lower.
      this.colonFirst = new Label(":", new Vec2(this.digitSpacing * 2.0F + 0.0F + 2.0F, 3.0F), this.digitFont, style);
      this.addChild(this.colonFirst);
      this.minuteTens = new Label("0", new Vec2(this.digitSpacing * 2.0F + 0.0F + 8.0F, 0.0F), this.digitFont, style);
      this.addChild(this.minuteTens);
      this.minuteOnes = new Label("0", new Vec2(this.digitSpacing * 3.0F + 0.0F + 8.0F, 0.0F), this.digitFont, style);
      this.addChild(this.minuteOnes);
      this.colonSecond = new Label(":", new Vec2(this.digitSpacing * 4.0F + 0.0F + 10.0F, 3.0F), this.digitFont, style);
      this.addChild(this.colonSecond);
      this.secondTens = new Label("0", new Vec2(this.digitSpacing * 4.0F + 0.0F + 16.0F, 0.0F), this.digitFont, style);
      this.addChild(this.secondTens);
      this.secondOnes = new Label("0", new Vec2(this.digitSpacing * 5.0F + 0.0F + 16.0F, 0.0F), this.digitFont, style);
      this.addChild(this.secondOnes);
   }

   // Splits the seconds into the HH:MM:SS digits.
   public final void setTime(int seconds) {
      if (seconds != this.lastValue) {
         this.lastValue = seconds;
         // Each step divides by the place value and keeps the remainder, so 3725 seconds gives 0,
         // 1, 0, 2, 0, 5, shown as 01:02:05.
         int digit = seconds / 36000;
         seconds %= 36000;
         this.hourTens.setText("" + digit);
         digit = seconds / 3600;
         seconds %= 3600;
         this.hourOnes.setText("" + digit);
         digit = seconds / 600;
         seconds %= 600;
         this.minuteTens.setText("" + digit);
         digit = seconds / 60;
         seconds %= 60;
         this.minuteOnes.setText("" + digit);
         digit = seconds / 10;
         seconds %= 10;
         this.secondTens.setText("" + digit);
         this.secondOnes.setText("" + seconds);
      }

   }
}
