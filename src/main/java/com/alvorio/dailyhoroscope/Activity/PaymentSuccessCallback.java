/*
 * Ends LanguageList's progress display in every case, then shows the server's thank-you text.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to a paid report: its thank-you message.
 */
public final class PaymentSuccessCallback implements ReportRequestCompleted {
    public final LanguageList activity;

    public PaymentSuccessCallback(LanguageList activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.dismissProgress();
        // A null reply means the request failed. The wait still ends, but no success dialog
        // appears.
        if (response != null) {
            activity.showPurchaseSuccess(response);
        }
    }
}
