/*
 * Runs member injection for a RewardPointActivity the first time its context becomes available.
 * The activity's injected flag makes every later context callback skip the work.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

public final class ContextAwareCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltGeneratedBaseActivity activity;

    public ContextAwareCallback(HiltGeneratedBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a second call does nothing even if the first
        // injection threw.
        if (!activity.injected) {
            activity.injected = true;
            // activity.generatedComponent() must return a RewardPointActivityInjector, and the activity must be a
            // RewardPointActivity, or the casts throw.
            RewardPointActivityInjector packageComponent = (RewardPointActivityInjector) activity.generatedComponent();
            RewardPointActivity rewardPointActivity = (RewardPointActivity) activity;

            packageComponent.injectRewardPointActivity();
        }
    }
}
