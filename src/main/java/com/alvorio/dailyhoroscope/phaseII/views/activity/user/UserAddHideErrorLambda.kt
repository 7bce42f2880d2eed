package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class UserAddHideErrorLambda(
    private val activity: UserAddActivity
) {
    fun run() {
        // Throws if activityBinding is null.
        activity.activityBinding!!.errorView.visibility = View.GONE
    }
}
