package com.alvorio.dailyhoroscope.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** No-op error handler for the country code request. */
public final class CountryCodeErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
