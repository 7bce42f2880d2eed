/*
 * Hands the report-status answer of a completed request to HoroscopeSubView.handleStatusResponse.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The in-depth report's purchase status (a number), kept by the horoscope section screen.
 */
public final class SubscriptionCheckListener implements ReportRequestCompleted {
    public final HoroscopeSubView activity;

    public SubscriptionCheckListener(HoroscopeSubView activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // A failed request's null response is passed on as an empty string, so the handler never
        // sees null and has to treat empty as no status.
        activity.handleStatusResponse(response == null ? "" : response);
    }
}
