/*
 * Records a MoEngage button-click event for opening purchase history from the navigation drawer,
 * with "N/A" as the last field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

suspend fun purchaseHistoryTrackingCoroutine(launcherActivity: LauncherActivity) {
    MoEngageEventTracker.setButtonClickActions(
        launcherActivity,
        "Purchase History",
        "Navigation Drawer",
        "Purchase History",
        "N/A"
    )
}
