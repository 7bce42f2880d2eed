/*
 * Runs one of two jobs chosen by taskType. Code 0 passes a context and a username string to a
 * Firebase auth-failure tracker. Any other code takes a gauge snapshot for the given Timer and
 * queues it. The two Object fields serve both jobs, so their names only fit the first.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.google.firebase.perf.logging.a;
import com.google.firebase.perf.session.gauges.b;
import com.google.firebase.perf.util.Timer;

public final class GaugeTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskType;
    public final Object context;
    public final Object username;

    public GaugeTask(int taskType, Object context, Object username) {
        this.taskType = taskType;
        this.context = context;
        this.username = username;
    }

    @Override
    public final void run() {
        com.google.firebase.perf.v1.e v_metrics;
        switch (this.taskType) {
            case 0:
                MoEngageEventTracker.trackFirebaseAuthFailureNow((Context) this.context, (String) this.username);
                return;
            default:
                b gauges = (b) this.context;
                Timer tsnap = (Timer) this.username;
                a logger = b.g;
                v_metrics = gauges.b(tsnap);
                // A null snapshot means nothing was collected, so nothing is queued.
                if (v_metrics != null) {
                    gauges.a_4.add(v_metrics);
                }
                return;
        }
    }
}
