/*
 * Root widget of a whole scene, kept by SceneManager under the id given to register; for each id,
 * the first scene registered is the one kept. Each update lays the scene out against its own world
 * bounds and then draws it. setEnabled also switches the shared touch dispatcher.
 */
package game.ui;

import app.touch.TouchDispatcher;

public class Scene extends Widget {
   private int sceneId;
   protected boolean enabled;

   public final void dispose() {
      this.destroy();
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   protected void update(long elapsedMs, Object arg) {
      this.layout(this.worldBounds);
      this.draw(arg);
   }

   public void onEnter() {
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      TouchDispatcher.getInstance().setEnabled(enabled);
   }

   public void onLeave() {
   }

   public final void register(int id) {
      this.sceneId = id;
      SceneManager.getInstance().register(this.sceneId, this);
   }

   public void onPause() {
   }

   public Scene() {
      this.sceneId = 0;
      this.enabled = true;
   }
}
