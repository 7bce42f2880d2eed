/*
 * Shows HowToAvailActivity's success dialog with the server's thank-you text.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to a paid product: its thank-you message.
 */
public final class PaymentSuccessListener implements ReportRequestCompleted {
    public final HowToAvailActivity activity;

    public PaymentSuccessListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // A null reply shows nothing. This callback closes no progress dialog itself.
        if (response != null) {
            activity.showSuccessDialog(response);
        }
    }
}
