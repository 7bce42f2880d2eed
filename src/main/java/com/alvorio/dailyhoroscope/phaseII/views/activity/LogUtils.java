/*
 * Two small logging helpers. One writes a prefix followed by a number under a tag. The other
 * appends an exception message to a builder and sends the result as an analytics event.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.google.android.gms.internal.ads.zzff;
import com.payu.custombrowser.Bank;

public final class LogUtils {
    public static void logMessage(String prefix, int value, String tag) {
        zzff.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }
    public static void logException(Exception exception, StringBuilder builder, Bank bank, String eventKey) {
        // Changes the caller's builder in place; a null message appends the text null.
        builder.append(exception.getMessage());
        bank.addEventAnalytics(eventKey, builder.toString());
    }
}
