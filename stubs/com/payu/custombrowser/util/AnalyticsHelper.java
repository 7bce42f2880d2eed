// Stand-in for the PayU Custom Browser's analytics helpers (event JSON, post-data lookup).
package com.payu.custombrowser.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /** One analytics event as JSON text; null values are left out. */
    public static String buildAnalytics(Context context, String key, String value, String bank, String merchantKey, String txnId, String pageType) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", key);
            event.put("value", value);
            event.putOpt("bank", bank);
            event.putOpt("merchant_key", merchantKey);
            event.putOpt("txnid", txnId);
            event.putOpt("pagetype", pageType);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }

    /** The value of a key in "a=1&b=2" post data, or "" when absent. */
    public String extractParam(String postData, String key) {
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
}
