/*
 * Ends the purchase wait on every reply and passes non-null reply text to LanguageList unchanged;
 * a failed request (null) only closes the dialog.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server's answer to a paid book with its shipping address: its thank-you message.
 */
public final class BookPurchaseCallback implements ReportRequestCompleted {
    public final LanguageList activity;

    public BookPurchaseCallback(LanguageList activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.dismissProgress();
        if (response != null) {
            activity.showPurchaseSuccess(response);
        }
    }
}
