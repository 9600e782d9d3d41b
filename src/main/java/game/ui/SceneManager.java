/*
 * Singleton that owns the registered scenes by id, the one current scene, and a stack of Screens
 * updated above it. render is the per-frame driver: it updates the current scene, disposes a scene
 * left pending by switchTo, and then advances the ActionManager and each stacked screen. When
 * switchTo leaves a scene pending it also turns touch input off, and render turns it back on after
 * disposal.
 */
package game.ui;

import app.action.ActionManager;
import app.touch.TouchDispatcher;
import com.jallatro.tools.GameConfig;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public final class SceneManager {
   public static SceneManager instance = null;
   private Hashtable scenes = new Hashtable();
   private ArrayList stack = new ArrayList();
   /**
    * Id of the current scene, or -1 for none.
    */
   private int current = -1;
   /**
    * Scene to dispose on the next render: -1 for none, or -2 when there was no previous scene and
    * only touch input must be switched back on.
    */
   private int pending = -1;
   private long lastTime = 0L;

   public static SceneManager getInstance() {
      if (instance == null) {
         instance = new SceneManager();
      }

      return instance;
   }

   public final void switchTo(int id) {
      TouchDispatcher.getInstance().clearListeners();
      ActionManager.getInstance().clear();
      int oldScene = this.current;
      // Listeners and actions are cleared first. onEnter runs before the id becomes current, and
      // an unregistered id leaves no current scene.
      if (this.scenes.containsKey(id)) {
         ((Scene)this.scenes.get(id)).onEnter();
         this.current = id;
      } else {
         this.current = -1;
      }

      // the previous scene is disposed on the next render pass
      if (oldScene != -1) {
         // Switching to the scene already shown leaves nothing pending and does not turn touch
         // input off.
         if (oldScene != id) {
            TouchDispatcher.getInstance().setEnabled(false);
            this.pending = oldScene;
         }
      } else {
         TouchDispatcher.getInstance().setEnabled(false);
         this.pending = -2;
      }

   }

   public final void register(int id, Scene scene) {
      if (!this.scenes.containsKey(id) && scene != null) {
         this.scenes.put(id, scene);
      }

   }

   public final void push(Screen screen) {
      // A screen already on the stack is stopped first, which removes it here, so it ends up on
      // the stack once, at the top.
      if (this.stack.contains(screen)) {
         screen.stop();
      }

      this.stack.add(screen);
   }

   public final void render(Object arg) {
      boolean enabled = true;
      long timeMs = System.currentTimeMillis();
      if (this.current != -1) {
         // The scene's elapsed time is capped at 100 ms. The first render, with lastTime still 0,
         // always takes the cap.
         if (timeMs - this.lastTime < 100L) {
            ((Scene)this.scenes.get(this.current)).update(timeMs - this.lastTime, arg);
         } else {
            ((Scene)this.scenes.get(this.current)).update(100L, arg);
         }
      }

      // Disposal waits while the pending id equals GameConfig.gameMode. After disposal, the
      // current scene gets onPause, and its own enabled flag is applied again, which also sets the
      // dispatcher to match.
      if (this.pending != -1 && this.pending != GameConfig.gameMode) {
         if (this.scenes.containsKey(this.pending)) {
            ((Scene)this.scenes.get(this.pending)).dispose();
         }

         this.pending = -1;
         TouchDispatcher.getInstance().setEnabled(true);
         if (this.current != -1) {
            ((Scene)this.scenes.get(this.current)).onPause();
            if (!((Scene)this.scenes.get(this.current)).isEnabled()) {
               enabled = false;
            }

            ((Scene)this.scenes.get(this.current)).setEnabled(enabled);
         }
      }

      Iterator it;
      Screen screen;
      // Actions and screens get the real delta when it is under 100 ms, and a fixed 15 ms after a
      // longer gap.
      if (timeMs - this.lastTime < 100L) {
         ActionManager.getInstance().update(timeMs - this.lastTime);

         for(it = this.stack.iterator(); it.hasNext(); screen.update(timeMs - this.lastTime, arg)) {
            screen = (Screen)it.next();
         }
      } else {
         ActionManager.getInstance().update(15L);

         for(it = this.stack.iterator(); it.hasNext(); screen.update(15L, arg)) {
            screen = (Screen)it.next();
         }
      }

      this.lastTime = timeMs;
   }

   public final void refresh() {
      // Stops the top screen if there is one; with no screens, the current scene gets onLeave.
      if (this.stack.size() > 0) {
         ((Screen)this.stack.get(this.stack.size() - 1)).stopIfRunning();
      } else if (this.current != -1) {
         ((Scene)this.scenes.get(this.current)).onLeave();
      }

   }

   public final void remove(Screen screen) {
      this.stack.remove(screen);
   }

   public final int size() {
      return this.stack.size();
   }

   public final void clear() {
      // Stops screens from the top down by index. Each stop also removes that screen from the
      // list, which the backward loop tolerates.
      for(int i = this.stack.size() - 1; i >= 0; --i) {
         ((Screen)this.stack.get(i)).stop();
      }

      this.stack.clear();
   }
}
