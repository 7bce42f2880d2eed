/*
 * Hides the edit screen's progressUser indicator whenever it is invoked, and ignores the Resource
 * argument, null or not.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

class UserEditHideProgress(
    private val activity: UserEditActivity
) : (Resource<*>?) -> Unit {
    public override fun invoke(resource: Resource<*>?) {
        activity.binding.progressUser.visibility = View.GONE
    }
}
