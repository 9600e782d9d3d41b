package com.jallatro.ui.dialog;

final class DialogTask extends TopBarPanel {
   final AboutScreen outer;

   DialogTask(AboutScreen outer, String text) {
      super(text);
      this.outer = outer;
   }

   /**
    * Going back only refreshes the owning AboutScreen's camera.
    */
   @Override
   protected final void onBack() {
      this.outer.refreshCamera();
   }
}
