/*
 * Sends one POST per call on the application-wide Volley queue and routes its result to the
 * VolleyDataListener given at construction. The handlers it creates hold this helper and read
 * dataListener and response_string from it.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.alvorio.dailyhoroscope.MyApplication;

import java.util.Map;

public class VolleyClientHelper {
    VolleyDataListener dataListener;
    /**
     * Starts as data and is replaced by the body of a successful reply; error paths leave it
     * unchanged.
     */
    String response_string = "data";

    public VolleyClientHelper(VolleyDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public String getData(Context context, String url, Map<String, String> params) {
        DefaultParamsRequest postRequest = new DefaultParamsRequest(url, new ResponseHandler(this), new ErrorHandler(this), context, params);
        // 150000 ms timeout, one retry and backoff multiplier 1.0. Caching is off, so each call
        // reaches the server.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0F));
        postRequest.setShouldCache(false);
        MyApplication.getInstance().addToRequestQueue(postRequest);
        // Returns the url passed in, not the reply, which arrives later through the listener.
        return url;
    }

    public String getReportDataEnglish(Context context, String url, Map<String, String> params) {

        ReportParamsRequest postRequest = new ReportParamsRequest(url, new ReportResponseHandler(this), new ReportErrorHandler(this), context, params);
        // 20000 ms timeout and one retry; caching is left at Volley's default.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(postRequest);
        return url;
    }

}
