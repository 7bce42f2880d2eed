/*
 * Forwards a tap on the settings toolbar's navigation icon to the screen's onBackPressed, so the
 * arrow and the back key leave by one path.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * The settings toolbar's back arrow: leaves as the back key does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public NavigationClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
