/*
 * Sends a MoEngage button-click event for Share from the navigation drawer, with the last two
 * fields set to N/A.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Track share clicked event
 */
    fun LauncherActivity.trackShareClick() {
        MoEngageEventTracker.setButtonClickActions(
            this,
            "Share",
            "Navigation Drawer",
            "N/A",
            "N/A"
        )
    }
