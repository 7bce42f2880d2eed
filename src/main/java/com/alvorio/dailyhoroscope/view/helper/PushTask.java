/*
 * Defers one of two calls, and the constructor used fixes taskType. The ComboResponse constructor
 * makes run() report a combo product view with the context and a string. The other constructor
 * makes run() pass the context, a b value and the t object's a_4 field to i1.a.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse;
import com.moengage.pushbase.internal.i1;
import com.moengage.pushbase.model.b;

public final class PushTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object sdkInstance;
    public final Context context;
    public final Object request;

    /**
     * Concrete parameter types here keep the casts in run() consistent with what was stored.
     */
    public PushTask(Context context, ComboResponse sdkInstance, String request) {
        this.taskType = 0;
        this.sdkInstance = sdkInstance;
        this.context = context;
        this.request = request;
    }

    public PushTask(Context context, com.moengage.pushbase.internal.t sdkInstance, b request) {
        this.taskType = 1;
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                MoEngageEventTracker.trackComboProductView(this.context, (ComboResponse) this.sdkInstance, (String) this.request);
                return;
            default:
                com.moengage.pushbase.internal.t event = (com.moengage.pushbase.internal.t) this.sdkInstance;
                // a_4 is read when the task runs, not when it is built, so its value at run time
                // is the one passed on.
                i1.a(this.context, (b) this.request, event.a_4);
                return;
        }
    }
}
