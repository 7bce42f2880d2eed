package com.alvorio.dailyhoroscope.presenter;

import com.android.volley.Response;

/** Stores the country code received in the response. */
public final class CountryCodeResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object obj) {
        // The response must be a String; any other type throws ClassCastException.
        StaticMethods.setCountryCode((String) obj);
    }
}
