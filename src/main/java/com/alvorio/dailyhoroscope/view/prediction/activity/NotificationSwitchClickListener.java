/*
 * Reads the master switch's checked state once and pushes it, in order, to the stored preference,
 * the settings screen's dependent controls, the topic subscriptions, an analytics user property
 * and a tracked event carrying "set" or "unset".
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;

/**
 * The master notification switch: stores the choice, enables or disables the other controls,
 * subscribes or unsubscribes the topics and records the setting.
 */
public final class NotificationSwitchClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public NotificationSwitchClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean enabled = activity.notificationSwitch.isChecked();
        UserVarients.setNotificationsEnabled(activity, enabled);
        activity.setNotificationControlsEnabled(enabled);
        // Passes the inverse of the switch state, while the other settings listeners always pass
        // false.
        SettingsActivity.subscribeNotificationTopics(activity, !enabled);
        activity.analytics.setUserProperty("notification_status", enabled ? "ON" : "OFF");
        activity.tracker.track(view.getContext(), FirebaseTracker.MCA_SET,
                new String[]{"notification_all", "scr_settings", "none", enabled ? "set" : "unset"});
    }
}
