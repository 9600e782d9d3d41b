/*
 * Orders touch listeners by ascending priority for TouchDispatcher's sort, so lower values are
 * reached first. A null on either side compares as equal.
 */
package app.touch;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
	final TouchDispatcher dispatcher;
	
    PriorityComparator(TouchDispatcher dispatcher) {
    	this.dispatcher = dispatcher;
    }
    
    @Override
    public final int compare(Object o1, Object o2) {
        TouchListener d1 = (TouchListener)o1;
        TouchListener d2 = (TouchListener)o2;
        
        if(d1 != null && d2 != null) {
        	return d1.getPriority() - d2.getPriority();
        }
        
        return 0;
    }
}
