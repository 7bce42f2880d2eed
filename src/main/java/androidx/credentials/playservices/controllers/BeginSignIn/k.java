/*
 * Deferred task that holds only a target object; its int picks among reporting a selector-launch
 * failure, running a system-alarm step, opening a purchase screen on the launcher activity, or
 * notifying player listeners via h().
 */
package androidx.credentials.playservices.controllers.BeginSignIn;

import androidx.credentials.exceptions.GetCredentialUnknownException;

import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;

/** Runnable whose work is selected by {@link #a}. */
public final class k implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Arguments come in target-then-kind order, the reverse of the other runnables' constructors
     * in this package.
     */
    public k(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((CredentialProviderBeginSignInController) this.b).h().a(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 1:
                throw null;
            case 2:
                androidx.work.impl.background.systemalarm.e.c((androidx.work.impl.background.systemalarm.e) this.b);
                return;
            case 3:
                ((LauncherActivity) this.b).openFreeReportBuy();
                return;
            default:
                // In the default branch, each listener receives h() in the order getListeners
                // yields, after a getInstance call.
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i.a callbacks = ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i) this.b).a_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d listener : callbacks.getListeners()) {
                    callbacks.getInstance();
                    listener.h();
                }
                return;
        }
    }
}
