/*
 * Sends a tap on MatchMakingResult's toolbar arrow to the activity's back handling, just like the
 * system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on MatchMakingResult.
 */
public final class ResultBackNavigationListener implements View.OnClickListener {
    public final MatchMakingResult activity;

    public ResultBackNavigationListener(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
