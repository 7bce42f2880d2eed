/*
 * Logs a Redeem now click through MoEngageEventTracker with fixed screen labels and N/A as the
 * last argument, each time run is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Coroutine wrapper for [MoEngageEventTracker.setButtonClickActions].
 */
internal class RewardRedeemTrackingCoroutine(
    private val activity: RewardPointActivity,
) {
    suspend fun run() {
        MoEngageEventTracker.setButtonClickActions(activity, "Redeem now", "Reward UI screen", "Home page(Reports tab)", "N/A")
    }
}
