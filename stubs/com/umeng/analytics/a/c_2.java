// Stand-in for the analytics SDK's JSON form of one b_2 item.
package com.umeng.analytics.a;

import org.json.JSONObject;

public class c_2 extends JSONObject {

    public c_2(b_2 owner, a_2 item) throws Exception {
        item.b(this);
    }
}
