/*
 * Sends a tap on HoroscopeSampleReport's toolbar arrow to the activity's back handling, like the
 * system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on HoroscopeSampleReport.
 */
public final class SampleNavigationListener implements View.OnClickListener {
    public final HoroscopeSampleReport activity;

    public SampleNavigationListener(HoroscopeSampleReport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
