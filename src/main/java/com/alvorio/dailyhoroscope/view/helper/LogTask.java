/*
 * Runs one of two jobs. Type 0 passes a context and two strings to a download-sample tracker. Any
 * other type handles a request of enum kind d for an SDK instance. That path holds the shared lock
 * n.b_4, so concurrent tasks of this kind run one at a time. It then dispatches on the enum value
 * and logs failures instead of throwing them.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.moengage.core.internal.logger.n;
import com.moengage.core.internal.logger.r;
import com.moengage.core.internal.model.logging.d;
import com.moengage.core.internal.model.z;

import kotlin.Unit;

public final class LogTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object sdkInstance;
    public final Object sdkType;
    public final Context context;

    public LogTask(int taskType, Context context, Object sdkInstance, Object sdkType) {
        this.taskType = taskType;
        this.sdkInstance = sdkInstance;
        this.sdkType = sdkType;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                MoEngageEventTracker.trackDownloadSampleAsync(this.context, (String) this.sdkInstance, (String) this.sdkType);
                return;
            default:
                z sdkInstance = (z) this.sdkInstance;
                d sdkType = (d) this.sdkType;
                Context context = this.context;
                try {
                    synchronized (n.b_4) {
                        com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new com.moengage.core.internal.logger.q(sdkType), 7);
                        // Only SDK_DEBUGGER and REMOTE_CONFIG trigger work; any other value is
                        // only logged above.
                        switch (sdkType) {
                            case SDK_DEBUGGER:
                                n.a_4.d(context, sdkInstance);
                                break;
                            case REMOTE_CONFIG:
                                n.a_4.c(context, sdkInstance);
                                break;
                            default:
                                break;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable th) {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, th, null, r.a, 4);
                }
                return;
        }
    }
}
