// Stand-in for the PayU Custom Browser's process-wide state (merchant callback, available UPI apps).
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.util.PaymentOption;

import java.util.EnumSet;
import java.util.Set;

public enum BrowserConfigStore {
    SINGLETON;

    private PayUCustomBrowserCallback payuCustomBrowserCallback;
    private final Set<PaymentOption> paymentOptions = EnumSet.noneOf(PaymentOption.class);

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.payuCustomBrowserCallback = callback;
    }

    public void setPaymentOption(PaymentOption option) {
        if (option != null) paymentOptions.add(option);
    }

    public void removePaymentOption(PaymentOption option) {
        if (option != null) paymentOptions.remove(option);
    }

    public Set<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }
}
