/*
 * Moves a body's integer value toward a target over the given seconds.
 */
package app.action;

public final class IntTweenAction extends Action {
	private float m_fTarget = 0;
	private float m_fDuration = 0;
	private float m_fSpeed = 0;
	private float m_fTemp = 0f;
	
	public IntTweenAction(float time, float target) {
		m_fDuration = 1000 * time;
		m_fTarget = target;
	}
	
	@Override
	public final void update(long delta, Body target) {
		if(!isFinished()) {
			if(m_fSpeed == 0) {
				// The rate per ms is set once: going from 0 to 100 over 2 s gives 0.05.
				m_fSpeed = (m_fTarget - target.getValue()) / m_fDuration;
			}
			
			int temp0 = target.getValue();
			m_fTemp += m_fSpeed * delta;
			
			// Fractions gather in m_fTemp until a whole unit is ready. A step that would reach the
			// target, or a zero speed because the value is already there, snaps to the target and
			// finishes.
			if(Math.abs(m_fTemp) >= 1 || m_fSpeed == 0) {
				if(Math.abs(m_fTarget - temp0) <= Math.abs(m_fTemp)) {
					target.setValue((int)m_fTarget);
					finish();
				}
				else {
					target.setValue((int)(temp0 + m_fTemp));
				}
				
				m_fTemp = 0;
			}
		}
	}
	
	@Override
	public final void restart() {
		m_fSpeed = 0;
		reset();
	}
}
