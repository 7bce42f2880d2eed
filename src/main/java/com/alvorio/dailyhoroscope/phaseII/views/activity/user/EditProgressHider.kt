/*
 * Hides the edit screen's progress bar for any incoming string resource without reading it. It
 * throws if binding is null.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.Resource

class EditProgressHider(private val activity: UserEditActivity) : Function1<Resource<String>, Unit> {
    override fun invoke(p1: Resource<String>) {
        activity.binding!!.progressUser.setVisibility(
            View.GONE
        )
    }
}
