/*
 * Once the host activity has a context, this listener injects its dependencies through the
 * component the activity supplies, treating the activity as a ProductDetails. The activity's
 * injected flag keeps this from running twice.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final HiltBaseActivity hiltBaseActivity;

    public ActivityInjectListener(HiltBaseActivity hiltBaseActivity) {
        this.hiltBaseActivity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final HiltBaseActivity hiltBaseActivity = this.hiltBaseActivity;
        if (hiltBaseActivity.injected) {
            return;
        } else {
            // The flag is set before injecting, so a later context callback returns at the check
            // above.
            hiltBaseActivity.injected = true;
            ((ProductDetailsInjector) hiltBaseActivity.generatedComponent()).injectProductDetails((ProductDetails) hiltBaseActivity);
        }
    }
}
