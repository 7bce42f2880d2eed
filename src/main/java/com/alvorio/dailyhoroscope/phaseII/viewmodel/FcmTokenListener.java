/*
 * Saves the messaging token from a completed task into shared preferences under "fcm_token", using
 * the splash view model's context.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final SplashViewModel viewModel;

    public FcmTokenListener(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task writes nothing, so any token stored earlier stays as it was.
        if (task.isSuccessful()) {
            String fcmTokenInitial = task.getResult();
            SharedPreferenceMethods.setToSharedPreference(viewModel.getContext(), "fcm_token", fcmTokenInitial);
        }
    }
}
