/*
 * Plain widget base for carousel entries; setDragging does nothing here.
 */
package ui.carousel;

import game.ui.Widget;

public class CarouselItem extends Widget {
	public CarouselItem() {

	}

	public void setDragging(boolean dragging) {

	}
}
