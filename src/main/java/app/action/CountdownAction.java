/*
 * Waits the given seconds, counted in milliseconds against delta, and finishes on the update after
 * the remaining time drops to zero or below.
 */
package app.action;

public class CountdownAction extends Action {
	private float m_fRemaining = 0;
	private float m_fDuration = 0;
	
	public CountdownAction(float time) {
		m_fDuration = 1000 * time;
		m_fRemaining = 1000 * time;
	}
	
	@Override
	public void update(long delta, Body target) {
		if(!isFinished()) {
			if(m_fRemaining > 0) {
				m_fRemaining -= delta;
			}
			else {
				finish();
			}
		}
	}
	
	@Override
	public final void restart() {
		m_fRemaining = m_fDuration;
        
        reset();
	}
}
