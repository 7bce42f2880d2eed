/*
 * Handles the answer of a time-zone lookup for a panchanga place. It resets AppUtils' state,
 * applies the answer's zone for the stored location, then always requests the panchanga.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;

/**
 * Takes the place's time zone from the lookup (India's when it fails) and then asks for the
 * panchanga.
 */
public final class TimeZoneCallback implements ReportRequestCompleted {
    public final Panchanga activity;
    public final LatLng location;

    public TimeZoneCallback(Panchanga activity, LatLng location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void taskCompleted(String response) {
        // The reset runs first, even when the lookup failed.
        AppUtils.resetState();
        // A null response or JSON that cannot be parsed skips the zone update, but the panchanga
        // is still requested with whatever state the reset left.
        if (response != null) {
            try {
                AppUtils.applyTimeZone(response, location, activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.requestPanchanga();
    }
}
