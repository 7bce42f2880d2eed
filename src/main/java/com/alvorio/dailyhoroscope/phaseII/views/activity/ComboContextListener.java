/*
 * Injects dependencies into a ComboProductDetails activity on its first context-available
 * callback. The injected flag on its base activity guards against a second injection.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComboContextListener implements OnContextAvailableListener {
    public final ComboProductDetailsBaseActivity activity;

    public ComboContextListener(ComboProductDetailsBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ComboProductDetailsBaseActivity baseActivity = this.activity;
        if (baseActivity.injected) {
            return;
        }
        // The flag is set before injecting. Both casts below require the activity to be a
        // ComboProductDetails and its component to implement the injector.
        baseActivity.injected = true;
        ((ComboProductDetailsInjector) baseActivity.generatedComponent()).injectComboProductDetails((ComboProductDetails) baseActivity);
    }
}
