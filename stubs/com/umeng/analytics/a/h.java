// Stand-in for the analytics SDK's JSON-backed record type that b_2 implements.
package com.umeng.analytics.a;

import org.json.JSONObject;

public interface h {
    void a(JSONObject jSONObject) throws Exception;

    void b(JSONObject jSONObject) throws Exception;

    boolean a();
}
