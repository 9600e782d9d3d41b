package com.jallatro.ui.dialog;

final class DialogTask extends TopBarPanel {
   final AboutScreen outer;

   DialogTask(AboutScreen outer, String text) {
      super(text);
      this.outer = outer;
   }

   /**
    * Going back only plays the owning AboutScreen's exit animation.
    */
   @Override
   protected final void onBack() {
      this.outer.playExitAnimation();
   }
}
