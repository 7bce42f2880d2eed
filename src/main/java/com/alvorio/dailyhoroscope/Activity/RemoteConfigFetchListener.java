/*
 * Completion listener for HoroscopeSubView's remote config fetch. Fetched values only reach later
 * reads once activate is called.
 */
package com.alvorio.dailyhoroscope.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Activates the remote config values once a fetch succeeded; a failed fetch keeps the defaults.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final HoroscopeSubView activity;

    public RemoteConfigFetchListener(HoroscopeSubView activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // The result of activate is not checked. A failed fetch leaves the active values
            // unchanged.
            activity.remoteConfig.activate();
        }
    }
}
