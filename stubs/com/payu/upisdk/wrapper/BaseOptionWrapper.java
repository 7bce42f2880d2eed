// Stand-in for the PayU UPI SDK's base of its UPI-app wrappers (merchant callback, availability check).
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

public abstract class BaseOptionWrapper {
    public PayUUPICallback callback;

    /** Asks the UPI app whether it can pay; the answer comes through the callback. */
    public abstract void checkAvailability(Context context, String hash, String key, String userCredentials);
}
