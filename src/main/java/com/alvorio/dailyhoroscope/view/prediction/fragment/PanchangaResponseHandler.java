/*
 * Implements both ApiDataProcess listeners, so a single instance answers either outcome of the
 * same request and holds nothing but the fragment.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;

/**
 * Outcome of the prediction request for a newly picked current place: on success the place is
 * saved to the default profile; on failure it is dropped and the progress dialog closed.
 */
public final class PanchangaResponseHandler implements ApiDataProcess.ApiErrorListener, ApiDataProcess.ApiSuccessListener {
    public final DailyPredictionFragment fragment;

    public PanchangaResponseHandler(DailyPredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.new SaveCurrentLocationTask().execute();
    }

    @Override
    public void onError() {
        // In this class, dataFetching is reset only on this path; on success, the fragment's inner
        // SaveCurrentLocationTask carries on instead. Clearing the current location keeps a place
        // that was never saved from being used later.
        fragment.dataFetching = false;
        CurrentLocation.clearCurrentLocation();
        DailyPredictionFragment.dismissProgressDialog();
    }
}
