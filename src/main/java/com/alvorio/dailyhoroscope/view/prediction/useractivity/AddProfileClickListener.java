/*
 * Opens the add-profile screen through the activity, then logs a click event carrying "add" and
 * the profile-list screen name with the activity's tracker.
 */
package com.alvorio.dailyhoroscope.view.prediction.useractivity;

import android.view.View;

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;

public final class AddProfileClickListener implements View.OnClickListener {

    public final UserListAll activity;

    public AddProfileClickListener(UserListAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddProfile();
        String[] extras = {"add", "scr_my_profiles"};
        activity.tracker.track(activity, FirebaseTracker.MCA_CLICK, extras);
    }
}
