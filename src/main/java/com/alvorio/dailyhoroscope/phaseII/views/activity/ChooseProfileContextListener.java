/*
 * Injects the compatibility-profile activity when its context first becomes available. It uses the
 * injected flag on ManagedComponentActivity so that injection happens at most once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChooseProfileContextListener implements OnContextAvailableListener {
    public final ManagedComponentActivity activity;

    public ChooseProfileContextListener(ManagedComponentActivity managedComponentActivity) {
        this.activity = managedComponentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ManagedComponentActivity managedComponentActivity = this.activity;
        if (managedComponentActivity.injected) {
            return;
        }
        // Setting the flag first makes any later callback return above.
        managedComponentActivity.injected = true;
        // generatedComponent builds the activity component on first use. The cast throws
        // ClassCastException if that component does not implement this injector interface.
        ChooseCompatabilityProfileActivityInjector injector = (ChooseCompatabilityProfileActivityInjector) managedComponentActivity.generatedComponent();
        // the cast still checks that this is the profile activity
        ChooseCompatabilityProfileActivity chooseActivity = (ChooseCompatabilityProfileActivity) managedComponentActivity;
        injector.injectChooseCompatabilityProfileActivity();
    }
}
