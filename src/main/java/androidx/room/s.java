/*
 * Runnable that picks one of three jobs from the kind code given to its constructor, then casts
 * its three untyped arguments to the types that job needs. Kind 1 forwards a Context and two
 * strings to MoEngageEventTracker.trackLastPurchasedProductAsync. Any other kind except 0 runs an
 * in-app test session for an SDK instance, Context and test mode, logging each stage through the
 * SDK instance's logger. The finally block resets the controller flag and hands over any pending
 * test metadata on every exit path.
 */
package androidx.room;

import android.content.Context;

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.moengage.inapp.internal.g2;
import com.moengage.inapp.internal.n1;
import com.moengage.inapp.internal.u2;

public final class s implements Runnable {
    public final int a;
    public final Object b;
    /**
     * Second and third arguments; like b, their runtime types depend on the kind code, and a wrong
     * type only fails at the cast inside run.
     */
    public final Object c_3;
    public final Object d;

    public s(int i, Object obj, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c_3 = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object third = this.d;
        Object first = this.b;
        Object second = this.c_3;
        switch (kind) {
            case 0:
                ((androidx.sqlite.db.e) second).e();
                throw null;
            case 1:
                // The third constructor argument is the Context and the first two are the strings,
                // so a caller writes new s(1, str1, str2, context), not the Context first.
                MoEngageEventTracker.trackLastPurchasedProductAsync((Context) third, (String) first, (String) second);
                return;
            default:
                com.moengage.core.internal.model.z sdkInstance = (com.moengage.core.internal.model.z) first;
                Context context = (Context) second;
                com.moengage.inapp.internal.model.enums.k testMode = (com.moengage.inapp.internal.model.enums.k) third;
                // The logger used throughout is the one on the SDK instance held by testInApp, not
                // the sdkInstance argument directly.
                com.moengage.inapp.internal.testinapp.r testInApp = u2.f(sdkInstance);
                com.moengage.core.internal.model.z sdkInstance2 = testInApp.a;
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                            new com.moengage.inapp.internal.testinapp.s(testInApp), 7);
                    com.moengage.inapp.internal.testinapp.c.b(sdkInstance2, testMode.a);
                    // The controller flag set to true here is set back to false in the finally
                    // block, so it never stays true after run returns.
                    u2.b(sdkInstance2).u(true);
                    testInApp.b(context);
                    testInApp.c(context);
                    com.moengage.inapp.internal.repository.e0 repository = u2.e(context, sdkInstance2);
                    n1 controller = u2.b(sdkInstance2);
                    // q runs before the repository metadata R() is read and logged, and c(context)
                    // runs only after that log.
                    controller.q();
                    com.moengage.inapp.internal.model.testinapp.f testInAppMeta = repository.R();
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                            new com.moengage.inapp.internal.testinapp.t(testInApp, testInAppMeta), 7);
                    controller.c(context);
                } catch (Throwable th) {
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 1, th, null,
                            new com.moengage.inapp.internal.testinapp.u(testInApp), 4);
                } finally {
                    // Runs after success, after a logged failure, and before a logging failure is rethrown.
                    n1 controller = u2.b(sdkInstance2);
                    controller.u(false);
                    com.moengage.core.internal.logger.g.b(controller.a_4.d, 0, null, null, new g2(controller, testMode), 7);
                    // Pending metadata stored in controller.j is passed to r only after the flag
                    // has been cleared; when j is null nothing more happens.
                    com.moengage.inapp.internal.model.testinapp.f pending = controller.j;
                    if (pending != null) {
                        controller.r(context, pending);
                    }
                }
                return;
        }
    }
}
