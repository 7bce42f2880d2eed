// Stand-in for the PhonePe intent SDK entry point: payments go to PhonePePaymentActivity, which answers unpaid.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

public class PhonePe {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_CHECKSUM = "checksum";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PACKAGE = "package";

    /** The intent that starts the payment of the request in the given PhonePe app. */
    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) throws PhonePeInitException {
        if (context == null || request == null) {
            throw new PhonePeInitException("PhonePe SDK is not initialised");
        }
        Intent intent = new Intent(context, PhonePePaymentActivity.class);
        intent.putExtra(EXTRA_DATA, request.data);
        intent.putExtra(EXTRA_CHECKSUM, request.checksum);
        intent.putExtra(EXTRA_URL, request.url);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        return intent;
    }
}
