// Stand-in for the Paytm PG SDK utilities (network check, logging); the SDK is not served.
package com.paytm.pgsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class f {
    private static final String TAG = "PGSDK";

    /** True when the device has a connected network. */
    public static boolean e(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void f(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(Exception exception) {
        Log.e(TAG, "exception", exception);
    }
}
