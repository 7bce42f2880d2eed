/*
 * Passes the stored action string and activity to MoEngageEventTracker each time run is called;
 * nothing is kept or returned beyond the two constructor values.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Coroutine wrapper for [MoEngageEventTracker.setHoroscopeCompatibilityAction].
 */
internal class CompatibilityActionCoroutine(
    private val activity: ChooseCompatabilityProfileActivity,
    private val value: String,
) {
    suspend fun run() {
        MoEngageEventTracker.setHoroscopeCompatibilityAction(activity, value)
    }
}
