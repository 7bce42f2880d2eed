package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Records a MoEngage button-click action for "My Profiles" in the navigation drawer.
 */
class MyProfilesClickTracker(private val activity: LauncherActivity) {
    fun track() {
        MoEngageEventTracker.setButtonClickActions(
            activity, "My Profiles", "Navigation Drawer", "My Profiles", "N/A"
        )
    }
}
