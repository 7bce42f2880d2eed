/*
 * Records a MoEngage button-click event for choosing a language from the navigation drawer, with
 * "N/A" as the last field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

suspend fun languageTrackingCoroutine(launcherActivity: LauncherActivity) {
    MoEngageEventTracker.setButtonClickActions(
        launcherActivity,
        "Language",
        "Navigation Drawer",
        "Select Language",
        "N/A"
    )
}
