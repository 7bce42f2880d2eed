package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class LoginHideProgressLambda(
    private val activity: LoginActivity
) {
    fun run() {
        // Throws if detailsBinding has not been inflated yet.
        activity.detailsBinding!!.progressView.visibility = View.GONE
    }
}
