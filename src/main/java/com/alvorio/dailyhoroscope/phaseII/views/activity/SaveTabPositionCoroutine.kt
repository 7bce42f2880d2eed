/*
 * Saves the launcher's current view-pager page under tabPosition in the private PagerPosition
 * preferences, and apply writes it to disk asynchronously.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Context
import android.content.SharedPreferences

suspend fun saveTabPositionCoroutine(launcherActivity: LauncherActivity) {
    val sharedPref: SharedPreferences =
        launcherActivity.getSharedPreferences("PagerPosition", Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    editor.putInt("tabPosition", launcherActivity.binding!!.viewPager.currentItem).apply()
}
