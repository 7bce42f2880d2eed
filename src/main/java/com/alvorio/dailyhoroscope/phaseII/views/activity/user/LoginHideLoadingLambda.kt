/*
 * Serves as a (Resource<*>) -> Unit callback that ignores the resource and always hides the login
 * screen's progress layout.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

internal class LoginHideLoadingLambda(private val activity: LoginActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        activity.mainBinding.layoutProgress.visibility = View.GONE
    }
}
