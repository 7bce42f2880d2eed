/*
 * Sends the phone dialog's "Continue" tap to MoEngage and Firebase; CheckoutActivity launches it
 * on an IO coroutine after a valid number has been saved.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal suspend fun continuePhoneTracking(activity: CheckoutActivity) {
    MoEngageEventTracker.setButtonClickActions(
        activity, "Continue", "scr_checkout", "", ""
    )
    val values = arrayOf("Continue", "scr_checkout")
    activity.firebaseTracker
        .track(activity, FirebaseTracker.MCA_CONTINUE_PHONE, *values)
}
