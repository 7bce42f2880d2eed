/*
 * Runs when the failed-payment report returns. It closes HowToAvailActivity's progress dialog and
 * ignores the reply.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server noted the failed payment; the wait ends.
 */
public final class PaymentFailListener implements ReportRequestCompleted {
    public final HowToAvailActivity activity;

    public PaymentFailListener(HowToAvailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // progressDialog is a static field, so it may be unset or already closed. Both cases are
        // checked before dismiss.
        if (HowToAvailActivity.progressDialog != null && HowToAvailActivity.progressDialog.isShowing()) {
            HowToAvailActivity.progressDialog.dismiss();
        }
    }
}
