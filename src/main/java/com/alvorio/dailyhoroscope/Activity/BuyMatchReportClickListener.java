/*
 * Reads the sku and request id from MrgReportPurchase at click time, so values the screen sets
 * after building the listener are still sent.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Goes on to the report language choice of the matching report, with its request.
 */
public final class BuyMatchReportClickListener implements View.OnClickListener {
    public final MrgReportPurchase activity;

    public BuyMatchReportClickListener(MrgReportPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LanguageList.class)
                .putExtra("sku", activity.sku)
                .putExtra("reqid", activity.reqId));
    }
}
