/*
 * Routes Android touch events, scaled into game coordinates, to registered listeners in ascending
 * priority order. Only listeners whose priority is at or below the dispatcher's current priority
 * receive events. Adding, removing or clearing while a dispatch runs is queued and applied by
 * flushPending once it ends. refresh keeps the list sorted, and a lock counter defers sorting
 * while queued changes are applied, so the sort happens once at the end.
 */
package app.touch;

import android.view.MotionEvent;

import com.jallatro.tools.GameConfig;
import game.ui.Vec2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TouchDispatcher {
	public static TouchDispatcher instance = null;
	private List listeners = new ArrayList();
	private List pendingAdds = new ArrayList();
	private List pendingRemoves = new ArrayList();

	/**
	 * Set when the priority changes mid-dispatch, so the next clear keeps the new value instead of
	 * resetting it to 0.
	 */
	private boolean priorityPending = false;
	
	private int priority = 0;
	
	private boolean dispatching = false;
	private boolean clearPending = false;
	private boolean locked = false;
	private boolean enabled = true;
	
	/**
	 * Nesting count for adjustLock; locked stays true until every lock is released.
	 */
	private int lockDepth = 0;

    public static TouchDispatcher getInstance() {    
        if(instance == null) {    
            instance = new TouchDispatcher();               
        }    
        return instance;      
    }
    
    public final void setPriority(int priority) {
    	if(this.dispatching) {
    		this.priorityPending = true;
    	}
    	
    	this.priority = priority;
    }
    
	public final void addListener(TouchListener listener) {
		if(listener != null) {
			if(dispatching) {
				pendingAdds.add(listener);
			}
			else {
				listeners.add(listener);
				refresh();
			}
		}
	}
	
    public final void setEnabled(boolean bEnabled) {
    	enabled = bEnabled;
    }
    
	public final boolean dispatchTouch(MotionEvent event) {
		// Reentrant calls, such as from inside a listener, and disabled or empty dispatchers
		// return false at once.
		if(((listeners.size() == 0 && pendingAdds.size() == 0) || !enabled) || dispatching) {
    		return false;
    	}

		boolean handled = false;

		// Divides by the GameConfig scale factors to turn screen pixels into game coordinates.
		Vec2 touchPoint = new Vec2(
				event.getX() / GameConfig.scaleX,
				event.getY() / GameConfig.scaleY);
       
		dispatching = true;
		
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:{
        	for (Iterator i = listeners.iterator(); i.hasNext();) {
        		TouchListener listener = (TouchListener)i.next();
        		
        		if(listener == null) {
        			removeListener(listener);
        		}
        		else {
        			// Every eligible listener gets the down event; its return value is not used.
        			if(listener.getPriority() <= priority) {
        				listener.onTouchDown(touchPoint);
        			}
        		}
        	}
        	
        	handled = true;
        	break;   
        }
        case MotionEvent.ACTION_MOVE:{
        	for (Iterator i = listeners.iterator(); i.hasNext();) {
        		TouchListener listener = (TouchListener)i.next();
        		if(listener == null) {
        			removeListener(listener);
        		}
        		else {
        			if(listener.getPriority() <= priority) {
        				// For move and up, a listener returning true consumes the event, and later
        				// listeners are skipped.
        				if(listener.onTouchMove(touchPoint)) {
        					break;
        				}
        			}
        		}
        	}
        	
        	handled = true;
        	break;
        }
        case MotionEvent.ACTION_UP:{
        	for (Iterator i = listeners.iterator(); i.hasNext();) {
        		TouchListener listener = (TouchListener)i.next();
        		if(listener == null) {
        			removeListener(listener);
        		}
        		else {
        			if(listener.getPriority() <= priority) {
        				if(listener.onTouchUp(touchPoint)) {
        					break;
        				}
        			}
        		}
        	}
        	
        	handled = true;
        	break;
        }
        }
        
        flushPending(true);
        
        return handled;
	}

	public final void clearListeners() {
		if(dispatching) {
			clearPending = true;
    	}
    	else {
    		listeners.clear();
    		
    		// A priority set during the dispatch survives this one clear; otherwise the priority
    		// returns to 0.
    		if(!priorityPending) {
    			priority = 0;
    		}
    		else {
    			priorityPending = false;
    		}
    	}
	}
	
	public final void removeListener(TouchListener listener) {
		if(dispatching) {
			pendingRemoves.add(listener);
		}
		else {
			listeners.remove(listener);
			refresh();
		}
	}
	
	public final void refresh() {
        // During a dispatch or a pending flush only the locked flag is set, and the sort waits for
        // flushPending's final refresh.
        if(dispatching || locked) {
        	locked = true;
        }
        else {
        	PriorityComparator priorityComparator = new PriorityComparator(this);
        	// Setting dispatching lets flushPending, which clears it, apply any queued changes
        	// after the sort. It re-sorts again only if it applied some.
        	dispatching = true;
        	Collections.sort(listeners, priorityComparator);
        	flushPending(false);
        }
	}
	
	public final int getPriority() {
		return priority;
	}
	
	// Applies the changes queued while dispatching, then re-sorts if anything changed
	private void flushPending(boolean alwaysRefresh) {
		// Cleared first, so the add, remove and clear calls below act directly instead of queueing
		// again.
		dispatching = false;
    	boolean needsRefresh = alwaysRefresh;
    	// Locking makes those calls' refresh requests wait, so a single sort runs at the end.
    	adjustLock(true);
    	
    	if(clearPending) {
    		clearPending = false;
    		clearListeners();
    	}
    	
    	if(pendingAdds.size() != 0) {
    		for (Iterator i = pendingAdds.iterator(); i.hasNext();) {
    			TouchListener listener = (TouchListener)i.next();
    			this.addListener(listener);
    		}
    		needsRefresh = true;
    		
    		pendingAdds.clear();
    	}
    	
    	if(pendingRemoves.size() != 0) {
    		for (Iterator i = pendingRemoves.iterator(); i.hasNext();) {
    			TouchListener listener = (TouchListener)i.next();
    			this.removeListener(listener);
    			pendingAdds.remove(listener);
    		}
    		needsRefresh = true;
    		
    		pendingRemoves.clear();
    	}
    	
    	adjustLock(false);
    	
    	if(needsRefresh) {
    		refresh();
    	}
	}
	
	private void adjustLock(boolean bLock) {
		if(bLock) {
			lockDepth++;
			locked = true;
		}
		else {
			lockDepth--;
			if(lockDepth == 0) {
				locked = false;
			}
		}
	}
}
