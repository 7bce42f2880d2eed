/*
 * Context-available listener registered by BaseActivity that injects once per activity. It sets
 * the injected flag first, then casts the generated component to SimpleCallback and calls
 * onComplete.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public SplashContextListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        if (baseActivity.injected) {
            return;
        }
        baseActivity.injected = true;
        SimpleCallback callback = ((SimpleCallback) baseActivity.generatedComponent());
        callback.onComplete();
    }
}
