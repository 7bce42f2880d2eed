package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class RewardPointUiUpdater(private val activity: RewardPointActivity) {
    fun update() {
        // Call only once rootBinding has been set in onCreate.
        activity.rootBinding.progressReward.visibility = View.GONE
        activity.rootBinding.layout.visibility = View.VISIBLE
    }
}
