/*
 * Runnable that picks its work from a mode number and casts two untyped slots to match. Mode 0
 * passes a context and language to MoEngageEventTracker.trackLanguageChangeAsync; mode 1 waits for
 * the FirebaseMessaging token deletion and reports the outcome through a TaskCompletionSource;
 * every other mode, including the 2 set by the two-argument constructor, runs the MoEngage
 * remoteconfig steps for the given context. Callers must pair each mode with the matching types or
 * run throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.core.internal.exception.NetworkRequestDisabledException;
import com.moengage.core.internal.j0;
import com.moengage.core.internal.model.z;
import com.moengage.core.internal.remoteconfig.a;
import com.moengage.core.internal.remoteconfig.d;
import com.moengage.core.internal.s;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object extra;

    public DeferredTask(int mode, Object payload, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes mode 2, which run handles in its default branch; the context goes to extra and the
     * sdkInstance to payload.
     */
    public DeferredTask(Context context, s sdkInstance) {
        mode = 2;
        this.extra = context;
        this.payload = sdkInstance;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                String language = (String)payload;
                MoEngageEventTracker.trackLanguageChangeAsync((Context) extra, language);
                break;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                TaskCompletionSource resetTaskSource = (TaskCompletionSource) extra;
                try {
                    // Deletes the token remotely and its locally stored entry. Blocks until the
                    // delete completes, so this must not run on the main thread.
                    Tasks.await(firebaseMessaging.deleteToken());
                    // Completing with null marks success, and whoever holds resetTaskSource's task
                    // sees it finish only after the delete has returned.
                    resetTaskSource.setResult(null);
                } catch (Exception e) {
                    // Any failure, including an interrupted wait, is handed to the task rather
                    // than thrown out of run.
                    resetTaskSource.setException(e);
                }
                break;
            default:
                Context context = (Context) extra;
                s sdkInstance = (s) payload;
                com.moengage.core.internal.remoteconfig.c configurationUtils = new com.moengage.core.internal.remoteconfig.c();
                z instance = sdkInstance.a;
                try {
                    com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new d(configurationUtils), 7);
                    // A blank instance.b.a_4 skips every later step; only the non-blank branch can
                    // fetch and store a response.
                    if (kotlin.text.StringsKt.isBlank(instance.b.a_4)) {
                        com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new com.moengage.core.internal.remoteconfig.e(configurationUtils), 7);
                    } else {
                        com.moengage.core.internal.logger.g.b(instance.d, 0, null, null, new com.moengage.core.internal.remoteconfig.f(configurationUtils), 7);
                        // The fetch runs only when this check passes; otherwise run ends without
                        // changing instance.c.
                        if (j0.i(context, instance).T0()) {
                            a configMetaResponse = configurationUtils.a(context, instance);
                            instance.c = configMetaResponse;
                            com.moengage.core.internal.cards.a cardsHandler = com.moengage.core.internal.cards.d.a_4;
                            // Kept in its own try so that a failure in cardsHandler.n() does not
                            // undo the response already stored in instance.c.
                            try {
                                if (configMetaResponse.b.b && cardsHandler != null) {
                                    cardsHandler.n();
                                }
                            } catch (Throwable th) {
                                com.moengage.core.internal.logger.g.b(instance.d, 1, th, null, com.moengage.core.internal.cards.c.a, 4);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    // No throwable leaves run: a NetworkRequestDisabledException is passed on
                    // without the throwable itself, and any other one is passed on with it.
                    if (th2 instanceof NetworkRequestDisabledException) {
                        com.moengage.core.internal.logger.g.b(instance.d, 1, null, null, new com.moengage.core.internal.remoteconfig.g(configurationUtils), 6);
                        break;
                    } else {
                        com.moengage.core.internal.logger.g.b(instance.d, 1, th2, null, new com.moengage.core.internal.remoteconfig.h(configurationUtils), 4);
                        break;
                    }
                }
                break;
        }
    }
}
