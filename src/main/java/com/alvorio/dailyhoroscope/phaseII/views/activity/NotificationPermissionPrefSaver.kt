package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

/**
 * Stores a true flag under "dontShowNotificationPermission" in shared preferences.
 */
class NotificationPermissionPrefSaver(private val activity: LauncherActivity) {
    fun save() {
        SharedPreferenceMethods.setBoolean(activity, "dontShowNotificationPermission", true)
    }
}
