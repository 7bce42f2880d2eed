/*
 * Ends the progress display, turns the reply into JSON array text, and stores it in the shared
 * AppConstants cache with the date, time and place it answers. It then hands the text to
 * Panchanga.onFeaturesLoaded.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the panchanga cards (a JSON array, bare or as "features") and keeps them with their
 * date, time and place.
 */
public final class PanchangaReportCallback implements ReportRequestCompleted {
    public final Panchanga activity;

    public PanchangaReportCallback(Panchanga activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.dismissProgress();
        // A null reply and a blank reply both become empty text, and both lead to the
        // no-connection message.
        String features = response == null ? "" : response.trim();
        if (features.isEmpty()) {
            AppUtils.showNoConnectionMessage(activity, Panchanga.cardList);
            return;
        }
        // An object reply is unwrapped, so {"features":[...]} becomes just the array text. A reply
        // that is already an array passes through unchanged.
        if (features.startsWith("{")) {
            try {
                features = new JSONObject(features).getJSONArray("features").toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // With a malformed object the progress display is already gone, the cache keeps
                // its old values and no cards are shown.
                return;
            }
        }
        // The cache is written before onFeaturesLoaded runs, so the stored text always matches
        // what the screen is given.
        AppConstants.cachedDate = activity.dateView.getText().toString();
        AppConstants.cachedTime = activity.timeView.getText().toString();
        AppConstants.cachedPlace = activity.placeView.getText().toString();
        AppConstants.cachedResult = features;
        activity.onFeaturesLoaded(features);
    }
}
