/*
 * Runnable with a selector and two object slots. Its run() either reports a JSON failure to a
 * public-key credential create controller or runs a Callable and hands the outcome to a completer.
 * Selector 0 wraps the JSONException message in a CreatePublicKeyCredentialDomException that
 * carries an EncodingError. Any other selector calls the Callable and stores its result, or the
 * exception it threw, on the callback object.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class f implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public f(int type, Object target, Object argument) {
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
                JSONException json = (JSONException) argument;

                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = PrivateAccess.callbackOf(create);
                if (onErrorCallback == null) onErrorCallback = null;

                // A new EncodingError is built on each run, and the message passes through
                // unchanged, which includes null when the JSONException has no message.
                onErrorCallback.onError(new CreatePublicKeyCredentialDomException(
                        new androidx.credentials.exceptions.domerrors.EncodingError(),
                        json.getMessage()
                ));
            }
            break;
            default: {
                Callable<Object> callable = (Callable<Object>) target;
                // Firebase's DelegatingScheduledFuture.Completer, which is package-private there
                Object callback = argument;

                // An exception from call() skips set and goes to setException. Because set is
                // inside the same try, an exception thrown by set would also be routed to
                // setException.
                try {
                    Object callResult = callable.call();
                    PrivateAccess.set(callback, callResult);
                } catch (Exception e) {
                    PrivateAccess.setException(callback, e);
                }
            }
            break;
        }
    }
}
