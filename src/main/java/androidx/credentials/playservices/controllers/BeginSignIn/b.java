/*
 * Bundles several unrelated deferred tasks into one Runnable. The int given at construction picks
 * the branch in run. The second argument is the object that branch acts on, and the third is its
 * input. One branch passes a sign-in failure to the controller's callback. Another records a test
 * in-app event into a cached list while holding the handler's lock, and in some states parks the
 * event in a pending list instead. The last branch feeds a tracked event to a trigger evaluator
 * under its lock: it matches campaigns when the evaluation path is ready, or buffers the event in
 * the module's state otherwise.
 */
package androidx.credentials.playservices.controllers.BeginSignIn;

import androidx.credentials.exceptions.GetCredentialException;

import com.moengage.core.internal.model.z;
import com.moengage.core.internal.utils.h0;
import com.moengage.inapp.internal.n1;
import com.moengage.inapp.internal.testinapp.m;
import com.moengage.inapp.internal.testinapp.n;
import com.moengage.inapp.internal.testinapp.o;
import com.moengage.inapp.internal.u2;
import com.moengage.trigger.evaluator.internal.a3;
import com.moengage.trigger.evaluator.internal.c1;
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException;
import com.moengage.trigger.evaluator.internal.r;
import com.moengage.trigger.evaluator.internal.s;
import com.moengage.trigger.evaluator.internal.z2;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Unit;

/** Runnable whose work is selected by {@link #a_4}. */
public final class b implements Runnable {
    /**
     * Branch selector read by run: 0, 1 and 2 pick their own cases, and any other value falls
     * through to the trigger-evaluation branch.
     */
    public final int a_4;
    /**
     * Object the chosen branch acts on; run casts it to the type that branch expects, so a value
     * that does not fit a_4 fails with ClassCastException.
     */
    public final Object b;
    /**
     * Input for the branch, cast per case in the same way as b.
     */
    public final Object c_3;

    public b(int kind, Object target, Object payload) {
        this.a_4 = kind;
        this.b = target;
        this.c_3 = payload;
    }

