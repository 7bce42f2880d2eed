/*
 * Sends one fixed button-click event to the MoEngage tracker for the login screen, passing the
 * login activity and four constant labels; run does nothing else.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class SaveLoginTrackingCoroutine(
    private val context: LoginActivity,
) {

    fun run() {
        MoEngageEventTracker.setButtonClickActions(
            context,
            "Save and continue",
            "Login user add",
            "Home page(Your today)",
            "N/A"
        )

    }
}
