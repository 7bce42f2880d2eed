// Stand-in for PayU socket verification's analytics event builder.
package com.payu.socketverification.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventBuilder {
    /** One analytics event as JSON text. */
    public static String build(Context context, String eventValue, String sessionId, String merchantId) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", "socket_verification");
            event.put("value", eventValue);
            event.putOpt("session_id", sessionId);
            event.putOpt("merchant_key", merchantId);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }
}
