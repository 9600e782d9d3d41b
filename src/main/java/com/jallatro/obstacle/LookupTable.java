/*
 * Holds one raw HashMap, created empty by the constructor.
 */
package com.jallatro.obstacle;

import java.util.HashMap;

public final class LookupTable
{
    HashMap map;
    
    public LookupTable() {
        this.map = null;
        this.map = new HashMap();
    }
}
