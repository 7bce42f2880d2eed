/*
 * Context-available listener that injects the settings activity at most once. It checks and sets
 * the owner's injected flag, then asks the owner's generated component, as a
 * SettingsActivityInjector, to inject.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsContextListener implements OnContextAvailableListener {
    public final HiltSettingsBaseActivity owner;
    public SettingsContextListener(HiltSettingsBaseActivity hiltSettingsBaseActivity) {
        this.owner = hiltSettingsBaseActivity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        HiltSettingsBaseActivity hiltSettingsBaseActivity = this.owner;
        // A repeated context callback returns here without touching the component.
        if (hiltSettingsBaseActivity.injected) {
            return;
        }
        // Set before injecting, so a second callback returns early.
        hiltSettingsBaseActivity.injected = true;
        // generatedComponent builds the component on first use; it must implement
        // SettingsActivityInjector or this cast throws.
        SettingsActivityInjector injector = (SettingsActivityInjector) hiltSettingsBaseActivity.generatedComponent();
        SettingsActivity activity = (SettingsActivity) hiltSettingsBaseActivity;
        injector.injectSettingsActivity();
    }
}
