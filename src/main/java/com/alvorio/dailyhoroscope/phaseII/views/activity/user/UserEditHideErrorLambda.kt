package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class UserEditHideErrorLambda(
    private val activity: UserEditActivity
) {
    fun run() {
        // Throws if binding is null.
        activity.binding!!.errorView.visibility = View.GONE
    }
}
