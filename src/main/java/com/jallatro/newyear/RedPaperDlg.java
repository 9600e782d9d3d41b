/*
 * Singleton screen for buying red papers: a grey backdrop with title, notice, close button and two
 * panels. onHappyPaperClick and onThreePaperClick each post a "3" event, then either shift the
 * paper show screen's items up if it is already running or start it in mode 1 or 3, and finally
 * run the matching panel's prize draw. The two static report methods post the matching "2" event
 * with value "1".
 */
package com.jallatro.newyear;

import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class RedPaperDlg extends Screen {
   public static RedPaperDlg instance = null;
   private TextSprite background = null;
   private TextSprite overlay = null;
   private TextSprite titleSprite = null;
   private Button2 closeButton = null;
   RedPaperPanel leftPanel = null;
   RedPaperPanel rightPanel = null;
   private Label noticeText = null;

   /**
    * Private, so getInstance is the only way to create the screen.
    */
   private RedPaperDlg() {
   }

   public static RedPaperDlg getInstance() {
      if(instance == null) {
         instance = new RedPaperDlg();
      }

      return instance;
   }

   public static void reportHappyPaper() {
      MessagePoster.postEvent("2", "pay_newyear_redpaper", "happy_redpaper", "1");
   }

   public static void reportThreePaper() {
      MessagePoster.postEvent("2", "pay_newyear_redpaper", "three_redpaper", "1");
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      // The background and the overlay both use the grey image stretched to 800x480; the overlay
      // is a child of the background, so the two layers stack.
      this.background = new TextSprite("grey", 0.0F, 0.0F);
      this.background.setSizeValues(800.0F, 480.0F);
      this.addChild(this.background);
      this.overlay = new TextSprite("grey", 0.0F, 0.0F);
      this.overlay.setSizeValues(800.0F, 480.0F);
      this.background.addChild(this.overlay);
      this.titleSprite = new TextSprite("newyear_redpaper_title", 184.0F, 15.0F);
      this.background.addChild(this.titleSprite);
      this.noticeText = new Label("PS:\u7ea2\u5305\u8d2d\u4e70\u622a\u6b62\u52302\u670825\u65e524\u65f6", new Vec2(260.0F, 430.0F), new Size(300.0F, 18.0F), 50);
      this.background.addChild(this.noticeText);
      this.closeButton = new PaperShowBarButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.background.addChild(this.closeButton);
      // Both panels are RedPaperPanel subtypes that take this.index, read after super.assignIndex
      // has run.
      this.leftPanel = new PaperShowTabOnTask(this, this.index);
      this.leftPanel.setPosition(64.0F, 136.0F);
      this.background.addChild(this.leftPanel);
      this.rightPanel = new PaperShowTabOffTask(this, this.index);
      this.rightPanel.setPosition(394.0F, 135.0F);
      this.background.addChild(this.rightPanel);
   }

   public final void onHappyPaperClick() {
      MessagePoster.postEvent("3", "pay_newyear_redpaper", "happy_redpaper", "0");
      // A running show screen keeps its current mode; only its items move up.
      if(PaperShowScreen.getInstance().isRunning()) {
         PaperShowScreen.getInstance().shiftItemsUp();
      } else {
         PaperShowScreen.getInstance().setMode(1);
         PaperShowScreen.getInstance().start();
      }

      // The draw runs in both branches, after the show screen has been handled.
      this.leftPanel.drawPrize();
   }

   public final void onThreePaperClick() {
      MessagePoster.postEvent("3", "pay_newyear_redpaper", "three_redpaper", "0");
      if(PaperShowScreen.getInstance().isRunning()) {
         PaperShowScreen.getInstance().shiftItemsUp();
      } else {
         PaperShowScreen.getInstance().setMode(3);
         PaperShowScreen.getInstance().start();
      }

      this.rightPanel.drawPrize();
   }
}
