/*
 * Marks a notification key as disabled once the observed task succeeds; on failure nothing is
 * written, so the stored status keeps its previous value.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NotificationDisableListener implements OnCompleteListener<Void> {
    public final SettingsActivity settings;
    public final String key;

    public NotificationDisableListener(SettingsActivity settings, String key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // For a key k the entry written is fcm_notif_status_k with the string value false; a
            // null key makes concat throw.
            String statusKey = "fcm_notif_status_".concat(key);
            StaticMethods.setNotificationStatus(settings, statusKey, "false");
        }
    }
}
