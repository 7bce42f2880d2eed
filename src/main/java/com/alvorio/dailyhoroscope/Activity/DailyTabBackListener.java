/*
 * Routes the toolbar arrow to onBackPressed, so it leaves the screen the same way as the system
 * back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on DailyHoroscopeTab.
 */
public final class DailyTabBackListener implements View.OnClickListener {
    public final DailyHoroscopeTab activity;

    public DailyTabBackListener(DailyHoroscopeTab activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
