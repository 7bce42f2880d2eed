/*
 * Two separate checks that are never combined here: canShowNotification asks the system's per-app
 * switch, and isNotificationEnabled reads the app's own stored setting. A caller needs both to be
 * true before posting.
 */
package com.alvorio.dailyhoroscope.settings;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.alvorio.dailyhoroscope.model.UserVarients;

/**
 * Whether a prediction notification may be posted: the system allows the app's notifications and
 * the user left them on in the app's settings.
 */
public class NotificationSettings {

    public static boolean canShowNotification(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNotificationEnabled(Context context) {
        return UserVarients.isNotificationsEnabled(context);
    }
}
