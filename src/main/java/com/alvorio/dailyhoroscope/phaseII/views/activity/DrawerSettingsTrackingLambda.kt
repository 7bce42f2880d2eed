/*
 * Sends one MoEngageEventTracker button-click event for Settings in the launcher's navigation
 * drawer, passing Settings again as the fourth value and N/A last.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/** Lambda: tracks Settings click from the navigation drawer. */
class DrawerSettingsTrackingLambda(private val activity: LauncherActivity) {
    operator fun invoke() {
        MoEngageEventTracker.setButtonClickActions(
            activity,
            "Settings",
            "Navigation Drawer",
            "Settings",
            "N/A"
        )
    }
}
