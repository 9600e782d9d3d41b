/*
 * Runs its actions one after another on the same body, advancing the index as each finishes. It
 * replays the whole list a set number of times by restarting every child.
 */
package app.action;

import java.util.ArrayList;
import java.util.Iterator;

public final class SequenceAction extends Action {
	private ArrayList m_Actions = new ArrayList();
	private int m_iIndex = 0;
	private int m_iRepeat = 1;
	/**
	 * Original repeat count, kept so reset can restore m_iRepeat.
	 */
	private int m_iRepeatCount = 1;
	private boolean m_bPaused = false;
	
	public SequenceAction() {
		m_Actions.clear();
	}
	
	public SequenceAction(Action action1, Action action2) {
		m_Actions.clear();
		m_Actions.add(action1);
		m_Actions.add(action2);
	}
	
	public final void setRepeat(int repeat) {
		m_iRepeat = repeat;
		m_iRepeatCount = repeat;
	}
	
	@Override
	public final void update(long delta, Body target) {
		if(!m_bPaused) {
			if(!isFinished()) {
				// Makes one child update per call; finished children are skipped within the same
				// call. With repeat 2 the list runs twice and then the sequence finishes. A repeat
				// of 0 or below never reaches finish, so the list loops.
				while(m_Actions.size() > m_iIndex) {
					if(!((Action)m_Actions.get(m_iIndex)).isFinished()) {
						((Action)m_Actions.get(m_iIndex)).update(delta, target);
						return;
					}
					else {
						m_iIndex++;
						if(m_iIndex == m_Actions.size()) {
							m_iIndex = 0;
							if(m_iRepeat > 1) {
								m_iRepeat--;
							}
							else if(m_iRepeat == 1) {
								finish();
								return;
							}
				
							restartActions();
						}
					}
				}
			}
		}
	}
	
	public final void addAction(Action action) {
		m_Actions.add(action);
	}
	
	public final void setPaused(boolean isPaused) {
		m_bPaused = isPaused;
	}
	
	@Override
	public final void reset() {
		m_iRepeat = m_iRepeatCount;
		m_iIndex = 0;
		restartActions();
		super.reset();
	}

	private void restartActions() {
		Iterator itrActions = m_Actions.iterator();
		
		while (itrActions.hasNext()) {
			Action action = (Action)itrActions.next();
			action.restart();
		}
	}
}
