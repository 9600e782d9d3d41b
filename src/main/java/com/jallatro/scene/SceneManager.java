/*
 * Switches the game between screens by numeric scene code and draws the small rising "+amount"
 * labels shown during play. setScene is static: it makes sure the target screen's singleton
 * exists, hands the code to game.ui.SceneManager, runs per-scene setup, and records the old and
 * new codes in GameConfig. Once per frame, updateFloatingTexts ticks the game scene in mode 7 and,
 * in special mode, draws the labels from the static list shared with addFloatingText and
 * clearFloatingTexts. It then renders the current screen into the buffer given by setBuffer, which
 * stays null until setBuffer is called.
 */
package com.jallatro.scene;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.app.LogoScene;
import com.jallatro.event.PlayerState;
import com.jallatro.pk.PkPanel;
import com.jallatro.pk.PkRankScreen;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.u.result.PkReadyScreen;
import com.jallatro.ui.dialog.AboutScreen;
import com.jallatro.ui.dialog.BattleLoadingScreen;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.LoadingScene;
import com.jallatro.ui.dialog.LotteryBox;
import com.jallatro.ui.dialog.MainLoadingScreen;
import com.jallatro.ui.dialog.MainMenuScreen;
import com.jallatro.ui.dialog.MissionPage;
import com.jallatro.ui.dialog.ResultScreen;
import com.jallatro.ui.dialog.ShopPanel;
import com.jallatro.ui.dialog.SuccessPanel;
import com.jallatro.ui.dialog.SuccessScreen;
import com.jallatro.ui.dialog.WeaponSelectScreen;
import com.jallatro.ui.dialog.WeaponSelectScreen2;

import java.util.ArrayList;

public final class SceneManager
{
  /**
   * Shared by the static methods and every instance; each constructor call replaces it with a new
   * empty list, so any labels added earlier are dropped.
   */
  static ArrayList floatingTexts;

  FrameBuffer buffer;
  World world;
  int counter;
  int mode;
  float timer;
  int frame;
  public PlayerState gameData;

  static  {
    SceneManager.floatingTexts = null;
  }

  public SceneManager(World world) {
    this.buffer = null;
    this.world = null;
    this.counter = 0;
    this.mode = 1;
    this.timer = 0.0f;
    this.frame = 0;
    this.gameData = GameHub.getInstance().progress;
    this.world = world;
    SceneManager.floatingTexts = new ArrayList();
  }

  /**
   * Scene 19 falls back to 29 unless PK or special mode is on. For example, setScene(19) in a
   * normal game shows LoadingScene and resets the stage there.
   */
  public static void setScene(byte scene) {
    if (scene == 19
        && !GameHub.getInstance().progress.isPkMode
        && !GameHub.getInstance().progress.isSpecialMode) {
      scene = 29;
    }
    // Each case only calls getInstance, so the target screen's singleton exists before switchTo
    // runs. Codes with no case still reach switchTo.
    switch (scene) {
    case 1:
      LogoScene.getInstance();
      break;
    case 2:
      MainMenuScreen.getInstance();
      break;
    case 29:
      LoadingScene.getInstance();
      break;
    case 3:
      MissionPage.getInstance();
      break;
    case 4:
      HomeScreen.getInstance();
      break;
    case 6:
      WeaponSelectScreen2.getInstance();
      break;
    case 11:
      AboutScreen.getInstance();
      break;
    case 12:
      SuccessPanel.getInstance();
      break;
    case 13:
      SuccessScreen.getInstance();
      break;
    case 15:
      WeaponSelectScreen.getInstance();
      break;
    case 17:
      LotteryBox.getInstance();
      break;
    case 18:
      MainLoadingScreen.getInstance();
      break;
    case 19:
      BattleLoadingScreen.getInstance();
      break;
    case 23:
      ResultScreen.getInstance();
      break;
    case 24:
      PkPanel.getInstance();
      break;
    case 25:
      PkRankScreen.getInstance();
      break;
    case 26:
      com.jallatro.pk.ResultScreen.getInstance();
      break;
    case 30:
      PkReadyScreen.getInstance();
      break;
    case 31:
      com.jallatro.u.result.ResultScreen.getInstance();
      break;
    case 32:
      ShopPanel.getInstance();
      break;
    }

    // This runs before gameMode is overwritten at the end, so previousScene and the check below
    // still see the scene being left.
    GameConfig.previousScene = GameConfig.gameMode;
    // Leaving scene 18 releases the main loading textures.
    if (GameConfig.gameMode == 18) {
      GameRenderer.fontLoader.unloadMainLoadingTextures();
    }
    game.ui.SceneManager.getInstance().switchTo(scene);
    // Loading threads start only after switchTo has made the loading screen current, and the stage
    // counter is reset to 0 first.
    if (scene == 19) {
      GameConfig.currentStage = 0;
      BattleLoadingScreen.getInstance().startThreads();
    }
    else if (scene == 29) {
      GameConfig.currentStage = 0;
      LoadingScene.getInstance().startThreads();
    }
    else if (scene == 12 || scene == 23 || scene == 25) {
      PlayerState.refreshGuide();
    }
    GameConfig.gameMode = scene;
  }

