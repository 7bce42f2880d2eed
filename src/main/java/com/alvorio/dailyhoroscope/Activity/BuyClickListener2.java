/*
 * Opens LanguageList with only the report's sku; no request id is passed, unlike the matching and
 * preview buttons.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Goes on to the report language choice of the in-depth horoscope report.
 */
public final class BuyClickListener2 implements View.OnClickListener {
    public final HoroscopeReportPurchase activity;

    public BuyClickListener2(HoroscopeReportPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LanguageList.class).putExtra("sku", activity.sku));
    }
}