    @Override
    public final void run() {
        int kind = this.a_4;
        Object target = this.b;
        switch (kind) {
            // Forwards the stored exception to the callback returned by the controller's h().
            case 0:
                ((CredentialProviderBeginSignInController) target).h().a((GetCredentialException) this.c_3);
                return;
            case 1:
                androidx.room.MultiInstanceInvalidationClient database = (androidx.room.MultiInstanceInvalidationClient) target;
                String[] tables = (String[]) this.c_3;
                database.getClass();
                Arrays.copyOf(tables, tables.length);
                throw null;
            case 2:
                com.moengage.inapp.internal.testinapp.h handler = (com.moengage.inapp.internal.testinapp.h) target;
                com.moengage.inapp.internal.model.testinapp.e event = (com.moengage.inapp.internal.model.testinapp.e) this.c_3;
                // Holding the handler's monitor serialises this work with any other code that
                // locks the same handler, so its pending list b and the cache's event list are not
                // changed from two threads at once.
                synchronized (handler) {
                    try {
                        com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new com.moengage.inapp.internal.testinapp.i(handler, event), 7);
                        u2 provider = u2.a;
                        z sdkInstance = handler.a;
                        provider.getClass();
                        n1 controller = u2.b(sdkInstance);
                        com.moengage.inapp.internal.repository.b cache = u2.a(handler.a);
                        // With no test session data in the cache (p is null), the event is only
                        // logged and is not kept anywhere.
                        if (cache.p == null) {
                            com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new com.moengage.inapp.internal.testinapp.j(handler), 7);
                        } else if (controller.i) {
                            com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new com.moengage.inapp.internal.testinapp.k(handler), 7);
                            handler.b.add(event);
                        } else {
                            com.moengage.inapp.internal.model.meta.f meta = cache.q_2;
                            // Recording goes ahead when campaign metadata q_2 is present, or when
                            // the event name is not in the handler's set c. Only a null meta
                            // combined with a listed name sends the event to the pending list b.
                            if (meta != null || !handler.c.contains(event.a)) {
                                // handler.b(event, meta) decides whether the event qualifies; a
                                // false result only logs.
                                if (!handler.b(event, meta)) {
                                    com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new m(handler), 7);
                                } else {
                                    com.moengage.inapp.internal.model.testinapp.f testMeta = cache.p;
                                    // Events are not recorded once the test session is older than an hour.
                                    if (!(testMeta != null ? System.currentTimeMillis() - testMeta.c_3 > 3600000L : false)) {
                                        com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new com.moengage.inapp.internal.testinapp.q(handler, event), 7);
                                        // The stored record keeps the event name, the a_4 of its
                                        // b, its c field and the current time from h0.a().
                                        cache.o.add(new com.moengage.inapp.internal.model.testinapp.d(event.a, event.b.a_4, event.c, h0.a()));
                                        com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new o(handler, event), 7);
                                    } else {
                                        com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new n(handler), 7);
                                    }
                                }
                            } else {
                                com.moengage.core.internal.logger.g.b(handler.a.d, 0, (Throwable) null, (String) null, new com.moengage.inapp.internal.testinapp.l(handler), 7);
                                handler.b.add(event);
                            }
                        }
                    } catch (Throwable error) {
                        // A failure inside the block is logged instead of propagating to the
                        // thread running this task.
                        com.moengage.core.internal.logger.g.b(handler.a.d, 1, error, (String) null, new com.moengage.inapp.internal.testinapp.p(handler), 4);
                    }
                }
                return;
            default:
                com.moengage.trigger.evaluator.internal.a evaluator = (com.moengage.trigger.evaluator.internal.a) target;
                com.moengage.core.internal.model.m trackedEvent = (com.moengage.core.internal.model.m) this.c_3;
                // Locking evaluator.d keeps the readiness check, matching and buffering for one
                // event in a single sequence relative to other holders of that lock.
                synchronized (evaluator.d) {
                    try {
                        com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 0, (Throwable) null, (String) null, new com.moengage.trigger.evaluator.internal.n(evaluator, trackedEvent), 7);
                        // e.e(c_3) reports whether the evaluation path for this module is ready,
                        // and that decides between matching now and buffering.
                        boolean pathAvailable = evaluator.e.e(evaluator.c_3);
                        if (pathAvailable) {
                            // The evaluation event pairs the event name with attributes built from
                            // the tracked event's properties plus two values from the global
                            // helpers for the evaluator's a_4.
                            com.moengage.trigger.evaluator.internal.models.f evaluationEvent = new com.moengage.trigger.evaluator.internal.models.f(trackedEvent.a_4,
                                    androidx.core.provider.d.a(com.moengage.core.internal.data.events.c.a(trackedEvent.b),
                                            com.moengage.core.internal.global.a.a(evaluator.a_4),
                                            com.moengage.core.internal.global.a.b(evaluator.a_4)));
                            com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 0, (Throwable) null, (String) null, new com.moengage.trigger.evaluator.internal.o(evaluator, evaluationEvent), 7);
                            // Results of both matchers are merged into one insertion-ordered map;
                            // a key present in both keeps the value from e(...) because it is
                            // added second.
                            LinkedHashMap matchedCampaigns = new LinkedHashMap();
                            matchedCampaigns.putAll(evaluator.d(trackedEvent, evaluationEvent));
                            matchedCampaigns.putAll(evaluator.e(evaluationEvent));
                            if (!matchedCampaigns.isEmpty()) {
                                com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 0, (Throwable) null, (String) null, new com.moengage.trigger.evaluator.internal.p(evaluator, matchedCampaigns), 7);
                                // Matches reach the cache manager only when at least one campaign
                                // matched.
                                evaluator.e.g(evaluator.c_3, matchedCampaigns);
                            }
                        } else if (!pathAvailable) {
                            com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 0, (Throwable) null, (String) null, new com.moengage.trigger.evaluator.internal.q(evaluator), 7);
                            z2 cacheManager = evaluator.e;
                            com.moengage.trigger.evaluator.internal.models.d module = evaluator.c_3;
                            com.moengage.core.internal.logger.g.b(cacheManager.a_4.d, 0, (Throwable) null, (String) null, new a3(cacheManager, module, trackedEvent), 7);
                            // Events arriving before the path is ready are appended to the
                            // module's state list f. A module with no state entry raises
                            // ModuleNotInitialisedException, which the catch below logs.
                            c1 moduleState = (c1) cacheManager.b.get(module);
                            if (moduleState != null) {
                                moduleState.f.add(trackedEvent);
                            } else {
                                throw new ModuleNotInitialisedException();
                            }
                        }
                        // Reached on both the matching and the buffering path whenever no
                        // exception was thrown.
                        com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 0, (Throwable) null, (String) null, new r(evaluator, trackedEvent), 7);
                    } catch (Throwable error) {
                        com.moengage.core.internal.logger.g.b(evaluator.b_4.d, 1, error, (String) null, new s(evaluator), 4);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
