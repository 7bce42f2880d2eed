/*
 * Defers one of two calls until run(). The first constructor fixes taskType 0 and later passes the
 * context and two strings to a payment tracker. The second constructor fixes taskType 1 and later
 * forwards the context and request to the stored n1 object.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.moengage.inapp.internal.n1;
import com.moengage.inapp.model.enums.b;

public final class InAppTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object sdkInstance;
    public final Object request;
    public final Context context;

    /**
     * Both constructors set taskType themselves, so the casts in run() always match the types that
     * were stored.
     */
    public InAppTask(Context context, String sdkInstance, String request) {
        this.taskType = 0;
        this.sdkInstance = sdkInstance;
        this.request = request;
        this.context = context;
    }

    /**
     * The parameter order differs from the first constructor: the controller comes first, then the
     * context, then the request.
     */
    public InAppTask(n1 sdkInstance, Context context, b request) {
        this.taskType = 1;
        this.sdkInstance = sdkInstance;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                MoEngageEventTracker.trackAstrologerPaymentAsync(this.context, (String) this.sdkInstance, (String) this.request);
                return;
            default:
                ((n1) this.sdkInstance).o(this.context, (b) this.request);
                return;
        }
    }
}
