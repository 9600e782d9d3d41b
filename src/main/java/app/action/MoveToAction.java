/*
 * Moves a body's offset to a target point over the given seconds at constant speed. It can also
 * shift the body's position by an amount scaled by its size as the offset changes.
 */
package app.action;

import game.ui.Vec2;

public class MoveToAction extends Action {
	private Vec2 m_Target = new Vec2();
	private float m_fSeconds = 0;
	private Vec2 m_Velocity = new Vec2();
	/**
	 * Per-axis mode for the position adjustment: 0 leaves that axis alone, 2 subtracts step times
	 * size, and any other value subtracts half of that.
	 */
	private int xfmode = 1;
	private int yfmode = 1;
	private boolean adjustBody = true;
	
	public MoveToAction(float time, float x, float y) {
		m_fSeconds = time;
		m_Target = new Vec2(x, y);
	}
	
	public MoveToAction(float time, Vec2 target, int fixY) {
		m_fSeconds = time;
		m_Target = target;
		xfmode = 1;
		yfmode = fixY;
	}
	
	@Override
	public void update(long delta, Body target) {
		if(!isFinished()) {
			Vec2 currentPos = new Vec2();
			currentPos = target.getOffset();

			// Velocity is fixed from the first offset: 100 px in 0.5 s gives 0.2 per ms. A zero
			// velocity, meaning the offset is already there, is recomputed on each call.
			if(m_Velocity.x == 0 && m_Velocity.y == 0) {
				m_Velocity.x = (m_Target.x - currentPos.x) / (m_fSeconds * 1000);
				m_Velocity.y = (m_Target.y - currentPos.y) / (m_fSeconds * 1000);
			}
			
			if(currentPos.x == m_Target.x && currentPos.y == m_Target.y) {
				finish();
			}
			else {			
				float tempX = m_Velocity.x * delta;
				float tempY = m_Velocity.y * delta;
				// Clamping to the remaining distance lands exactly on the target, so the equality
				// checks can end the move.
				if (Math.abs(tempX) >= Math.abs(m_Target.x - currentPos.x)) {
					tempX = m_Target.x - currentPos.x;
					currentPos.x = m_Target.x;
				}
				else {
					currentPos.x += tempX;
				}
				
				if(Math.abs(tempY) >= Math.abs(m_Target.y - currentPos.y)) {
					tempY = m_Target.y - currentPos.y;
					currentPos.y = m_Target.y;
				}
				else {
					currentPos.y += tempY;
				}
			
				if(adjustBody) {
					float xf = target.getPosition().x - target.getSize().width * tempX / 2;
					float yf = target.getPosition().y - target.getSize().height * tempY / 2;
					target.setPosition(
							xfmode == 0 ? target.getPosition().x : (2 == xfmode ? target.getPosition().x - tempX * target.getSize().width : xf),
							yfmode == 0 ? target.getPosition().y : (2 == yfmode ? target.getPosition().y - tempY * target.getSize().height : yf)
							);
				}
				
				target.setOffset(currentPos.x, currentPos.y);
				
				if(currentPos.x == m_Target.x && currentPos.y == m_Target.y) {
					finish();
				}
			}
		}
	}
}
