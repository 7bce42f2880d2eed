/*
 * Shows a long toast with the no-user message on the task's activity; LoadProfilesTask posts it
 * with runOnUiThread from its background work.
 */
package com.alvorio.dailyhoroscope.view.prediction.useractivity;

import android.widget.Toast;

import com.alvorio.horoscope.hindi.R;

public final class NoUserToastRunnable implements Runnable {

    public final UserListAll.LoadProfilesTask task;

    public NoUserToastRunnable(UserListAll.LoadProfilesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.outer, R.string.no_user, Toast.LENGTH_LONG).show();
    }
}
