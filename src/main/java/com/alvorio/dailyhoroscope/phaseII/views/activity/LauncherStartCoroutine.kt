/*
 * Forwards to the activity's trackHomeTabSelected each time run is called, adding no logic of its
 * own.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

/**
 * Coroutine wrapper for [LauncherActivity.trackHomeTabSelected].
 */
internal class LauncherStartCoroutine(
    private val activity: LauncherActivity,
) {
    suspend fun run() {
        activity.trackHomeTabSelected()
    }
}
