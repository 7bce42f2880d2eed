/*
 * Click handler with an empty body; ReportProductAdapter sets it on each row container so a tap
 * there does nothing.
 */
package com.alvorio.dailyhoroscope.view.prediction.reports.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
