// Stand-in for the Play services ads log helper, under the name its caller uses (ads SDK not served): writes to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzff {
    private zzff() {
    }

    public static void zzf(String tag, String message) {
        Log.d(tag, message);
    }
}
