/*
 * Slides a body's position by a relative distance over the given seconds. It moves at constant
 * speed by default, or with constant acceleration after reverse. The distance left is tracked per
 * axis, and the action finishes on the update after both axes reach zero.
 */
package app.action;

import game.ui.Vec2;

public class SlideAction extends Action {
	private Vec2 m_Origin = new Vec2();
	private Vec2 m_Remaining = new Vec2();
	private Vec2 m_Velocity = new Vec2();
	private float m_fAccelX = 0;
	private float m_fAccelY = 0;
	
	private float m_fSeconds = 0;
	
	private boolean m_bReverse = false;
	private boolean m_bReversed = false;
	
	public SlideAction(float time, float x, float y) {
		m_fSeconds = time;
		m_Origin = new Vec2(x, y);
		m_Remaining = new Vec2(x, y);
		
		// Constant speed per ms: 300 px over 1.5 s gives 0.2.
		m_Velocity.x = x / (time * 1000);
		m_Velocity.y = y / (time * 1000);
	}
	
	@Override
	public void update(long delta, Body target) {
		if(!isFinished()) {
			if(m_Remaining.x == 0 && m_Remaining.y == 0) {
				finish();
			}
			else {			
				if(m_fAccelX != 0) {
					float temp = delta * m_fAccelX;
					
					// When the step would carry velocity through zero, it is subtracted instead of
					// added, so the velocity keeps its sign and grows.
					if((m_Velocity.x > 0 && m_fAccelX < 0 || m_Velocity.x < 0 && m_fAccelX > 0) && 
						Math.abs(temp) >= Math.abs(m_Velocity.x)) {
						m_Velocity.x -= temp;
					}
					else {
						m_Velocity.x += temp;
					}
				}
				
				if(m_fAccelY != 0) {
					float temp = delta * m_fAccelY;
					
					if((m_Velocity.y > 0 && m_fAccelY < 0 || m_Velocity.y < 0 && m_fAccelY > 0) && 
						Math.abs(temp) >= Math.abs(m_Velocity.y)) {
						m_Velocity.y -= temp;
					}
					else {
						m_Velocity.y += temp;
					}
				}
				
				float tempX = m_Velocity.x * delta;
				float tempY = m_Velocity.y * delta;
				// Clamping takes the last partial step exactly, so the remaining distance reaches
				// zero.
				if (Math.abs(tempX) >= Math.abs(m_Remaining.x)) {
					tempX = m_Remaining.x;
					m_Remaining.x = 0;
				}
				else {
					m_Remaining.x -= tempX;
				}
				
				if(Math.abs(tempY) >= Math.abs(m_Remaining.y)) {
					tempY = m_Remaining.y;
					m_Remaining.y = 0;
				}
				else {
					m_Remaining.y -= tempY;
				}
			
				Vec2 targetPos = new Vec2();
				targetPos = target.getPosition();
				target.setPosition(targetPos.x + tempX, targetPos.y + tempY);
			}
		}
	}
	
	public final void reverse(boolean reverse) {
		m_bReverse = true;
		m_bReversed = reverse;
		
		if(m_Remaining.x != 0) {
			if(reverse) {
				// Reversed easing starts at 2d/t and decelerates to zero over t; otherwise the
				// slide starts at rest and accelerates. For d = 100 over 1000 ms this gives a =
				// ±0.0002 and a starting speed of 0.2 or 0.
				m_fAccelX = -2.0f * m_Remaining.x / (float)Math.pow(m_fSeconds * 1000, 2);
				m_Velocity.x = -m_fAccelX * m_fSeconds * 1000;
			}
			else {
				m_fAccelX = 2.0f * m_Remaining.x / (float)Math.pow(m_fSeconds * 1000, 2);
				m_Velocity.x = 0;
			}
		}
		
		if(m_Remaining.y != 0) {
			if(reverse) {
				m_fAccelY = -2.0f * m_Remaining.y / (float)Math.pow(m_fSeconds * 1000, 2);
				m_Velocity.y = -m_fAccelY * m_fSeconds * 1000;
			}
			else {
				m_fAccelY = 2.0f * m_Remaining.y / (float)Math.pow(m_fSeconds * 1000, 2);
				m_Velocity.y = 0;
			}
		}
	}
	
	@Override
	public final void restart() {
		// Rebuilds the remaining distance from the origin and reapplies the last easing choice,
		// since reverse derives velocity from the distance left.
		m_Remaining = new Vec2(m_Origin.x, m_Origin.y);
		
		if(m_bReverse) {
			reverse(m_bReversed);
		}
		
        reset();
	}
}
