package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class RewardPointUiUpdater(private val activity: RewardPointActivity) {
    fun update() {
        // Both lines throw if rootBinding is null, so call only while the binding exists.
        activity.rootBinding!!.loadingLayout.visibility = View.GONE
        activity.rootBinding!!.contentLayout.visibility = View.VISIBLE
    }
}
