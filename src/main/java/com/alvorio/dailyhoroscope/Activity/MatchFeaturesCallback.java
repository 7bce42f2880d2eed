/*
 * A failed request (null) is dropped, so the purchase screen keeps what it showed. Any reply text
 * goes to onFeaturesLoaded unparsed.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * What the matching report offers, shown by its purchase screen.
 */
public final class MatchFeaturesCallback implements ReportRequestCompleted {
    public final MrgReportPurchase activity;

    public MatchFeaturesCallback(MrgReportPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        if (response != null) {
            activity.onFeaturesLoaded(response);
        }
    }
}
