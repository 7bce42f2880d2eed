/*
 * Defers one of two calls. Type 0 sends a deeplink action string with a context to the event
 * tracker. Any other type calls e on a Sentry AppLifecycleIntegration, passing an io.sentry.e0
 * argument.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import io.sentry.android.core.AppLifecycleIntegration;

public final class LifecycleTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object payload;
    public final Object sdkInstance;

    public LifecycleTask(int taskType, Object payload, Object sdkInstance) {
        this.taskType = taskType;
        this.payload = payload;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The context comes from sdkInstance and the string from payload, so the field
                // names don't fit here.
                MoEngageEventTracker.trackDeeplinkAction((Context) this.sdkInstance, (String) this.payload);
                return;
            default:
                ((AppLifecycleIntegration) this.payload).e((io.sentry.e0) this.sdkInstance);
                return;
        }
    }
}
