/*
 * Sends a tap on MatchMakingProfile's toolbar arrow to the activity's back handling, just like the
 * system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on MatchMakingProfile.
 */
public final class ProfileBackNavigationListener implements View.OnClickListener {
    public final MatchMakingProfile activity;

    public ProfileBackNavigationListener(MatchMakingProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
