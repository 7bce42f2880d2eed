/*
 * Runnable keyed by a kind code: kind 1 passes the stored object to the static e.b of the work
 * systemalarm package, and any other kind except 0 calls k() on the stored
 * AppLifecycleIntegration.
 */
package androidx.room;

import io.sentry.android.core.AppLifecycleIntegration;

import kotlin.collections.EmptyList;

public final class v implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Arguments come object first, kind second.
     */
    public v(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                EmptyList empty = EmptyList.INSTANCE;
                throw null;
            case 1:
                androidx.work.impl.background.systemalarm.e.b((androidx.work.impl.background.systemalarm.e) this.b);
                return;
            default:
                ((AppLifecycleIntegration) this.b).k();
                return;
        }
    }
}
