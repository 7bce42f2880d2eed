/*
 * Closes the result screen's wait dialog whatever the outcome. For a non-null reply it stores the
 * reply in lastResponse before showing it; a failed request (null) leaves lastResponse and the
 * page untouched.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The matching result: shown in the result screen's web view and kept as its last answer.
 */
public final class ComReportResponseCallback implements ReportRequestCompleted {
    public final MatchMakingResult activity;

    public ComReportResponseCallback(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (response == null) {
            return;
        }
        activity.lastResponse = response;
        activity.showReport(response);
    }
}
