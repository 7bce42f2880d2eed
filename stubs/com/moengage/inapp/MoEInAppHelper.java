// Stand-in for MoEngage in-app's MoEInAppHelper under its own name: the same helper as com.moengage.inapp.a.
package com.moengage.inapp;

public final class MoEInAppHelper {
    private MoEInAppHelper() {
    }

    public static a getInstance() {
        return a.a_2.a();
    }
}
