/*
 * Holds one named group: a key string and a list of a_2 items, read from and written to a JSON
 * object of the form {key: [items]}. Reading takes the object's first key, then parses each
 * element of the array under that key into a new item. Writing wraps each item in a c_2 and puts
 * the array back under the key.
 */
package com.umeng.analytics.a;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 implements h {

    public String a;
    public ArrayList<a_2> b = new ArrayList();

    public b_2() {
    }

    public b_2(final String key, final a_2 item) {
        this.a = key;
        b.add(item);
    }

    private void c(final JSONObject jSONObject) throws Exception {
        if (jSONObject.length() != 0) {
            // Only the first key the iterator yields is used; an empty object leaves a unchanged.
            this.a = (String) jSONObject.keys().next();
        }
    }

    private void d(final JSONObject jSONObject) throws Exception {
        if (a != null) {
            JSONArray jsonArray = jSONObject.getJSONArray(a);
            // Items are appended rather than replaced, so reading twice into one instance repeats
            // them.
            for (int i = 0; i < jsonArray.length(); i++) {
                a_2 item = new a_2();
                item.a(jsonArray.getJSONObject(i));
                b.add(item);
            }
        }
    }

    @Override
    public void a(final JSONObject jSONObject) throws Exception {
        if (jSONObject != null) {
            c(jSONObject);
            d(jSONObject);
        }
    }

    @Override
    public void b(final JSONObject jSONObject) throws Exception {
        JSONArray jSONArray = new JSONArray();
        Iterator it = b.iterator();
        while (it.hasNext()) {
            a_2 item = (a_2) it.next();
            c_2 wrapper = new c_2(this, item);
            jSONArray.put(wrapper);
        }

        jSONObject.put(a, jSONArray);
    }

    @Override
    public boolean a() {
        // Returns true only when a key is set, the list is non-empty and every item's a() returns
        // true. The loop returns false at the first item that fails.
        if (a != null && b.size() != 0 ) {
            Iterator it = b.iterator();
            a_2 item;
            do {
                if ( !( it.hasNext() ) ) {
                    return true;
                }
                item = (a_2) it.next();
            } while ( item.a() );
            return false;
        }

        return false;
    }

    /**
     * The other group's items go after this one's; its key is not copied.
     */
    public void a(final b_2 other) {
        b.addAll(other.b);
    }
}
