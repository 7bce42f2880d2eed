/*
 * Wraps one Volley POST. post builds a StringRequest whose form body is the given map, sets its
 * timeout and caching, and queues it on the application's request queue. A success passes the body
 * to taskCompleted and a failure passes null. The other four methods only call post.
 */
package com.alvorio.dailyhoroscope.helper;

import android.content.Context;

import com.alvorio.dailyhoroscope.MyApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the given form parameters over Volley and hands the answer's body to the callback; a
 * failed request hands on null. One instance per request.
 */
public class ApiRequest {
    final ReportRequestCompleted callback;

    public ApiRequest(ReportRequestCompleted callback) {
        this.callback = callback;
    }

    public void post(Context context, String url, Map<String, String> params) {
        // A null map becomes an empty one, so the request is sent with no form fields.
        final Map<String, String> body = params == null ? new HashMap<String, String>() : params;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> callback.taskCompleted(response),
                error -> {
                    // Any failure, including a timeout after the retry, reaches the callback as
                    // null.
                    error.printStackTrace();
                    callback.taskCompleted(null);
                }) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }
        };
        // Timeout 60000 ms, one retry, backoff 1.0, so the two attempts may wait up to 60000 ms
        // and then 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        // The answer is not kept in Volley's cache, so each call goes to the server.
        request.setShouldCache(false);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public void send(Context context, String url, Map<String, String> params) {
        post(context, url, params);
    }

    public void sendRequest(Context context, String url, Map<String, String> params) {
        post(context, url, params);
    }

    public void execute(Context context, String url, Map<String, String> params) {
        post(context, url, params);
    }

    public void request(Context context, String url, Map<String, String> params) {
        post(context, url, params);
    }
}
