/*
 * Click handler for a report item that opens its details through ReportAdapter.showDetails with
 * the captured report.
 */
package com.alvorio.dailyhoroscope.phaseII.views.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse;

public final class ReportItemClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final ReportResponse response;

    public ReportItemClickListener(ReportAdapter reportAdapter, ReportResponse reportResponse) {
        this.adapter = reportAdapter;
        this.response = reportResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Same target as the detail button's listener, so both taps lead to the same details call.
        this.adapter.showDetails(this.response);
    }
}
