/*
 * Reports notification settings to Firebase. It sets the notification_status user property from
 * the current notification state, then tracks a set or unset event based on the chat FCM switch.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.model.UserVarients
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

fun SettingsActivity.trackNotificationSettings(itemView: View) {
    // Evaluated at call time, so the property holds what UserVarients reports at that moment.
    val notificationStatus =
        if (UserVarients.isNotificationsActive(this@trackNotificationSettings)) "ON" else "OFF"
    analytics?.setUserProperty("notification_status", notificationStatus)
    /**
     * Track notification setting event
     */
    tracker?.track(
        itemView.context,
        FirebaseTracker.MCA_SET,
        arrayOf(
            "notification_all",
            "scr_settings",
            "none",
            if (binding?.chatFcmNotification!!.isChecked)
                "set"
            else "unset"
        )
    )
}
