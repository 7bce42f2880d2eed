// Stand-in for the PayU Custom Browser's debug logger.
package com.payu.custombrowser.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("PayUCustomBrowser", String.valueOf(message));
    }
}
