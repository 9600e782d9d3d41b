/*
 * Base for timed behaviours: update runs on every ActionManager.update call until finish sets the
 * flag, and restart clears it.
 */
package app.action;

public class Action {
	
	private boolean m_bFinished = false;
	
	protected void update(long delta, Body target) {
		
	}
	
	public final void finish() {
		m_bFinished = true;
	}
	
	public void reset() {
		m_bFinished = false;
	}
	
	public boolean isFinished() {
		return m_bFinished;
	}
	
	public void restart() {
		reset();
	}
}
