/*
 * Base for click callbacks, each bound to the button passed at construction.
 */
package game.ui;

public abstract class ButtonHandler {
   final Button2 owner;

   public abstract void onClick();

   public ButtonHandler(Button2 owner) {
      this.owner = owner;
   }
}
