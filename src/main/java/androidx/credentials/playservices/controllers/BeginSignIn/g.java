/*
 * Deferred task whose int selects one of three actions: report a sign-in failure to the controller
 * callback, pass a work token to the greedy scheduler's b, or notify every player listener through
 * j().
 */
package androidx.credentials.playservices.controllers.BeginSignIn;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.work.impl.a0;

import java.util.Iterator;

/** Runnable whose work is selected by {@link #a}. */
public final class g implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object payload = this.c;
        Object target = this.b;
        // Any kind other than 0 or 1 runs the listener-notification branch.
        switch (kind) {
            case 0:
                ((CredentialProviderBeginSignInController) target).h().a((GetCredentialException) payload);
                return;
            case 1:
                androidx.work.impl.background.greedy.d scheduler = (androidx.work.impl.background.greedy.d) target;
                a0 workToken = (a0) payload;
                scheduler.b.c(workToken, 3);
                return;
            default:
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i.a callbacks = ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i) target).a_4;
                // Each listener from getListeners receives j() in iteration order, with
                // getInstance called before each call.
                Iterator it = callbacks.getListeners().iterator();
                while (it.hasNext()) {
                    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d listener = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d) it.next();
                    callbacks.getInstance();
                    listener.j();
                }
                return;
        }
    }
}
