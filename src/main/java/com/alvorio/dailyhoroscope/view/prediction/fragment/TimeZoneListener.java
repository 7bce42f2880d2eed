/*
 * Volley callback for the time zone request of a picked place; it keeps the fragment and the place
 * so the answer can be handed on with them.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;

/**
 * Receives the time zone of a picked current place: the answer goes to the same lookup task as the
 * fixed Indian time zone; a failed request drops the place and closes the progress dialog.
 */
public final class TimeZoneListener implements VolleyDataListener {
    public final DailyPredictionFragment fragment;
    public final LatLng latLng;

    public TimeZoneListener(DailyPredictionFragment fragment, LatLng latLng) {
        this.fragment = fragment;
        this.latLng = latLng;
    }

    @Override
    public void OnServerDataCompleted(String response) {
        // fragment.new is needed because LocationLookupTask is an inner class of
        // DailyPredictionFragment; each answer starts a fresh task with the raw response text and
        // this place.
        fragment.new LocationLookupTask(response, latLng).execute();
    }

    @Override
    public void OnErrorReturned(VolleyError error) {
        // Both calls are static, so the failure path never touches the fragment instance.
        CurrentLocation.clearCurrentLocation();
        DailyPredictionFragment.dismissProgressDialog();
    }
}
