/*
 * Click handler that asks ReportAdapter to show details for the report captured at bind time.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse;

public final class ReportDetailClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final ReportResponse response;

    public ReportDetailClickListener(ReportAdapter reportAdapter, ReportResponse reportResponse) {
        this.adapter = reportAdapter;
        this.response = reportResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Delegates entirely to showDetails, with no adapter-position check before it.
        this.adapter.showDetails(this.response);
    }
}
