/*
 * Runs actions against their bodies. addAction stores each pair under the lowest free integer id
 * in two parallel tables. update advances every unfinished action by the elapsed time and drops
 * finished ones. removeTarget or clear drop pairs early.
 */
package app.action;

import java.util.Enumeration;
import java.util.Hashtable;

public final class ActionManager {
    public static ActionManager instance = null;
    private Hashtable m_Targets = new Hashtable();
    private Hashtable m_Actions = new Hashtable();
    
    public static ActionManager getInstance() {    
        if(instance == null) {    
            instance = new ActionManager();
        }    
        return instance;  
    }
    
    private void removeAction(int id) {
    	if(m_Targets.containsKey(id)) {
    		m_Targets.remove(id);
    	}
    	
    	if(m_Actions.containsKey(id)) {
    		m_Actions.remove(id);
    	}
    }
    
    public final int addAction(Body target, Action action) {
    	// Scans upward from 0, so ids freed by removal are reused: with ids 0 and 2 taken, the
    	// next id is 1.
    	int id = 0;
    	
    	while(true) {
    		if(m_Actions.containsKey(id)) {
    			id++;
    		}
    		else {
    			break;
    		}
    	}
    	
    	m_Targets.put(id, target);
    	m_Actions.put(id, action);
    	
    	return id;
    }
    
    public final void update(long delta) {
    	for (Enumeration e = m_Actions.keys() ; e.hasMoreElements();) {
    		Integer key = (Integer) e.nextElement();
    		
    		if(m_Actions.get(key) != null) {
    			// A finished action is removed on the pass after it finishes, not during its own
    			// update.
    			if(((Action)m_Actions.get(key)).isFinished()) {
    				removeAction(key.intValue());
    			}
    			else {
    				((Action)m_Actions.get(key)).update(delta, (Body)m_Targets.get(key));
    			}
    		}
    	}
    }
    
    public final void removeTarget(Body target) {
    	for (Enumeration e = m_Targets.keys() ; e.hasMoreElements();) {
    		Integer key = (Integer) e.nextElement();
    		
    		// Compares by reference, so every action bound to this very body is dropped.
    		if(m_Targets.get(key) == target) {
    			removeAction(key.intValue());
    		}
    	}
    }
    
    public final void clear() {
    	m_Targets.clear();
    	m_Actions.clear();
    }
}
