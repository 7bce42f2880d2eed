/*
 * Records a save click on the login birth-details screen: a Firebase click event tagged "add" and
 * "scr_birth_details", then one MoEngage login action.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

internal class LoginSaveTrackAction(private val activity: LoginActivity) {
    fun invoke() {
        val bundle = arrayOf("add", "scr_birth_details")
        activity.firebaseTracker.track(activity, FirebaseTracker.MCA_CLICK, *bundle)
        // Only a "google_signIn" origin is labelled Google login leading to language selection;
        // any other origin, null included, gets the data-entry label.
        if ("google_signIn" == activity.fromScreen) {
            MoEngageEventTracker.setLoginAction(activity, "Login user add", "Save and continue", "New user", "Google_Login", "Language Selection")
        } else {
            MoEngageEventTracker.setLoginAction(activity, "Login user add", "Save and continue", "New user", "Login data entry", "")
        }
    }
}
