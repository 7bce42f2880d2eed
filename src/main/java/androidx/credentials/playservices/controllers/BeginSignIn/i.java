/*
 * Deferred task that either reports an unknown sign-in failure to the controller's callback, or
 * runs a wrapped Runnable after configuring the current thread from a factory's settings.
 */
package androidx.credentials.playservices.controllers.BeginSignIn;

import android.os.StrictMode;

import androidx.credentials.exceptions.GetCredentialUnknownException;

/** Runnable whose work is selected by {@link #a}. */
public final class i implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public i(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object payload = this.c;
        Object target = this.b;
        switch (kind) {
            case 0:
                ((CredentialProviderBeginSignInController) target).h().a((GetCredentialUnknownException) payload);
                return;
            default:
                com.google.firebase.concurrent.a factory = (com.google.firebase.concurrent.a) target;
                Runnable runnable = (Runnable) payload;
                // Priority, and the StrictMode policy when one is set, are applied to the thread
                // running this task before the wrapped runnable starts, so it runs under them. A
                // null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.c);
                StrictMode.ThreadPolicy threadPolicy = factory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
        }
    }
}
