// Stand-in for PayU socket verification's debug logger.
package com.payu.socketverification.util;

import android.util.Log;

public class PayULogger {
    public static void log(String message) {
        Log.d("PayUSocket", String.valueOf(message));
    }
}
