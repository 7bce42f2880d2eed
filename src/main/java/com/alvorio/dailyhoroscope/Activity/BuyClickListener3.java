/*
 * Starts InAppBilling for the daily predictions with the sku, a request id and the saved report
 * language, then waits for its result.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.view.prediction.activity.InAppBilling;

/**
 * Buys the daily predictions through the store; its result comes back to the purchase screen.
 */
public final class BuyClickListener3 implements View.OnClickListener {
    /**
     * startActivityForResult returns the billing result to DailyHoroPurchase under this request
     * code.
     */
    static final int PURCHASE_REQUEST = 2001;
    public final DailyHoroPurchase activity;

    public BuyClickListener3(DailyHoroPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InAppBilling.class);
        intent.putExtra("sku", activity.sku);
        // When there is no request id, the sku itself is sent as reqid.
        intent.putExtra("reqid", activity.reqId != null ? activity.reqId : activity.sku);
        intent.putExtra("rptLang", AppUtils.getReportLanguage(activity));
        activity.startActivityForResult(intent, PURCHASE_REQUEST);
    }
}
