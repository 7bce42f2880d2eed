/*
 * Deferred task whose kind selects either delivering a password-creation error to the controller's
 * stored callback, or choosing and showing an in-app campaign for a context and SDK instance. The
 * display branch checks eligibility with e4.b and updates state via e4.o. It then picks a campaign
 * from the cached list and builds its payload. Depending on e4.j, it hands the result to the
 * controller's l method or to the view builder's display helper. A missing campaign or payload is
 * logged and ends the branch, and thrown errors are caught and logged.
 */
package androidx.credentials.playservices.controllers.CreatePassword;

import android.content.Context;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.CredentialManagerCallback;

import com.moengage.core.internal.logger.g;
import com.moengage.core.internal.model.z;
import com.moengage.inapp.internal.c5;
import com.moengage.inapp.internal.d5;
import com.moengage.inapp.internal.e4;
import com.moengage.inapp.internal.e5;
import com.moengage.inapp.internal.f5;
import com.moengage.inapp.internal.g5;
import com.moengage.inapp.internal.h5;
import com.moengage.inapp.internal.p4;
import com.moengage.inapp.internal.u2;

/** Runnable whose work is selected by {@link #a}. */
public final class b implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object payload = this.c;
        Object target = this.b;
        CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> callback = null;
        switch (kind) {
            case 0:
                CredentialProviderCreatePasswordController credentialProviderCreatePasswordController = (CredentialProviderCreatePasswordController) target;
                CreateCredentialException exception = (CreateCredentialException) payload;
                // The error is delivered through the callback stored in the controller's e_3.
                CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, CreateCredentialException> controllerCallback = credentialProviderCreatePasswordController.e_3;
                if (controllerCallback != null) {
                    callback = controllerCallback;
                }
                callback.onError(exception);
                return;
            case 1:
                throw null;
            default:
                Context context = (Context) target;
                z sdkInstance = (z) payload;
                // A fresh view builder is made per run from the given context and SDK instance; it
                // supplies campaign choice, payload building and display.
                p4 viewBuilder = new p4(context, sdkInstance);
                try {
                    g.b(sdkInstance.d, 0, (Throwable) null, (String) null, new c5(viewBuilder), 7);
                    // Nothing further happens unless e4.b accepts this context and instance, and
                    // e4.o runs only after that check passes.
                    if (e4.b(context, sdkInstance)) {
                        e4.o(context, sdkInstance);
                        u2.a.getClass();
                        // Picks one campaign from the instance's cached list b; null means none
                        // qualified, and the branch logs and returns.
                        com.moengage.inapp.internal.model.meta.f campaign = viewBuilder.d(u2.a(sdkInstance).b);
                        if (campaign == null) {
                            g.b(sdkInstance.d, 1, (Throwable) null, (String) null, new h5(viewBuilder), 6);
                            return;
                        }
                        g.b(sdkInstance.d, 0, (Throwable) null, (String) null, new d5(viewBuilder, campaign), 7);
                        // Builds the payload for the chosen campaign with a null second argument;
                        // a null result is logged and nothing is shown.
                        com.moengage.inapp.internal.model.g campaignPayload = viewBuilder.b(campaign, null);
                        if (campaignPayload == null) {
                            g.b(sdkInstance.d, 1, (Throwable) null, (String) null, new g5(viewBuilder), 6);
                        } else if (e4.j(campaign)) {
                            g.b(sdkInstance.d, 0, (Throwable) null, (String) null, new e5(viewBuilder), 7);
                            u2.b(sdkInstance).l(context, campaign, campaignPayload, null);
                        } else {
                            viewBuilder.c_3.b_4.c(context, campaign, campaignPayload);
                        }
                    }
                } catch (Throwable error) {
                    // Any throwable from the steps above is logged here, so this task does not
                    // pass failures to its executor.
                    g.b(sdkInstance.d, 1, error, (String) null, new f5(viewBuilder), 4);
                }
                return;
        }
    }
}
