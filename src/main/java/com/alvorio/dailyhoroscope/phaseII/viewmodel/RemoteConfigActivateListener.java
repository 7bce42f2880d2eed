package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Calls activate() on the config instance only after the task succeeds; failures are ignored.
 */
public final class RemoteConfigActivateListener implements OnCompleteListener<Void> {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig configInstance;

    public RemoteConfigActivateListener(com.google.firebase.remoteconfig.FirebaseRemoteConfig configInstance) {
        this.configInstance = configInstance;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            configInstance.activate();
        }
    }
}
