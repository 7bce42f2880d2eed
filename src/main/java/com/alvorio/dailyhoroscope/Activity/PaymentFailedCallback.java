/*
 * Runs when the failed-payment report returns to LanguageList. It only ends the progress display
 * and ignores the reply, null included.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server noted the failed payment; nothing more to show.
 */
public final class PaymentFailedCallback implements ReportRequestCompleted {
    public final LanguageList activity;

    public PaymentFailedCallback(LanguageList activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.dismissProgress();
    }
}
