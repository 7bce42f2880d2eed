// Stand-in for MoEngage in-app's MoEInAppHelper (R8 name com.moengage.inapp.a): hands the app's calls to the in-app module through core.
package com.moengage.inapp;

import android.content.Context;
import com.moengage.core.internal.model.z;
import java.util.Set;

public final class a {
    /** The single helper, created on first use. */
    public static a b;

    public static final Companion a_2 = new Companion();

    public static final class Companion {
        /** getInstance. */
        public a a() {
            synchronized (a.class) {
                if (b == null) {
                    b = new a();
                }
                return b;
            }
        }
    }

    private static z instance() {
        return com.moengage.core.internal.t0.c;
    }

    /** resetInAppContext: clears the in-app context of the default instance. */
    public static void a() {
        b(java.util.Collections.<String>emptySet());
    }

    /** setInAppContext for the default instance. */
    public static void b(Set<String> contexts) {
        z sdkInstance = instance();
        com.moengage.core.internal.inapp.a handler = com.moengage.core.internal.inapp.c.a_4;
        if (sdkInstance != null && handler != null) {
            handler.setInAppContext(sdkInstance, contexts);
        }
    }

    /** showInApp for the default instance. */
    public void c(Context context) {
        z sdkInstance = instance();
        com.moengage.core.internal.inapp.a handler = com.moengage.core.internal.inapp.c.a_4;
        if (sdkInstance != null && handler != null) {
            handler.showInApp(context, sdkInstance);
        }
    }

    /** showNudge for the default instance. */
    public void d(Context context) {
        z sdkInstance = instance();
        com.moengage.core.internal.inapp.a handler = com.moengage.core.internal.inapp.c.a_4;
        if (sdkInstance != null && handler != null) {
            handler.showNudge(context, sdkInstance);
        }
    }

    /** showNudge with the default position (R8's static form). */
    public static void d(a helper, Context context) {
        helper.d(context);
    }
}
