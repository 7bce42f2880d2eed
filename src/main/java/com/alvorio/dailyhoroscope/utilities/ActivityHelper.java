/*
 * Keeps one activity, fixed at construction, for code in this package or in subclasses to use.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.app.Activity;

/**
 * The activity a screen's helper works for.
 */
public class ActivityHelper {
    final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
