package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class UserEditHideErrorLambda(
    private val activity: UserEditActivity
) {
    fun run() {
        // The place search spinner, as the login twin (LoginHideProgressLambda) hides it.
        activity.binding.pbInputPlaceLoading.visibility = View.GONE
    }
}
