/*
 * Sends one Firebase click event tagged "add" and "scr_birth_details" for the user add screen.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

internal class UserAddSaveTrackAction(private val activity: UserAddActivity) {
    fun invoke() {
        val bundle = arrayOf("add", "scr_birth_details")
        activity.firebaseTracker.track(activity, FirebaseTracker.MCA_CLICK, *bundle)
    }
}
