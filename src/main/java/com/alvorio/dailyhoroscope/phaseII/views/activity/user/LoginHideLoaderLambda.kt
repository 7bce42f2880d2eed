/*
 * Sets the details binding's progress view to GONE; throws if detailsBinding is null.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

class LoginHideLoaderLambda(
    private val activity: LoginActivity
) {
    fun run() {
        activity.detailsBinding!!.progressView.visibility = View.GONE
    }
}
