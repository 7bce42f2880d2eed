/*
 * Runnable that fetches an in-app campaign by draft id and hands the outcome to a tasks.e object.
 * It first checks e4.k for the context and SDK instance, logs and stops on a blank draft id, and
 * otherwise calls a repository.e with a one-element set holding the draft id. It then builds a
 * request from the base request, the draft id and the context metadata, and sends it through the
 * repository only when S() returns true. A null result, an x result and a y result each take their
 * own branch.
 */
package androidx.room;

import android.content.Context;

import com.moengage.inapp.internal.e4;
import com.moengage.inapp.internal.u2;

import java.util.Collections;

public final class w implements Runnable {
    public final int a;
    public final Object c_3;
    public final Object d;
    public final String b;

    /**
     * The only constructor fixes a at 1, so run always takes the default branch.
     */
    public w(Context context, com.moengage.core.internal.model.z sdkInstance, String draftId) {
        this.a = 1;
        this.c_3 = context;
        this.d = sdkInstance;
        this.b = draftId;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                throw null;
            default:
                Context context = (Context) this.c_3;
                com.moengage.core.internal.model.z sdkInstance = (com.moengage.core.internal.model.z) this.d;
                String draftId = this.b;
                // The task object is created before the try so the outer catch can pass it to its
                // log message.
                com.moengage.inapp.internal.tasks.e task = new com.moengage.inapp.internal.tasks.e(context, sdkInstance, draftId);
                try {
                    com.moengage.inapp.internal.repository.e0 repository = u2.e(context, sdkInstance);
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                            new com.moengage.inapp.internal.tasks.f(task), 7);
                    if (e4.k(context, sdkInstance)) {
                        // Kotlin isBlank is true for empty and whitespace-only strings, so a draft
                        // id of "  " only produces the g log and nothing is fetched.
                        if (kotlin.text.StringsKt.isBlank(draftId)) {
                            com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                                    new com.moengage.inapp.internal.tasks.g(task), 7);
                        } else {
                            new com.moengage.inapp.internal.repository.e(context, sdkInstance).a(Collections.singleton(draftId));
                            com.moengage.core.internal.model.l contextMeta = com.moengage.core.internal.utils.c.i(context);
                            com.moengage.core.internal.model.z sdkInstance2 = repository.c;
                            com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                                    new com.moengage.inapp.internal.repository.c0(repository), 7);
                            // Stays null when the campaign could not be fetched.
                            Object result = null;
                            try {
                                // If S() returns false no request is sent and result stays null,
                                // which leads to the generic message below.
                                if (repository.S()) {
                                    com.moengage.core.internal.model.network.c baseRequest = repository.v();
                                    result = repository.w(new com.moengage.inapp.internal.model.network.b(baseRequest, draftId,
                                            null, null, null, null, contextMeta));
                                }
                            } catch (Throwable th) {
                                com.moengage.core.internal.logger.g.b(sdkInstance2.d, 1, th, null,
                                        new com.moengage.inapp.internal.repository.d0(repository), 4);
                            }
                            if (result == null) {
                                // The message ends with the draft id, e.g. "... Draft-id: abc", so
                                // each failure names the draft it came from.
                                com.moengage.inapp.internal.tasks.e.b("Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: " + draftId);
                            } else {
                                if (result instanceof com.moengage.core.internal.model.x) {
                                    // An x result carries its own text in field a, which is shown
                                    // with the draft id appended.
                                    com.moengage.inapp.internal.tasks.e.b(((com.moengage.core.internal.model.x) result).a + " Draft-Id: " + draftId);
                                } else if (result instanceof com.moengage.core.internal.model.y) {
                                    // A y result's payload in field a is cast to the in-app model
                                    // g before being handed to task.a; a payload of another type
                                    // would throw ClassCastException into the outer catch.
                                    task.a((com.moengage.inapp.internal.model.g) ((com.moengage.core.internal.model.y) result).a);
                                }
                                // This log runs for any non-null result, including one that is
                                // neither x nor y and so produced no message.
                                com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null,
                                        new com.moengage.inapp.internal.tasks.h(task), 7);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    // Errors from the repository lookup, the e4.k check, task.a or tasks.e.b end
                    // up here and are logged, not rethrown.
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, th2, null,
                            new com.moengage.inapp.internal.tasks.i(task), 4);
                }
                return;
        }
    }
}
