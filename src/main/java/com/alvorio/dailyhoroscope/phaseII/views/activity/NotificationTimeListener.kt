package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reacts to a notification time choice by saving the matching alarm key, resyncing notification
 * topics, and then logging the new value off the main thread.
 */
class NotificationTimeListener(private val activity: SettingsActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        // An id outside the five cases leaves this empty, yet topics are still resynced and an
        // empty value is tracked.
        var updatedSettingsValue = ""
        when (id) {
            R.id.time5am -> {
                StaticMethods.saveNotificationAlarmTime(group.context, "time5am")
                updatedSettingsValue = "5"
            }
            R.id.time6am -> {
                StaticMethods.saveNotificationAlarmTime(group.context, "time6am")
                updatedSettingsValue = "6"
            }
            R.id.time7am -> {
                StaticMethods.saveNotificationAlarmTime(group.context, "time7am")
                updatedSettingsValue = "7"
            }
            R.id.time8am -> {
                StaticMethods.saveNotificationAlarmTime(group.context, "time8am")
                updatedSettingsValue = "8"
            }
            R.id.time5min -> {
                StaticMethods.saveNotificationAlarmTime(group.context, "time5min")
                updatedSettingsValue = "0.08"
            }
        }
        // This runs synchronously on the calling thread, before the tracking coroutine starts.
        activity.syncNotificationTopics(false)
        // The value is copied to a val so the coroutine captures a fixed value rather than the
        // mutable var.
        val settingsValue = updatedSettingsValue
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.trackSettingsChange(settingsValue, group)
        }
    }
}
