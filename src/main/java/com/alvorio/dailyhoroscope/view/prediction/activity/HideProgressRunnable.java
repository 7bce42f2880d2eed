/*
 * Hides the download screen's progress bar when it is posted; it does nothing if the bar is
 * missing or already hidden.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/**
 * Runnable that hides the progress bar if it is visible.
 */
public final class HideProgressRunnable implements Runnable {
    public final DownloadSampleActivity.DownloadTask owner;

    public HideProgressRunnable(DownloadSampleActivity.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadSampleActivity.DownloadTask task = owner;
        // The bar is reached through the task's activity, and the null check keeps this from
        // throwing when the bar is absent.
        if (task.activity.progressBar != null && task.activity.progressBar.getVisibility() == View.VISIBLE) {
            task.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
