/*
 * A failed request (null) reaches handleStatusResponse as an empty string, so the handler never
 * sees null and gets "" for a failure.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The matching report's purchase status (a number), kept by the result screen.
 */
public final class ComSubscriptionResponseCallback implements ReportRequestCompleted {
    public final MatchMakingResult activity;

    public ComSubscriptionResponseCallback(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.handleStatusResponse(response == null ? "" : response);
    }
}
