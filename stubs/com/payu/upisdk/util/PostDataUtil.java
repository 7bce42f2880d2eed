// Stand-in for the PayU UPI SDK's post-data and analytics helpers; not in the served upisdk under this name.
package com.payu.upisdk.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDataUtil {
    /** The value of a key in "a=1&b=2" post data, or "" when absent. */
    public String getPostValue(String postData, String key) {
        if (postData != null) {
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    /** One analytics event as JSON text. */
    public String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }
}
