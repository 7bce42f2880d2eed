/*
 * When the observed task succeeds, stores the string true under the key's notification status
 * entry and also writes the key itself under the default entry; a failed task writes nothing.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NotificationEnableListener implements OnCompleteListener<Void> {
    public final SettingsActivity settings;
    public final String key;

    public NotificationEnableListener(SettingsActivity settings, String key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            String key = this.key;
            String statusKey = "fcm_notif_status_".concat(key);
            SettingsActivity settings = this.settings;
            StaticMethods.setNotificationStatus(settings, statusKey, "true");
            // The disable listener has no matching step, so default is set to this key each time
            // an enable succeeds and is left as it was when a key is disabled.
            StaticMethods.setNotificationStatus(settings, "default", key);
        }
    }
}
