/*
 * Carries one of two deferred jobs, chosen by the constructor used. taskType 0 reports a cart view
 * with a context and four strings. taskType 1 schedules a delayed in-app display and does not show
 * anything itself. It wraps the context, the campaign meta, the delay info and the listener in an
 * l1 job tagged SHOW_DELAYED_IN_APP_TASK. That job is passed to e.b on the SDK instance held by
 * the controller.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.moengage.core.internal.executor.d;
import com.moengage.core.internal.model.z;
import com.moengage.inapp.internal.l1;
import com.moengage.inapp.internal.n1;
import com.moengage.inapp.listeners.b;

public final class ShowInAppTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Context context;
    public final Object sdkInstance;
    public final Object request;
    public final Object other;
    public final Object payload;

    /**
     * All four String parameters are plain strings for the cart tracker, whatever their names
     * suggest.
     */
    public ShowInAppTask(Context context, String sdkInstance, String request, String other, String payload) {
        this.taskType = 0;
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.request = request;
        this.other = other;
        this.payload = payload;
    }

    /**
     * Here the controller comes first and the context second, unlike in the tracker constructor.
     */
    public ShowInAppTask(n1 sdkInstance, Context context, com.moengage.inapp.internal.model.meta.f request,
            com.moengage.inapp.internal.model.g other, b payload) {
        this.taskType = 1;
        this.sdkInstance = sdkInstance;
        this.context = context;
        this.request = request;
        this.other = other;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The strings go to the tracker in field order: sdkInstance, request, other,
                // payload.
                MoEngageEventTracker.trackCartViewAsync(this.context, (String) this.sdkInstance, (String) this.request, (String) this.other, (String) this.payload);
                return;
            default:
                n1 controller = (n1) this.sdkInstance;
                Context context = this.context;
                com.moengage.inapp.internal.model.meta.f campaignMeta = (com.moengage.inapp.internal.model.meta.f) this.request;
                com.moengage.inapp.internal.model.g delayCampaign = (com.moengage.inapp.internal.model.g) this.other;
                b inAppListener = (b) this.payload;
                // The SDK instance is taken from the controller, so the delayed job runs against
                // that controller's instance and its executor.
                z sdk = controller.a_4;
                sdk.e.b(new d("SHOW_DELAYED_IN_APP_TASK", false, new l1(context, sdk, campaignMeta, delayCampaign, inAppListener)));
                return;
        }
    }
}
