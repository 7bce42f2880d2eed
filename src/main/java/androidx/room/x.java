/*
 * Runnable keyed by a kind code. Kind 1 tells a JobInfoSchedulerService that the job for the
 * stored JobParameters has finished. Any other kind except 0 takes the player from field a_4 of
 * the stored object and calls i() on each of its listeners.
 */
package androidx.room;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import kotlin.collections.EmptyList;

public final class x implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Kind comes first, then the two objects; for kind 1 the first must be the service and the
     * second its JobParameters.
     */
    public x(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                EmptyList empty = EmptyList.INSTANCE;
                throw null;
            case 1:
                ((JobInfoSchedulerService) this.b).jobFinished((JobParameters) this.c, false);
                return;
            default:
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i.a player =
                        ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i) this.b).a_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d listener : player.getListeners()) {
                    player.getInstance();
                    listener.i();
                }
                return;
        }
    }
}
