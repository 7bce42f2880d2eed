/*
 * Success listener for DefaultParamsRequest. It casts Volley's String reply, saves it in the
 * helper's response_string and forwards it to OnServerDataCompleted. Exceptions thrown by that
 * listener are printed, not propagated.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.Response;

public final class ResponseHandler implements Response.Listener {
    public final VolleyClientHelper volleyHelper;

    public ResponseHandler(VolleyClientHelper volleyHelper) {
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
