/*
 * Slides a body toward an absolute point. The distance is measured only on the first update, so
 * the slide starts from wherever the body then is. Motion and finishing are handed to an inner
 * SlideAction.
 */
package app.action;

import game.ui.Vec2;

public final class LazySlideAction extends Action {
	private SlideAction m_Action = null;
	private Vec2 m_Offset = new Vec2();
	private float m_fSeconds = 0;
	private boolean m_bStart = false;
	private boolean m_bReverse = true;
	
	public LazySlideAction(float time, float x, float y) {
		m_fSeconds = time;
		m_Offset = new Vec2(x, y);
	}
	
	/**
	 * Switches the slide to its reversed, decelerating easing, either right away or when the inner
	 * slide is built.
	 */
	public final void start() {
		m_bStart = true;
		m_bReverse = true;
		
		if(m_Action != null) {
			m_Action.reverse(m_bReverse);
		}
	}
	
	@Override
	public final void update(long delta, Body target) {
		if(m_Action == null) {
			m_Action = new SlideAction(m_fSeconds, 
										m_Offset.x - target.getPosition().x, 
										m_Offset.y - target.getPosition().y);
		
			if(m_bStart) {
				m_Action.reverse(m_bReverse);
			}
		}
		
		m_Action.update(delta, target);
	}
	
	/**
	 * Drops the inner slide, so the next update measures the distance again from where the
	 * target then is.
	 */
	@Override
	public final void restart() {
		m_Action = null;
		reset();
	}
	
	@Override
	public final boolean isFinished() {
		return m_Action != null ? m_Action.isFinished() : false;
	}
}
