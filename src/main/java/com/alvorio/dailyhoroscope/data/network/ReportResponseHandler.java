/*
 * Success listener for report requests. It casts the reply to String, stores it in the helper's
 * response_string, then passes it to dataListener.OnServerDataCompleted, and it prints any
 * exception the listener throws instead of letting it reach Volley.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.Response;

public final class ReportResponseHandler implements Response.Listener {
    public final VolleyClientHelper volleyHelper;

    public ReportResponseHandler(VolleyClientHelper volleyHelper) {
        this.volleyHelper = volleyHelper;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        VolleyClientHelper helper = this.volleyHelper;

        try {
            helper.response_string = responseString;
            helper.dataListener.OnServerDataCompleted(helper.response_string);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
