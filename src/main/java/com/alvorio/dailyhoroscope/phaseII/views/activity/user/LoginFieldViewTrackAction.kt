/*
 * Reports a place-of-birth internet-error field view for the login user-add screen to MoEngage in
 * one call.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class LoginFieldViewTrackAction(private val activity: LoginActivity) {
    fun invoke() {
        MoEngageEventTracker.setFieldViewActionsForReg(activity, "Login user add", "Place of birth", "Internet error")
    }
}
