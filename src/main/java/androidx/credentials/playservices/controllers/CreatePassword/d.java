/*
 * Deferred task whose kind selects one of three actions: deliver a successful password-creation
 * response to the controller's callback, run a guarded delivery-log and repository step for an SDK
 * instance, or pass a string value to each player listener via e(value).
 */
package androidx.credentials.playservices.controllers.CreatePassword;

import android.content.Context;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.CredentialManagerCallback;

import com.moengage.core.internal.logger.g;
import com.moengage.core.internal.model.z;
import com.moengage.inapp.internal.e4;
import com.moengage.inapp.internal.n0;
import com.moengage.inapp.internal.repository.e0;
import com.moengage.inapp.internal.s0;
import com.moengage.inapp.internal.u2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.i;

/** Runnable whose work is selected by {@link #a}. */
public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int kind, Object target, Object payload) {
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
                CredentialProviderCreatePasswordController credentialProviderCreatePasswordController = (CredentialProviderCreatePasswordController) target;
                androidx.credentials.CreateCredentialResponse response = (androidx.credentials.CreateCredentialResponse) payload;
                CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> callback = credentialProviderCreatePasswordController.e_3;
                // The response goes to the callback held in the controller's e_3.
                callback.onResult(response);
                return;
            case 1:
                z sdkInstance = (z) target;
                Context context = (Context) payload;
                u2.a.getClass();
                // The delivery logger is looked up for the given SDK instance. Its own instance
                // field a, not the argument, is then used for the repository lookup and for
                // logging below.
                n0 deliveryLogger = u2.c(sdkInstance);
                z loggerSdkInstance = deliveryLogger.a;
                try {
                    e0 repository = u2.e(context, loggerSdkInstance);
                    // The logger's k and the repository's Z both run only when e4.k accepts the
                    // context, and k runs first.
                    if (e4.k(context, loggerSdkInstance)) {
                        deliveryLogger.k(context);
                        repository.Z();
                    }
                } catch (Throwable error) {
                    // Failures from the repository lookup or either step are logged against the
                    // logger's instance and not rethrown.
                    g.b(loggerSdkInstance.d, 1, error, (String) null, new s0(deliveryLogger), 4);
                }
                return;
            default:
                i player = (i) target;
                String value = (String) payload;
                i.a callbacks = player.a_4;
                // Every listener receives the same string, in the order getListeners returns them.
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d listener : callbacks.getListeners()) {
                    callbacks.getInstance();
                    listener.e(value);
                }
                return;
        }
    }
}
