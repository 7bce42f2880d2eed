/*
 * Runnable whose selector picks one of four actions. It can fail a public-key credential create
 * controller's request with a CreateCredentialUnknownException built from a throwable's message.
 * It can notify each constraint listener in a list of a WorkManager constraint tracker's state. It
 * can run a task and pass any exception to the enclosing object of a concurrent callback. Or it
 * can call n with a Context on an in-app controller.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.content.Context;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import com.google.firebase.concurrent.j$a;
import com.moengage.inapp.internal.n1;

import java.util.List;

public final class l implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public l(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int type = this.a;
        Object argument = this.c;
        Object target = this.b;
        switch (type) {
            case 0: {
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                Throwable error = (Throwable) argument;

                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = create.f;
                if (onErrorCallback == null) onErrorCallback = null;

                // Unlike the DOM-error branches of f, h and j, this branch wraps the message in a
                // generic CreateCredentialUnknownException that carries no DOM error type.
                onErrorCallback.onError(new CreateCredentialUnknownException(error.getMessage()));
            }
            break;
            case 1: {
                List list = (List) target;
                androidx.work.impl.constraints.trackers.ConstraintTracker tracker = (androidx.work.impl.constraints.trackers.ConstraintTracker) argument;
                // The raw List is cast element by element to ConstraintListener, so an element of
                // another type fails with ClassCastException inside this loop. Listeners are
                // notified in list order.
                for (androidx.work.impl.constraints.ConstraintListener listener : (List<androidx.work.impl.constraints.ConstraintListener>) list) {
                    // The tracker's state is read again for each listener, not once before the loop.
                    listener.onConstraintChanged(tracker.getState());
                }
            }
            break;
            case 2: {
                Runnable runnable = (Runnable) target;
                com.google.firebase.concurrent.j.b callback = (com.google.firebase.concurrent.j.b) argument;
                try {
                    // Unlike selector 1 of h, this branch does not rethrow the exception, so run()
                    // returns normally after passing it to p.
                    runnable.run();
                } catch (Exception exception) {
                    ((j$a) callback).this$0.p(exception);
                }
            }
            break;
            default: {
                n1 inAppController = (n1) target;
                Context context = (Context) argument;
                // The Context is passed as is, and n receives it on whatever thread runs this
                // Runnable.
                inAppController.n(context);
            }
            break;
        }
    }
}
