/*
 * Sends one button-click event through MoEngageEventTracker for the About entry in the launcher's
 * navigation drawer, with N/A in both last fields.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/** Lambda: tracks About click from the navigation drawer. */
class AboutNavigationTrackingLambda(private val activity: LauncherActivity) {
    operator fun invoke() {
        MoEngageEventTracker.setButtonClickActions(
            activity,
            "About",
            "Navigation Drawer",
            "N/A",
            "N/A"
        )
    }
}
