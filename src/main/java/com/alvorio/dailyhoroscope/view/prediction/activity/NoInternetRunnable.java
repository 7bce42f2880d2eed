/*
 * Reports a missing connection on the download screen. It hides the progress bar if it is showing,
 * then shows a snackbar with the connection message over the activity's list.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Runnable that shows "no internet" snackbar.
 */
public final class NoInternetRunnable implements Runnable {
    public final DownloadSampleActivity.DownloadTask owner;

    public NoInternetRunnable(DownloadSampleActivity.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadSampleActivity.DownloadTask task = owner;
        if (task.activity.progressBar != null && task.activity.progressBar.getVisibility() == View.VISIBLE) {
            task.activity.progressBar.setVisibility(View.GONE);
        }
        // The snackbar is anchored to the recycler view and takes its text from the task's
        // context, so both must still be set when this runs.
        Snackbar.make(
                task.activity.recyclerView,
                task.context.getResources().getString(R.string.please_check_your_internet_connection),
                0
        ).show();
    }
}
