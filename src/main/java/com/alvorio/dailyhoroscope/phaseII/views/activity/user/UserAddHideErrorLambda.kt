package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class UserAddHideErrorLambda(
    private val activity: UserAddActivity
) {
    fun run() {
        // The place search spinner, as the login twin (LoginHideProgressLambda) hides it.
        activity.activityBinding.pbInputPlaceLoading.visibility = View.GONE
    }
}
