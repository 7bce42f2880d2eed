/*
 * View click handler that finishes the CouplesReportActivity it was created with, closing that
 * screen.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final CouplesReportActivity activity;

    public FinishClickListener(CouplesReportActivity couplesReportActivity) {
        this.activity = couplesReportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
