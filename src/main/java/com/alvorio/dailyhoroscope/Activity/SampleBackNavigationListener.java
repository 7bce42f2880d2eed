/*
 * Sends a tap on MatchSampleReport's toolbar arrow to the activity's back handling, just like the
 * system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on MatchSampleReport.
 */
public final class SampleBackNavigationListener implements View.OnClickListener {
    public final MatchSampleReport activity;

    public SampleBackNavigationListener(MatchSampleReport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
