/*
 * Callback action that leaves the shop by switching scenes when it is executed.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;

final class ExitCallback extends CallbackAction {
   final ShopPanel owner;

   ExitCallback(ShopPanel panel) {
      owner = panel;
   }

   @Override
   public final void execute() {
      // Switches to the scene whose id is GameConfig.previousScene.
      SceneManager.setScene(GameConfig.previousScene);
   }
}
