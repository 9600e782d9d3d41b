/*
 * Button carrying an index, 0 until setIndex changes it; a click plays effect 10 and passes that
 * index to EventConfig.selectItem.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SelectButton extends Button2 {
   private int index = 0;

   public SelectButton(String image, float x, float y) {
      super(image, x, y);
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      EventConfig.getInstance().selectItem(this.index);
      return true;
   }
}
