/*
 * Gets the login activity through the task and passes its userDetails to AppUtils.saveProfile. The
 * task must have filled userDetails before this runs.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.AppUtils;

/**
 * On the main thread: a profile fetched at sign-in and just stored becomes the one in use.
 */
public final class ProfileSavedNotifier implements Runnable {
    public final GoogleLogin.ProfileFetchTask task;

    public ProfileSavedNotifier(GoogleLogin.ProfileFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        GoogleLogin activity = task.activity();
        AppUtils.saveProfile(activity, activity.userDetails);
    }
}
