/*
 * Injects a ChangeLanguageActivity's dependencies when its context first becomes available. The
 * injected flag on the activity stops any later callback from injecting a second time.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity3 activity;

    public ActivityContextListener(HiltBaseActivity3 hiltBaseActivity3) {
        this.activity = hiltBaseActivity3;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HiltBaseActivity3 hiltBaseActivity3 = this.activity;
        if (hiltBaseActivity3.injected) {
            return;
        }
        // The flag is set before injecting, so every repeated callback returns above.
        hiltBaseActivity3.injected = true;
        ((ChangeLanguageActivityInjector) hiltBaseActivity3.generatedComponent()).injectChangeLanguageActivity((ChangeLanguageActivity) hiltBaseActivity3);
    }
}
