/*
 * Volley error listener for DefaultParamsRequest. It hands the error to the owning helper's
 * dataListener, prints anything that call throws, and then prints the error's own stack trace in
 * every case.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class ErrorHandler implements Response.ErrorListener {
    public final VolleyClientHelper volleyHelper;

    public ErrorHandler(VolleyClientHelper volleyHelper) {
        this.volleyHelper = volleyHelper;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            this.volleyHelper.dataListener.OnErrorReturned(error);
        } catch (Exception e) {
            e.printStackTrace();
        }

        error.printStackTrace();
    }
}
