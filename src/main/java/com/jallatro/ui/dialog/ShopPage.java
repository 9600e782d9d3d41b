/*
 * Builds a carousel of six pairs, (0,1) to (10,11); index 11 is rejected, so the last pair holds
 * one slot.
 */
package com.jallatro.ui.dialog;

import ui.carousel.Carousel;

final class ShopPage extends Carousel {
   public ShopPage() {
      super(800.0F, 340.0F, 1);

      for(int i = 0; i < 6; ++i) {
         addItem(new ShopItemPair(i * 2, i * 2 + 1));
      }

   }
}
