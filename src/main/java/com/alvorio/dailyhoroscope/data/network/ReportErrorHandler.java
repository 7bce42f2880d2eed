/*
 * Error listener for ReportParamsRequest with the same steps as ErrorHandler: it forwards the
 * error to the helper's dataListener, prints anything that throws, then prints the Volley error in
 * every case.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class ReportErrorHandler implements Response.ErrorListener {
    public final VolleyClientHelper volleyHelper;

    public ReportErrorHandler(VolleyClientHelper volleyHelper) {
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
