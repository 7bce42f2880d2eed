/*
 * Passes the purchase-details reply unchanged, null included, to
 * DailyHoroPurchase.showPurchaseDetails, which decides how to show it.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * What the daily predictions offer, shown by the purchase screen.
 */
public final class PurchaseDetailsCallback implements ReportRequestCompleted {
    public final DailyHoroPurchase activity;

    public PurchaseDetailsCallback(DailyHoroPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.showPurchaseDetails(response);
    }
}
