package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.RadioGroup
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import kotlin.jvm.internal.Ref

/**
 * Fire analytics event on notification time change
 */
    fun SettingsActivity.trackSettingsChange(selectedValue: Ref.ObjectRef<String>, group: RadioGroup) {
        // Sends the newly selected notification time. It reads the element of the shared reference
        // at call time, so it must be called after the selection is stored.
        tracker?.track(
            group.context,
            FirebaseTracker.MCA_SET,
            arrayOf(
                "notification_time",
                "scr_settings",
                "none",
                "set",
                selectedValue.element
            )
        )
    }
