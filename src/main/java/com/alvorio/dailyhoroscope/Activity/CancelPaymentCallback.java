/*
 * The reply's content is ignored; success or failure, the only effect is that LanguageList closes
 * its wait dialog.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The server noted the cancelled payment; nothing more to show.
 */
public final class CancelPaymentCallback implements ReportRequestCompleted {
    public final LanguageList activity;

    public CancelPaymentCallback(LanguageList activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.dismissProgress();
    }
}
