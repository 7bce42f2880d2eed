/*
 * Only when the notification type is exactly the string "4" does it log two MCA_NOTIFICATION
 * events for daily_notification, click then consumed; null or other types log nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

class LauncherNotificationTracker(private val activity: LauncherActivity, private val type: String?) {

    fun trackNotification() {
        if (type == "4") {
            val array1 = arrayOf("app", "click", "", "daily_notification")
            activity.tracker.track(activity, FirebaseTracker.MCA_NOTIFICATION, *array1)
            val array2 = arrayOf("app", "consumed", "", "daily_notification")
            activity.tracker.track(activity, FirebaseTracker.MCA_NOTIFICATION, *array2)
        }
    }
}
