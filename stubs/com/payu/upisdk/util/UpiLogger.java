// Stand-in for the PayU UPI SDK's debug logger; not in the served upisdk under this name.
package com.payu.upisdk.util;

import android.util.Log;

public class UpiLogger {
    public static void log(String message) {
        Log.d("PayUUpiSdk", String.valueOf(message));
    }
}
