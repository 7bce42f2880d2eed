/*
 * Runs the one-time injection of a GeneratedComponentActivity when its context becomes available.
 * It casts the activity's generated component to Injectable and calls inject.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;

    public InjectionListener(GeneratedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity once, when its context becomes available.
        GeneratedComponentActivity activity = this.activity;
        // The flag is set before inject runs, so a second context callback skips injection even if
        // the first one threw.
        if (!activity.injected) {
            activity.injected = true;
            // Both casts must hold: the component must implement Injectable and the activity must
            // be an AccountDeletionActivity, otherwise a ClassCastException stops injection.
            Injectable injector = (Injectable) activity.generatedComponent();
            AccountDeletionActivity deletionActivity = (AccountDeletionActivity) activity;
            injector.inject();
        }
    }
}
