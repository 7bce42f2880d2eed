/*
 * Sends a tap on HoroscopeReportPurchase's toolbar arrow to the activity's back handling, so it
 * acts as the system back key.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.view.View;

/**
 * The toolbar's back arrow on HoroscopeReportPurchase.
 */
public final class PurchaseNavigationListener implements View.OnClickListener {
    public final HoroscopeReportPurchase activity;

    public PurchaseNavigationListener(HoroscopeReportPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
