/*
 * Reports a place-of-birth internet-error field view for the user add screen to MoEngage in one
 * call.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class UserAddFieldViewTrackAction(private val activity: UserAddActivity) {
    fun invoke() {
        MoEngageEventTracker.setFieldViewActionsForReg(activity, "User Add Screen", "Place of birth", "Internet error")
    }
}
