/*
 * Passes every reply, null included, straight to handleProductResponse, so a failed request is
 * handled there as well.
 */
package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

/**
 * What the in-depth horoscope report offers (null when the request failed), shown by its purchase
 * screen.
 */
public final class HoroscopeCapCallback implements ReportRequestCompleted {
    public final HoroscopeReportPurchase activity;

    public HoroscopeCapCallback(HoroscopeReportPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        activity.handleProductResponse(response);
    }
}
