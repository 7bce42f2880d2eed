/*
 * Sends a MoEngage button-click event for Support from the navigation drawer, repeating Support as
 * the third field.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Track Support clicked event
 */
    fun LauncherActivity.trackSupportClick() {
        MoEngageEventTracker.setButtonClickActions(
            this,
            "Support",
            "Navigation Drawer",
            "Support",
            "N/A"
        )
    }
