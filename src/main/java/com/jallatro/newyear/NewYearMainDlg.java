/*
 * Singleton screen of the New Year event hub: three columns each hold a background, a red point
 * and a menu button that opens one sub-dialog, plus a close button and a title. start and stop
 * switch the music between the event track and the menu track at volume 0.8. refreshRedPoints
 * shows or hides the first and third columns' red points from EventConfig state, and each frame
 * update paints a full-screen grey layer before drawing the children.
 */
package com.jallatro.newyear;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class NewYearMainDlg extends Screen {
   /**
    * Created on the first getInstance call and kept here afterwards; the field is public and not
    * final, so other code can read or replace it directly.
    */
   public static NewYearMainDlg instance = null;
   private TextSprite[] bgSprites = new TextSprite[3];
   private Button2[] paperButtons = new Button2[3];
   private TextSprite[] redPoints = new TextSprite[3];
   private Button2 closeButton = null;
   private TextSprite titleSprite = null;

   public static NewYearMainDlg getInstance() {
      if(instance == null) {
         instance = new NewYearMainDlg();
      }

      return instance;
   }

   public final void refreshRedPoints() {
      // The third column's point shows whenever the cracker count is non-zero.
      if(EventConfig.getInstance().getCrackerCount() == 0) {
         this.redPoints[2].setVisible(false);
      } else {
         this.redPoints[2].setVisible(true);
      }

      // The first column's point shows when either the first or the second set is present and
      // hides only when both are absent.
      if(!EventConfig.getInstance().hasFirstSet() && !EventConfig.getInstance().hasSecondSet()) {
         this.redPoints[0].setVisible(false);
      } else {
         this.redPoints[0].setVisible(true);
      }

   }

   @Override
   public final void update(long time, Object frameBuffer) {
      // Drawn before super.update so the 800x480 grey fill lies beneath the children.
      SpriteDrawer.drawSized((FrameBuffer)frameBuffer, "grey", 0, 0, 800, 480, 255);
      super.update(time, frameBuffer);
   }

   @Override
   public final void assignIndex() {
      int i = 0;
      // Runs before the buttons below read this.index for their ids.
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      this.addChild(new TextSprite("NY_WordCol_BgL", 6.0F, 191.0F));
      this.addChild(new TextSprite("NY_WordCol_BgR", 713.0F, 191.0F));
      this.paperButtons[0] = new MenuButtonA(this, "");
      this.paperButtons[1] = new MenuButtonB(this, "");
      this.paperButtons[2] = new MenuButtonC(this, "");

      for(; i < 3; ++i) {
         // Columns sit at x 86, 300 and 514, 214 apart.
         this.bgSprites[i] = new TextSprite("dlg_NYMain_Bg" + i, (float)(i * 214 + 86), 138.0F);
         this.addChild(this.bgSprites[i]);
         // The red point and the button are children of the column background, so their
         // coordinates are relative to it.
         this.redPoints[i] = new TextSprite("dlg_NYMain_RedPoint", 152.0F, 7.0F);
         this.bgSprites[i].addChild(this.redPoints[i]);
         this.paperButtons[i].setPosition((float)(i + 9), 219.0F);
         this.paperButtons[i].setText("dlg_NYMain_btn");
         this.paperButtons[i].setHoverText("dlg_NYMain_btn_pre");
         this.paperButtons[i].setId(this.index);
         this.paperButtons[i].addChild(new TextSprite("dlg_NYMain_Text" + i, 30.0F, -5.0F));
         // The hit area starts 200 above the button and is 260 tall, so clicks over most of the
         // column above the button also trigger it.
         this.paperButtons[i].setHitArea(new Rect2(0.0F, -200.0F, 180.0F, 260.0F));
         this.bgSprites[i].addChild(this.paperButtons[i]);
      }

      // Needs redPoints filled by the loop above, so it must stay after it.
      this.refreshRedPoints();
      this.closeButton = new CloseButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.addChild(this.closeButton);
      this.titleSprite = new TextSprite("newyear_paper_show_back_top", 143.0F, 33.0F);
      this.addChild(this.titleSprite);
      this.titleSprite.addChild(new TextSprite("dlg_NYMain_Lantern", -25.0F, 24.0F));
      this.titleSprite.addChild(new TextSprite("dlg_NYMain_Tittle", 150.0F, 46.0F));
      this.addChild(new Label("活动日期 2015.2.12 - 2015.2.25", new Vec2(220.0F, 430.0F), new Size(800.0F, 20.0F), 50));
      this.addChild(new Label("客服电话：000-0000000", new Vec2(270.0F, 455.0F), new Size(800.0F, 20.0F), 50));
      GameHub.getInstance().gameLoader.tryStage(128);
   }

   @Override
   public final void stop() {
      MusicPlayer.getPlayer().setVolume(0.8F, 0.8F);
      MusicPlayer.playMusic("menu_music.ogg");
      super.stop();
   }

   @Override
   public final void start() {
      MusicPlayer.getPlayer().setVolume(0.8F, 0.8F);
      MusicPlayer.playMusic("NY_bg.ogg");
      super.start();
   }
}
