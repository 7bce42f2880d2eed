/*
 * Sends a toolbar navigation click through the activity's onBackPressed, so it follows the same
 * routing as the system back button.
 */
package com.alvorio.dailyhoroscope.view.prediction.useractivity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final UserListAll activity;

    public BackClickListener(UserListAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
