/*
 * Whatever thread runs this, it posts checkSubscription for the fixed "horoscope_matching_report"
 * product to the activity's UI thread.
 */
package com.alvorio.dailyhoroscope.Activity;

/**
 * Beside the report request, asks (on the main thread) whether the matching report was bought.
 */
public final class ResultLoaderRunnable implements Runnable {
    public final MatchMakingResult activity;

    public ResultLoaderRunnable(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.checkSubscription(activity, "horoscope_matching_report"));
    }
}
