/*
 * Sends a MoEngage button-click event for Rate Us from the navigation drawer, with the last two
 * fields set to N/A.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Track Rate Us click MoEngage event
 */
    fun LauncherActivity.trackRateUsClick() {
        MoEngageEventTracker.setButtonClickActions(
            this,
            "Rate Us",
            "Navigation Drawer",
            "N/A",
            "N/A"
        )
    }
