/*
 * Stores the given launch count plus one in shared preferences under the default_app_open_count
 * key.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class AppOpenCountUpdater(
    private val activity: LauncherActivity,
    private val openCount: Int?
) {
    fun execute() {
        // A null count throws here instead of counting as zero; for example, a count of 4 is saved
        // as 5.
        val appOpenCount = openCount!! + 1
        SharedPreferenceMethods.setIntToSharedPreference(
            activity,
            "default_app_open_count", appOpenCount
        )
    }
}
