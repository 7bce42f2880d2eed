/*
 * Reports a bottom bar click on the Spotlight Product entry at the given position to
 * MoEngageEventTracker, with both flags false.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class SpotlightClickTracker(
    private val activity: LauncherActivity,
    private val position: Int,
) {
    operator fun invoke() {
        MoEngageEventTracker.trackBottomBarClick(activity, "Spotlight Product", false, false, position)
    }
}
