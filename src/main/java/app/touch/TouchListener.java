/*
 * Touch callbacks; returning true from move or up stops delivery to later listeners.
 */
package app.touch;

import game.ui.Vec2;

public interface TouchListener {
	boolean onTouchDown(Vec2 vp);
	boolean onTouchUp(Vec2 vp);
	boolean onTouchMove(Vec2 vp);
	int getPriority();
}
