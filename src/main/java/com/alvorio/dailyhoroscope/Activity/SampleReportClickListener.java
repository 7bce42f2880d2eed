/*
 * Opens the sample report screen that matches the screen holding this listener. The constructor
 * used decides which one.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the sample of the report a preview offers.
 */
public final class SampleReportClickListener implements View.OnClickListener {
    public final Activity activity;

    public SampleReportClickListener(HoroscopeSubView activity) {
        this.activity = activity;
    }

    public SampleReportClickListener(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only two constructors exist, so anything other than HoroscopeSubView here is
        // MatchMakingResult, and it opens MatchSampleReport.
        Class<?> sample = activity instanceof HoroscopeSubView ? HoroscopeSampleReport.class : MatchSampleReport.class;
        activity.startActivity(new Intent(activity, sample));
    }
}
