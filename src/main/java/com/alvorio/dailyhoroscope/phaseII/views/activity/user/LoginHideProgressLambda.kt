package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

/**
 * Passed where a (Resource<*>) -> Unit callback is expected; the resource is ignored and the login
 * progress layout is always hidden.
 */
internal class LoginHideProgressLambda(private val activity: LoginActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        activity.mainBinding.layoutProgress.visibility = View.GONE
    }

    fun run() {
        // Throws if detailsBinding has not been inflated yet.
        activity.detailsBinding!!.progressView.visibility = View.GONE
    }
}
