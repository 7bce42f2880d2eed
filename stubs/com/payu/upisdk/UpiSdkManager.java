// Stand-in for the PayU UPI SDK's process-wide state (merchant callback, initialised UPI apps); not in the served upisdk.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.HashSet;
import java.util.Set;

public enum UpiSdkManager {
    SINGLETON;

    /** The merchant's callback for the current payment. */
    public PayUUPICallback callback;
    /** Names of the UPI apps that finished initialising. */
    public final Set<String> availableOptions = new HashSet<>();
}
