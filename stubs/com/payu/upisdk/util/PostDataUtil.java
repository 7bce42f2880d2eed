// Stand-in for the PayU UPI SDK's post-data and analytics helpers; not in the served upisdk under this name.
package com.payu.upisdk.util;

import android.content.Context;

import com.payu.custombrowser.util.AnalyticsHelper;

public class PostDataUtil {
    /** The value of a key in "a=1&b=2" post data, or "" when absent. */
    public String getPostValue(String postData, String key) {
        return new AnalyticsHelper().extractParam(postData, key);
    }

    /** One analytics event as JSON text. */
    public String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnId) {
        return AnalyticsHelper.buildAnalytics(context, key, value, null, merchantKey, txnId, null);
    }
}
