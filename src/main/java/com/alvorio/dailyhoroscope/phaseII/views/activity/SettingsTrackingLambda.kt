/*
 * Records a notification_time set event on scr_settings through the activity's tracker, using the
 * clicked view's context, with none and unset as the remaining values.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

/** Lambda: tracks notification time set from settings. */
class SettingsTrackingLambda(private val activity: SettingsActivity, private val view: View) {
    operator fun invoke() {
        activity.tracker.track(
            view.context,
            FirebaseTracker.MCA_SET,
            arrayOf("notification_time", "scr_settings", "none", "unset")
        )
    }
}
