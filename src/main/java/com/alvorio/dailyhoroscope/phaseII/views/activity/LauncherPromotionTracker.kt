/*
 * Logs a promotion push as two MCA_NOTIFICATION events with source fcm, click then consumed, on
 * every call with no condition.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

class LauncherPromotionTracker(private val activity: LauncherActivity) {

    fun trackPromotionNotification() {
        val trackName = "promotion"
        val array1 = arrayOf("fcm", "click", "", trackName)
        activity.tracker.track(activity, FirebaseTracker.MCA_NOTIFICATION, *array1)
        val array2 = arrayOf("fcm", "consumed", "", trackName)
        activity.tracker.track(activity, FirebaseTracker.MCA_NOTIFICATION, *array2)
    }
}
