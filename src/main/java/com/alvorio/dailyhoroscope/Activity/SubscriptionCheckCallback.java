/*
 * Passes the server's answer about the report languages already bought to
 * LanguageList.onLanguageCountLoaded once the request completes.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * The number of report languages already bought for the product.
 */
public final class SubscriptionCheckCallback implements ReportRequestCompleted {
    public final LanguageList activity;

    public SubscriptionCheckCallback(LanguageList activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        // A null response from a failed request becomes an empty string, so the screen never
        // receives null.
        activity.onLanguageCountLoaded(response == null ? "" : response);
    }
}
