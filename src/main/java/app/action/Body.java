/*
 * Contract an action moves: a position, a separate offset, a size and an integer value.
 */
package app.action;

import game.ui.Size;
import game.ui.Vec2;

public interface Body {
	public void setPosition(float x, float y);
	public void setOffset(float x, float y);
	public void setValue(int value);
	
	public Vec2 getPosition();
	public Vec2 getOffset();
	public Size getSize();
	public int getValue();
}
