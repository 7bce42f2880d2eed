/*
 * Records in shared preferences that the default tab has loaded, by setting
 * default_tab_load_status to true.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods

class DefaultTabLoadStatusSaver(private val activity: LauncherActivity) {
    fun execute() {
        SharedPreferenceMethods.setBoolean(
            activity,
            "default_tab_load_status", true
        )
    }
}
