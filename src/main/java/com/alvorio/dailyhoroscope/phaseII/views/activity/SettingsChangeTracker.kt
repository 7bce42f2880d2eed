package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.RadioGroup
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

/**
 * Fire analytics event on notification time change
 */
    fun SettingsActivity.trackSettingsChange(selectedValue: String, group: RadioGroup) {
        // Sends the newly selected notification time, so it must be called after the selection is
        // stored.
        tracker?.track(
            group.context,
            FirebaseTracker.MCA_SET,
            arrayOf(
                "notification_time",
                "scr_settings",
                "none",
                "set",
                selectedValue
            )
        )
    }
