/*
 * Saves the pager's current item under tabPosition in the PagerPosition preferences, written
 * asynchronously by apply, then reports the home tab selection through LauncherActivity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Context

internal class SaveTabPositionTask(
    private val activity: LauncherActivity,
) {
    operator fun invoke() {
        val preferences =
            activity.getSharedPreferences("PagerPosition", Context.MODE_PRIVATE)
        preferences.edit().putInt("tabPosition", activity.binding.viewPager.currentItem).apply()

        LauncherActivity.trackHomeTabSelected(activity)
    }
}
