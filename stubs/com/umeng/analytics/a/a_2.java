// Stand-in for the analytics SDK's item that b_2 holds: the fields of one JSON object.
package com.umeng.analytics.a;

import java.util.Iterator;

import org.json.JSONObject;

public class a_2 implements h {

    private final JSONObject fields = new JSONObject();

    @Override
    public void a(JSONObject jSONObject) throws Exception {
        copy(jSONObject, fields);
    }

    @Override
    public void b(JSONObject jSONObject) throws Exception {
        copy(fields, jSONObject);
    }

    @Override
    public boolean a() {
        return fields.length() > 0;
    }

    private static void copy(JSONObject from, JSONObject to) throws Exception {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
