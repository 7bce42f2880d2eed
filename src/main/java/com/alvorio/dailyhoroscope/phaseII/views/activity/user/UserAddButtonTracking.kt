/*
 * Sends one MoEngage button-click action made of four fixed strings; nothing in it varies between
 * calls.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class UserAddButtonTracking(
    private val activity: UserAddActivity
) {
    fun run() {
        MoEngageEventTracker.setButtonClickActions(
            activity,
            "Save and continue",
            "Add profile",
            "Home page(Your today)",
            "N/A"
        )
    }
}
