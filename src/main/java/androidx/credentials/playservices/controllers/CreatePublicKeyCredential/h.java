/*
 * Runnable that uses a selector to choose one of three actions. It can report an unknown failure
 * to a public-key credential create controller. It can run a task, hand any exception to the
 * callback's enclosing object and then rethrow it. Or it can build an A/B testing experiment
 * record from six accessors of an in-app message and pass it to the A/B testing object. In the
 * experiment branch, an AbtException from any step is logged under a fixed tag and not propagated,
 * so run() returns normally in that case.
 */
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import android.util.Log;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.domerrors.UnknownError;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;

import com.google.firebase.abt.AbtException;
import com.google.firebase.concurrent.j$a;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class h implements Runnable {
    public final int a_4;
    public final Object b;
    public final Object c;

    public h(int type, Object target, Object argument) {
        this.a_4 = type;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int type = this.a_4;
        Object argument = this.c;
        Object target = this.b;

        switch (type) {
            case 0: {
                CredentialProviderCreatePublicKeyCredentialController create = (CredentialProviderCreatePublicKeyCredentialController) target;
                Throwable error = (Throwable) argument;

                androidx.credentials.CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> onErrorCallback = create.f;
                if (onErrorCallback == null) onErrorCallback = null;

                // Any throwable is reported as an UnknownError DOM exception with the throwable's
                // message. The original exception type is not kept in the callback argument.
                onErrorCallback.onError(new CreatePublicKeyCredentialDomException(
                        new UnknownError(),
                        error.getMessage()
                ));
            }
            break;
            case 1: {
                Runnable runnable = (Runnable) target;
                com.google.firebase.concurrent.j.b callback = (com.google.firebase.concurrent.j.b) argument;

                try {
                    // An Exception is passed to p on the callback's enclosing object and then
                    // rethrown, so whoever runs this Runnable still sees it. Errors that are not
                    // Exceptions skip this catch.
                    runnable.run();
                } catch (Exception e) {
                    ((j$a) callback).this$0.p(e);
                    throw e;
                }
            }
            break;
            default: {
                com.google.firebase.inappmessaging.internal.a messageTracker = (com.google.firebase.inappmessaging.internal.a) target;
                com.google.firebase.inappmessaging.m inAppMessage = (com.google.firebase.inappmessaging.m) argument;

                try {
                    StringBuilder sb = new StringBuilder("Updating active experiment: ");
                    sb.append(inAppMessage.toString());
                    com.paytm.pgsdk.f.f(sb.toString());

                    com.google.firebase.abt.b abTesting = messageTracker.a;

                    com.google.firebase.abt.a experimentInfo = new com.google.firebase.abt.a(
                            inAppMessage.H(),
                            inAppMessage.M(),
                            inAppMessage.K(),
                            new Date(inAppMessage.I()),
                            inAppMessage.L(),
                            inAppMessage.J()
                    );

                    // e() is called before any map is built. An AbtException thrown here skips the
                    // rest of the branch and goes straight to the log below.
                    abTesting.e();

                    // c() is called again below instead of reusing this map. This first result
                    // goes only to the static d.
                    HashMap<String, String> values = experimentInfo.c();
                    com.google.firebase.abt.a.d(values);

                    ArrayList conditionalUserProperties = new ArrayList();
                    HashMap viewMap = experimentInfo.c();
                    // The triggerEvent key is removed before the map is converted, so the map
                    // passed to a lacks that key.
                    viewMap.remove("triggerEvent");
                    conditionalUserProperties.add(com.google.firebase.abt.a.a(viewMap));
                    // The list always holds exactly one entry when it reaches a.
                    abTesting.a(conditionalUserProperties);
                } catch (AbtException e2) {
                    String message = e2.getMessage();
                    StringBuilder sb2 = new StringBuilder("Unable to set experiment as active with ABT, missing analytics?\n");
                    sb2.append(message);
                    Log.e("FIAM.Headless", sb2.toString());
                }
            }
            break;
        }
    }
}