  /**
   * New labels start at (143, 77) with lifetime 50 from the FloatingText constructor.
   */
  public static void addFloatingText(int amount) {
    FloatingText text = new FloatingText();
    text.offsetX = 143;
    text.offsetY = 77;
    text.amount = amount;
    SceneManager.floatingTexts.add(text);
  }

  public static void clearFloatingTexts() {
    if (!SceneManager.floatingTexts.isEmpty()) {
      SceneManager.floatingTexts.clear();
    }
  }

  /**
   * Only modes 3, 4, 6, 11, 24 and 32 have a title refresh; any other mode does nothing.
   */
  public static void updateScene() {
    switch (GameConfig.gameMode) {
    case 3:
      MissionPage.getInstance().refreshTitle();
      break;
    case 4:
      HomeScreen.getInstance().updateTitle();
      break;
    case 6:
      WeaponSelectScreen2.getInstance().resetTitle();
      break;
    case 11:
      AboutScreen.getInstance().resetTitle();
      break;
    case 24:
      PkPanel.getInstance().refreshCountryBar();
      break;
    case 32:
      ShopPanel.getInstance().closeTitle();
      break;
    }
  }

  /**
   * In mode 7 the game scene ticks first. Then, in special mode, each label is drawn, moved up one
   * pixel and aged one frame. A label starting at y 77 is drawn 50 times, down to y 28, and is
   * removed when its lifetime reaches 0.
   */
  public final void updateFloatingTexts() {
    switch (GameConfig.gameMode) {
    case 7:
      GameHub.getInstance().gameScene.tick();
      if (GameHub.getInstance().progress.isSpecialMode) {
        for (int i = 0; i < SceneManager.floatingTexts.size(); ++i) {
          String text = "+" + ((FloatingText) SceneManager.floatingTexts.get(i)).amount;
          TextLayer.drawText(text, ((FloatingText) SceneManager.floatingTexts.get(i)).offsetX, ((FloatingText) SceneManager.floatingTexts.get(i)).offsetY, 25, 3);
          FloatingText elem_0 = (FloatingText) SceneManager.floatingTexts.get(i);
          --elem_0.offsetY;

          FloatingText elem_1 = (FloatingText) SceneManager.floatingTexts.get(i);
          --elem_1.lifetime;
          if (((FloatingText) SceneManager.floatingTexts.get(i)).lifetime <= 0) {
            // The post-decrement keeps i on the element that slides into the removed slot, so no
            // label is skipped.
            SceneManager.floatingTexts.remove(i--);
          }
        }
      }
      break;
    }
    // This runs in every mode, after any label drawing.
    game.ui.SceneManager.getInstance().render(this.buffer);
  }

  public final void setBuffer(FrameBuffer buffer) {
    this.buffer = buffer;
  }
}
