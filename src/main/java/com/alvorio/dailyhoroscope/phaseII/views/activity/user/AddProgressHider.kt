/*
 * Hides the add screen's progress bar for any incoming string resource, success or error alike,
 * without reading it. It throws if activityBinding is null.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

class AddProgressHider(private val activity: UserAddActivity) : Function1<Resource<String>, Unit> {

    override fun invoke(p1: Resource<String>) {
        activity.activityBinding!!.progressUser.visibility = View.GONE
    }
}
