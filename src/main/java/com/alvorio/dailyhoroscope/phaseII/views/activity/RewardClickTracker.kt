/*
 * Reports a bottom bar click on the Reward points entry at the given position to
 * MoEngageEventTracker, with both flags false.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class RewardClickTracker(
    private val activity: LauncherActivity,
    private val position: Int,
) {
    operator fun invoke() {
        MoEngageEventTracker.trackBottomBarClick(activity, "Reward points", false, false, position)
    }
}
