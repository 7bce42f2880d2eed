/*
 * Hides the edit screen's place loading indicator by setting it to GONE.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import android.view.View

internal class UserEditHideProgressAction(private val activity: UserEditActivity) {
    fun invoke() {
        activity.binding.pbInputPlaceLoading.visibility = View.GONE
    }
}
