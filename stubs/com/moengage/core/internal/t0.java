// Stand-in for MoEngage core's SdkInstanceManager (R8 name t0): the instances by app id and the default one.
package com.moengage.core.internal;

import com.moengage.core.internal.model.z;
import java.util.LinkedHashMap;

public final class t0 {
    /** Instances by instance id (raw, as the in-tree callers iterate it). */
    public static final LinkedHashMap b_4 = new LinkedHashMap();

    /** The default instance: the first one added. */
    public static z c;

    private t0() {
    }

    /** Adds an instance; returns false past the limit of five instances. */
    @SuppressWarnings("unchecked")
    public static boolean a(z sdkInstance) {
        synchronized (b_4) {
            String id = sdkInstance.a.a;
            if (b_4.size() >= 5 && !b_4.containsKey(id)) {
                return false;
            }
            b_4.put(id, sdkInstance);
            if (c == null) {
                c = sdkInstance;
            }
            return true;
        }
    }
}
