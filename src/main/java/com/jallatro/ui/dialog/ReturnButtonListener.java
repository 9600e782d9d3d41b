/*
 * Top-bar panel whose back action calls goBack on the HomeScreen that owns it.
 */
package com.jallatro.ui.dialog;

final class ReturnButtonListener extends TopBarPanel {
   final HomeScreen owner;

   ReturnButtonListener(HomeScreen screen, String name) {
      super(name);
      owner = screen;
   }

   @Override
   protected final void onBack() {
      owner.goBack();
   }
}
